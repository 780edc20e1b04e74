/*
 * Simulates an ELM327 OBD adapter at the far end of a Robolectric Bluetooth socket. paired makes a
 * shadow device bonded and stores its address, together with a dashboard choice, in
 * AppPreferences. The constructor takes that device's socket streams and starts a daemon thread at
 * once. The thread reads commands terminated by a carriage return, records each one in received
 * and writes back answer's reply followed by the prompt. Tests change pids and storedCodes while
 * it runs, which is why those fields and received are concurrent or volatile.
 */
package app.obd;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import prefs.AppPreferences;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** ELM327 adapter behind the device's shadow socket: OK to AT commands, mode 01 PIDs from its engine state. */
public class Elm327 extends Thread {
    /** Engine state: PID (e.g. "0C") to its data bytes (e.g. "1A F8"). */
    public final Map<String, String> pids = new ConcurrentHashMap<>();
    /** Mode 03 frame data (6 bytes), e.g. "01 33 00 00 00 00". */
    public volatile String storedCodes = "00 00 00 00 00 00";
    /**
     * Every command in arrival order, trimmed and upper-cased, AT commands included; copy-on-write
     * because tests read it while this thread appends.
     */
    public final List<String> received = new CopyOnWriteArrayList<>();
    public final BluetoothDevice device;
    /**
     * What the app writes to its socket, read here as the adapter's input.
     */
    private final InputStream fromApp;
    /**
     * Bytes written here are what the app reads from its socket.
     */
    private final OutputStream toApp;

    /** Paired under this address and stored as the OBD device, with meter 2 (style 3) chosen. */
    public static Elm327 paired(String address) throws Exception {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        // Bluetooth is switched on and this device is the only bonded one, so a search of the
        // paired devices finds just it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
        AppPreferences.getInstance().preferences.edit().putString("ObdDeviceAddress", address)
                .putString("DashboardCategory", "2").putString("DashboardID", "3").apply();
        return new Elm327(device);
    }

    public Elm327(BluetoothDevice device) throws Exception {
        this.device = device;
        // Created only to reach the shadow's streams; nothing here connects it.
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        ShadowBluetoothSocket shadow = shadowOf(socket);
        fromApp = shadow.getOutputStreamSink();
        toApp = shadow.getInputStreamFeeder();
        // A daemon thread, so a reader still blocked when the tests end does not keep the JVM
        // alive.
        setDaemon(true);
        start();
    }

    @Override
    public void run() {
        StringBuilder line = new StringBuilder();
        try {
            // Reads one byte at a time until end of stream; every byte but a carriage return is
            // collected, so a line feed or space around a command is dropped only by trim.
            for (int c; (c = fromApp.read()) != -1; ) {
                if (c != '\r') {
                    line.append((char) c);
                    continue;
                }
                // Upper-casing makes "01 0c" match the same entry as "01 0C".
                String cmd = line.toString().trim().toUpperCase();
                line.setLength(0);
                received.add(cmd);
                // Each reply ends with two carriage returns and the > prompt, the shape an ELM327
                // gives after every answer.
                toApp.write((answer(cmd) + "\r\r>").getBytes());
                toApp.flush();
            }
        } catch (Exception ignored) {
            // the app closed its side
        }
    }

    private String answer(String cmd) {
        // The reset command gets a version banner; any other AT command gets OK.
        if (cmd.equals("AT Z")) return "ELM327 v1.5";
        if (cmd.startsWith("AT")) return "OK";
        // Mode 03 answers 43 followed by the six stored bytes.
        if (cmd.equals("03")) return "43 " + storedCodes;
        // Only mode 01 with a space after 01 is looked up: "01 0C" with pids {0C: 1A F8} gives "41
        // 0C 1A F8", while "010C", an unknown PID or any other mode gives NO DATA.
        String data = cmd.startsWith("01 ") ? pids.get(cmd.substring(3)) : null;
        return data == null ? "NO DATA" : "41 " + cmd.substring(3) + " " + data;
    }
}

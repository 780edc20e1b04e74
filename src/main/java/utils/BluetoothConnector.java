/*
 * Keeps one process-wide RFCOMM connection to an OBD adapter in static fields shared by every
 * caller. connect reuses the socket for the same connected device and otherwise replaces it; close
 * clears both fields.
 */
package utils;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.util.UUID;

/**
 * Holds the one RFCOMM (serial port profile) socket to the OBD adapter.
 */
public class BluetoothConnector {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public static BluetoothSocket socket;
    private static BluetoothDevice device;

    // An open socket to the same device is handed out again; any other socket is closed first
    public static BluetoothSocket connect(BluetoothDevice remote) throws IOException {
        if (socket != null && socket.isConnected() && remote.equals(device)) {
            return socket;
        }
        // Closing first means at most one socket is held at a time, even when switching devices.
        close();
        BluetoothSocket s = remote.createRfcommSocketToServiceRecord(SPP_UUID);
        // This call blocks until connected. If it throws, socket and device stay null from the
        // close above.
        s.connect();
        socket = s;
        device = remote;
        return s;
    }

    public static void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.e("BluetoothConnector", "close: " + e.getMessage());
            }
            // Cleared even when closing failed, so the next connect opens a new socket.
            socket = null;
            device = null;
        }
    }
}

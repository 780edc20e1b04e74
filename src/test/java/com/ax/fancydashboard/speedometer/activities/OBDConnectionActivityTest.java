/*
 * Tests OBDConnectionActivity against a Robolectric Bluetooth adapter with one paired device.
 * pairDevice grants the needed permissions, clears the static BluetoothConnector.socket and bonds
 * a device named "OBDII"; openAndConnect then picks it from the list and confirms. The connection
 * work runs off the main thread, so idleUntil alternates main-looper idling with real sleeps until
 * a started activity or a stored address appears. A good connection must send the setup commands,
 * store the address and open Settings. A failing socket must show an error toast, store "0" and
 * leave the screen open.
 */
package com.ax.fancydashboard.speedometer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ax.fancydashboard.speedometer.R;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.obd.Elm327;
import prefs.AppPreferences;
import utils.BluetoothConnector;

@RunWith(RobolectricTestRunner.class)
public class OBDConnectionActivityTest {

    // The socket is static: leave none behind for the next test class (Settings binds to it).
    @After
    public void closeSocket() {
        BluetoothConnector.socket = null;
    }
    private static final String ADDRESS = "00:1D:A5:68:98:8B";
    /**
     * One application serves the permission grants, the preferences and the started-intent queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BluetoothDevice device;

    @Before
    public void pairDevice() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Cleared before each test as well as after, so every test starts with no socket.
        BluetoothConnector.socket = null;
        device = ShadowBluetoothDevice.newInstance(ADDRESS);
        shadowOf(device).setName("OBDII");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
    }

    /**
     * Polls at most 250 times with 20 ms sleeps, about five seconds in all. Each round idles the
     * main looper so results posted by the background work can run, and a final idle runs whatever
     * the last check left queued. It returns without failing on timeout and leaves failure to the
     * asserts.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen, checks the listed device and confirms the connection to it. */
    private OBDConnectionActivity openAndConnect() {
        OBDConnectionActivity activity = Robolectric.buildActivity(OBDConnectionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first row of the device list must show the paired device's name.
        TextView name = activity.binding.rvBluetoothDevices.getChildAt(0).findViewById(R.id.tv_device_name);
        assertEquals("OBDII", name.getText().toString());
        activity.binding.rvBluetoothDevices.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every intent started so far, so later reads see only activities started by the
        // connection.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        // The device click opens a dialog held by the adapter, and its confirm button begins the
        // connection.
        activity.deviceAdapter.dialog.findViewById(R.id.tv_confirm_connect).performClick();
        return activity;
    }

    private static String storedAddress() {
        return AppPreferences.getInstance().preferences.getString("ObdDeviceAddress", null);
    }

    @Test
    public void connectingToPairedElm327RunsSetupStoresAddressAndOpensSettings() throws Exception {
        Elm327 elm = new Elm327(device);
        OBDConnectionActivity activity = openAndConnect();

        Intent[] next = new Intent[1];
        // The lambda keeps the intent it pops, because getNextStartedActivity removes it from the
        // queue and a second call would return null.
        idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);

        // The four setup commands must arrive in exactly this order, one each.
        assertEquals(Arrays.asList("AT Z", "AT E0", "AT L0", "AT SP 0"), elm.received);
        // Progress must stand at 5 once setup has finished.
        assertEquals(5, activity.progressDialog.getProgress());
        assertEquals(ADDRESS, storedAddress());
        assertEquals(SettingsActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void socketThatFailsToConnectShowsErrorAndStays() throws Exception {
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        // The socket is set to throw IOException when connect is called.
        shadowOf(socket).setConnectException(new IOException("refused"));
        socket.close();
        OBDConnectionActivity activity = openAndConnect();

        // Waits until the activity has written any address, which on failure must be "0".
        idleUntil(() -> storedAddress() != null);

        assertEquals(app.getString(R.string.text_bluetooth_error_connecting), ShadowToast.getTextOfLatestToast());
        assertEquals("0", storedAddress());
        // No activity may have been started, and the screen must stay open.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}

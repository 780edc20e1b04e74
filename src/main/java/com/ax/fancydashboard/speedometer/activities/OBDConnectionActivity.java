/*
 * Lets the user pick a Bluetooth OBD adapter, sets up a connection to it, and then opens the next
 * screen. onCreate checks runtime permissions first. Only when all of them are granted does it
 * wire the device list, buttons and switch and call setupBluetooth, which either lists bonded
 * devices or asks the system to turn Bluetooth on. discoveryReceiver merges devices found by
 * discovery into the same adapter list. ObdConnectTask connects on a background thread through the
 * static BluetoothConnector socket, sends four setup commands, and reports each outcome as a
 * numbered message to messageHandler. messageHandler then shows a toast and resets the socket and
 * saved address, or saves the address and starts the next activity.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import dashboard.ui.DeviceListAdapter;

import ads.NativeAdManager;

import analytics.Analytics;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.ObdConnector;

import com.ax.fancydashboard.speedometer.R;

import androidx.core.content.ContextCompat;

import app.databinding.BluetoothBaseBinding;

import app.listeners.ActionClickListener;
import app.listeners.ActivityClickListener;
import app.listeners.CheckedChangeListener;
import app.listeners.ObdPermissionClickListener;
import app.listeners.TripActionClickListener;

import models.BluetoothDevice2;

import com.github.pires.obd.commands.protocol.EchoOffCommand;
import com.github.pires.obd.commands.protocol.LineFeedOffCommand;
import com.github.pires.obd.commands.protocol.ObdResetCommand;
import com.github.pires.obd.commands.protocol.SelectProtocolCommand;
import com.github.pires.obd.enums.ObdProtocols;

import com.github.pires.obd.exceptions.MisunderstoodCommandException;
import com.github.pires.obd.exceptions.UnableToConnectException;
import com.github.pires.obd.exceptions.NoDataException;

import androidx.core.app.ActivityCompat;

import prefs.AppPreferences;
import utils.BluetoothConnector;
import prefs.PrefKeys;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

/**
 * Acts as the ObdConnector passed to each DeviceListAdapter it builds, so the adapter can call
 * back into this activity.
 */
public class OBDConnectionActivity extends AppCompatActivity implements ObdConnector {
    public static final int DEFAULT_CODE = 0;
    /**
     * Null on hardware without Bluetooth, so setupBluetooth and onStop check it before any use.
     */
    public BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Written by doInBackground on the worker thread and read by onPostExecute to send the success
     * address.
     */
    public BluetoothDevice selectedDevice = null;
    /**
     * Request code matched in onActivityResult to tell the enable-Bluetooth result apart from the
     * settings screen opened with 101.
     */
    public int REQUEST_ENABLE_BT = 2000;
    public ProgressDialog progressDialog;
    /**
     * Set only in onCreate; it decides where onBackPressed goes and where a successful connection
     * leads.
     */
    public boolean fromDashboard = false;
    public AnimationDrawable loadingAnimation;
    public ArrayList<BluetoothDevice2> devices = new ArrayList<>();
    /**
     * setupBluetooth may replace both this adapter and devices, so later additions must go through
     * deviceAdapter.devices to reach the list on screen.
     */
    public DeviceListAdapter deviceAdapter = new DeviceListAdapter(this, devices, this);

    public BluetoothBaseBinding binding;

    @Override
    public void onBackPressed() {
        // Coming from the dashboard, back reopens MainDashboardActivity explicitly instead of
        // using the normal back behaviour.
        if (fromDashboard) {
            startActivity(new Intent(this, MainDashboardActivity.class));
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
        // Runs in both branches, so this screen never stays on the back stack after back is
        // pressed.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_obdconnection);
        Analytics.getInstance().logEvent("OBDConnectionActivity_Created", "OBDConnectionActivity");
        NativeAdManager.getInstance().loadNativeAd(this, (FrameLayout) binding.adView);
        binding.ivSkip.setVisibility(View.VISIBLE);

        // The caller marks itself with the "activity" extra; a value of "Dashboard" in any letter
        // case hides the skip button and switches the back and success routing.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String previousActivity = extras.getString("activity");
            if (previousActivity != null) {
                if (previousActivity.equalsIgnoreCase("Dashboard")) {
                    binding.ivSkip.setVisibility(View.GONE);
                    fromDashboard = true;
                }
            }
        }
        // Without every permission, nothing below is wired; onRequestPermissionsResult calls
        // recreate on success, which runs onCreate again and takes this branch.
        if (!hasPermissions(getRequiredPermissions())) {
            ActivityCompat.requestPermissions(this, getRequiredPermissions(), 101);
        } else {
            binding.rvBluetoothDevices.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.VERTICAL, false));
            binding.rvBluetoothDevices.setAdapter(deviceAdapter);
            binding.ivBack.setOnClickListener(new ActionClickListener(this, 3));
            binding.ivSkip.setOnClickListener(new TripActionClickListener(this, 3));
            binding.btnScan.setOnClickListener(new ActivityClickListener(this, 3));
            // Must run after the RecyclerView has its adapter, because setupBluetooth may swap in
            // a new adapter for the bonded devices.
            setupBluetooth();
            binding.switchBluetooth.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        }
    }

    public final void setupBluetooth() {
        // Returning here leaves the device name, switch and list unset.
        if (bluetoothAdapter == null) {
            // Device doesn't support Bluetooth
            return;
        }
        binding.tvDeviceName.setText(bluetoothAdapter.getName());
        // When Bluetooth is off, the list is filled later: onActivityResult calls this method
        // again once the user turns it on.
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        } else {
            binding.switchBluetooth.setChecked(true);
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            // Starts a fresh list on each call, so bonded devices are not listed twice after
            // Bluetooth is re-enabled.
            devices = new ArrayList<>();
            // If there are paired devices
            if (pairedDevices.size() > 0) {
                // Loop through paired devices
                for (BluetoothDevice device : pairedDevices) {
                    // Unlike discoveryReceiver, a null name is stored as is rather than replaced.
                    String deviceName = device.getName();
                    String deviceHardwareAddress = device.getAddress(); // MAC address
                    BluetoothDevice2 entry = new BluetoothDevice2();
                    entry.setDeviceName(deviceName);
                    entry.setDeviceAddress(deviceHardwareAddress);
                    devices.add(entry);
                }
                // Only a non-empty bonded set replaces the adapter; with none bonded, the list on
                // screen keeps whatever it held.
                deviceAdapter = new DeviceListAdapter(this, devices, this);
                binding.rvBluetoothDevices.setAdapter(deviceAdapter);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 101 is the code used by both requestPermissions calls in this class.
        if (requestCode == 101) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int result = grantResults[i];
                // If the permission is denied --> result==-1
                if (result == PackageManager.PERMISSION_DENIED) {
                    // The rationale check always looks at fine location, whichever permission in
                    // the loop was denied.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // The permission just got denied
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle("Permission necessary");
                        builder.setMessage("Location permission is necessary to Find" +
                                " Nearby Bluetooth Devices!!!");
                        builder.setPositiveButton("Yes", new ObdPermissionClickListener(this));
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else {
                        // Asks again straight away when the system would show no rationale; each
                        // denied entry can trigger one dialog or one new request.
                        ActivityCompat.requestPermissions(this, getRequiredPermissions(), 101);
                    }
                }
            }
            // The check is repeated after the loop, so a single missing permission sends the user
            // to this app's system settings page.
            if (!hasPermissions(getRequiredPermissions())) {
                Analytics.getInstance().logEvent("open_setting", "OBDConnectionActivity");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                // The settings screen returns with code 101, which onActivityResult ignores
                // because it reacts only to REQUEST_ENABLE_BT.
                startActivityForResult(intent, 101);
            } else {
                Toast.makeText(this, "Permissions Enabled Successfully.", Toast.LENGTH_SHORT).show();
                // Restarts the activity so that onCreate, now with every permission granted, wires
                // the UI.
                recreate();
            }
        }
    }

    /**
     * Only REQUEST_ENABLE_BT with RESULT_OK turns the switch on and reloads devices. Any other
     * REQUEST_ENABLE_BT result turns the switch off, greys the track and shows the failure toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
            binding.switchBluetooth.getTrackDrawable().setColorFilter(
                    ContextCompat.getColor(this, R.color.switch_track_enabled),
                    PorterDuff.Mode.SRC_IN);
            binding.switchBluetooth.setChecked(true);
            setupBluetooth();
        } else if (requestCode == REQUEST_ENABLE_BT) {
            binding.switchBluetooth.setChecked(false);
            binding.switchBluetooth.getTrackDrawable().setColorFilter(
                    ContextCompat.getColor(this,
                            R.color.alpha_grey), PorterDuff.Mode.SRC_IN);
            Toast.makeText(this, "Could not enable bluetooth. Please try again",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; catching it keeps onDestroy from crashing.
            unregisterReceiver(discoveryReceiver);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Make sure we're not doing discovery anymore
        if (bluetoothAdapter != null) {
            // Without the permissions (the scan one on API 31+) the call throws, and this screen
            // started no discovery.
            if (hasPermissions(getRequiredPermissions()))
                bluetoothAdapter.cancelDiscovery();
        }
        super.onStop();
    }

    public String[] getRequiredPermissions() {
        String[] permissions;
        // API 31 and above split Bluetooth access into the runtime permissions BLUETOOTH_CONNECT
        // and BLUETOOTH_SCAN; older levels use BLUETOOTH_ADMIN, with fine location on both.
        if (Build.VERSION.SDK_INT > 30) {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_ADMIN
            };
        }
        return permissions;
    }

    public final boolean hasPermissions(String[] permissions) {
        // Every entry is checked without stopping early; an empty array yields true.
        boolean hasProperPermissions = true;
        for (String permission : permissions) {
            int res = ContextCompat.checkSelfPermission(this, permission);
            if (res != PackageManager.PERMISSION_GRANTED) {
                hasProperPermissions = false;
            }
        }
        return hasProperPermissions;
    }

    public void showToast(String text) {
        // Uses the application context, so the toast does not hold a reference to the activity.
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    // Create a BroadcastReceiver for ACTION_FOUND.
    public final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        // Reacts to ACTION_FOUND only. A device without a name is listed as "Unknown Device". An
        // address already listed, compared ignoring case, is not added again; duplicates are
        // checked against the adapter's list, where additions go.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Discovery has found a device. Get the BluetoothDevice
                // object and its info from the Intent.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                String deviceName = device.getName();
                if (deviceName == null) {
                    deviceName = "Unknown Device";
                }
                String deviceHardwareAddress = device.getAddress(); // MAC address
                boolean alreadyExists = false;
                // Linear scan with no early break, so each found device costs one pass over the
                // whole list.
                for (int i = 0; i < deviceAdapter.devices.size(); i++) {
                    if (deviceHardwareAddress.equalsIgnoreCase(deviceAdapter.devices.get(i).getDeviceAddress())) {
                        alreadyExists = true;
                    }
                }
                if (!alreadyExists) {
                    BluetoothDevice2 entry = new BluetoothDevice2();
                    entry.setDeviceName(deviceName);
                    entry.setDeviceAddress(deviceHardwareAddress);
                    deviceAdapter.devices.add(entry);
                    // Refreshes the whole list, because the entry was appended straight into the
                    // adapter's backing list.
                    deviceAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * On a worker thread, connects to the address in the first argument and sends the OBD setup
     * commands. The result is null on any failure and an empty string on success; onPostExecute
     * turns that into message 16 or 4.
     */
    public class ObdConnectTask extends AsyncTask<String, Integer, String> {

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            try {
                // Failures here are caught, such as a dialog that was never created because
                // onPreExecute failed.
                progressDialog.setProgress(values[0]);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            try {
                // Kept in the activity field so that onProgressUpdate and onPostExecute, which run
                // on the UI thread, can reach the same dialog.
                progressDialog = new ProgressDialog(OBDConnectionActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setTitle(getString(R.string.verify_loading_title));
                progressDialog.setMessage(getString(R.string.dialog_loading_body));
                progressDialog.setCancelable(false);
                progressDialog.setIndeterminate(false);
                // A maximum of 5 lines up with the five ProgressStep tasks posted during setup.
                progressDialog.setMax(5);
                progressDialog.setProgress(0);
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String doInBackground(String... addresses) {
            // Locks on the task instance, so overlapping calls on one task cannot run the
            // connection sequence together.
            synchronized (this) {
                // An empty string, not null, marks success so that onPostExecute can tell the two
                // apart.
                String returnResult = "";
                Log.d("com.ax.fancydashboard.speedometer.activities.OBDConnectionActivity", "Starting service..");

                // get the remote Bluetooth device
                final BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
                // addresses[0] must be a hardware address in the colon form, such as
                // "00:11:22:33:44:55", which getRemoteDevice requires.
                selectedDevice = btAdapter.getRemoteDevice(addresses[0]);

                /*
                 * Establish Bluetooth connection
                 *
                 * Because discovery is a heavyweight procedure for the Bluetooth adapter,
                 * this method should always be called before attempting to connect to a
                 * remote device with connect(). Discovery is not managed by the Activity,
                 * but is run as a system service, so an application should always call
                 * cancel discovery even if it did not directly request a discovery, just to
                 * be sure. If Bluetooth state is not STATE_ON, this API will return false.
                 */
                Log.d("com.ax.fancydashboard.speedometer.activities.OBDConnectionActivity",
                        "Stopping Bluetooth discovery.");
                // The return value is ignored; the connection attempt follows in any case.
                btAdapter.cancelDiscovery();

                Log.d("com.ax.fancydashboard.speedometer.activities.OBDConnectionActivity",
                        "Starting OBD connection..");
                try {
                    // On failure, message 1 is sent and null is returned, so onPostExecute also
                    // sends 16: the user sees the connection error toast, and the socket and
                    // address are cleared twice.
                    BluetoothConnector.connect(selectedDevice);
                } catch (Exception e) {
                    Log.e("com.ax.fancydashboard.speedometer.activities.OBDConnectionActivity",
                            "There was an error while establishing connection. -> "
                                    + e.getMessage());
                    Log.d("com.ax.fancydashboard.speedometer.activities.OBDConnectionActivity",
                            "Message received on handler here");
                    messageHandler.obtainMessage(1).sendToTarget();
                    return null;
                }

                /*
                 * Configure the connection by sending the setup commands,
                 * updating the progress dialog between them.
                 */
                Log.d("com.ax.fancydashboard.speedometer.activities.OBDConnectionActivity",
                        "Queueing jobs for connection configuration..");

                // Each run call writes its command to the shared socket streams and reads the
                // reply before the next step, so reset comes first and automatic protocol
                // selection comes last.
                try {
                    runOnUiThread(new ProgressStep1Task(this));
                    new ObdResetCommand().run(BluetoothConnector.socket.getInputStream(), BluetoothConnector.socket.getOutputStream());
                    runOnUiThread(new ProgressStep2Task(this));
                    new EchoOffCommand().run(BluetoothConnector.socket.getInputStream(), BluetoothConnector.socket.getOutputStream());

                    runOnUiThread(new ProgressStep3Task(this));
                    new LineFeedOffCommand().run(BluetoothConnector.socket.getInputStream(), BluetoothConnector.socket.getOutputStream());

                    runOnUiThread(new ProgressStep4Task(this));
                    new SelectProtocolCommand(ObdProtocols.AUTO).run(BluetoothConnector.socket.getInputStream(),
                            BluetoothConnector.socket.getOutputStream());
                    runOnUiThread(new ProgressStep5Task(this));
                } catch (IOException e) {
                    BluetoothConnector.close();
                    e.printStackTrace();
                    Log.e("DTCERR", e.getMessage());
                    messageHandler.obtainMessage(11).sendToTarget();
                    return null;
                } catch (InterruptedException e) {
                    BluetoothConnector.close();
                    e.printStackTrace();
                    Log.e("DTCERR", e.getMessage());
                    messageHandler.obtainMessage(13).sendToTarget();
                    return null;
                } catch (UnableToConnectException e) {
                    BluetoothConnector.close();
                    e.printStackTrace();
                    Log.e("DTCERR", e.getMessage());
                    messageHandler.obtainMessage(12).sendToTarget();
                    return null;
                } catch (MisunderstoodCommandException e) {
                    BluetoothConnector.close();
                    e.printStackTrace();
                    Log.e("DTCERR", e.getMessage());
                    messageHandler.obtainMessage(14).sendToTarget();
                    return null;
                } catch (NoDataException e) {
                    BluetoothConnector.close();
                    Log.e("DTCERR", e.getMessage());
                    messageHandler.obtainMessage(15).sendToTarget();
                    return null;
                } catch (Exception e) {
                    BluetoothConnector.close();
                    Log.e("DTCERR", e.getMessage());
                    messageHandler.obtainMessage(10).sendToTarget();
                    return null;
                }

                // Reached only when all four commands completed without throwing.
                return returnResult;
            }
        }

        @Override
        public void onPostExecute(String result) {
            try {
                // Dismissed before any message is sent, so the dialog does not stay up over the
                // next screen.
                progressDialog.dismiss();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (result == null) {
                messageHandler.obtainMessage(16).sendToTarget();
            } else {
                // The address travels as message.obj, and case 4 acts only when it is non-null.
                messageHandler.obtainMessage(4, selectedDevice.getAddress()).sendToTarget();
            }
        }
    }

    /**
     * Handler(Callback) binds to the Looper of the thread that builds the activity, so messages
     * sent from doInBackground are handled on that thread.
     */
    public Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            Log.d("com.ax.fancydashboard.speedometer.activities.OBDConnectionActivity",
                    "Message received on handler");

            // Every case except 4 overwrites the saved "ObdDeviceAddress" with "0"; all of those
            // except 0 also drop the static socket. Codes with no case do nothing.
            switch (message.what) {
                case 0:
                    showToast(getString(R.string.text_bluetooth_nodevice));
                    AppPreferences.getInstance().preferences.
                            edit().
                            putString("ObdDeviceAddress", "0").apply();
                    break;
                case 1:
                    showToast(getString(R.string.text_bluetooth_error_connecting));
                    AppPreferences.getInstance().preferences.
                            edit().
                            putString("ObdDeviceAddress", "0").apply();
                    BluetoothConnector.socket = null;
                    break;
                case 15:
                    showToast(getString(R.string.text_noerrors));
                    AppPreferences.getInstance().preferences.
                            edit().
                            putString("ObdDeviceAddress", "0").apply();
                    BluetoothConnector.socket = null;
                    break;
                case 16:
                    BluetoothConnector.socket = null;
                    AppPreferences.getInstance().preferences.
                            edit().
                            putString("ObdDeviceAddress", "0").apply();
                    break;
                case 13:
                    showToast(getString(R.string.text_obd_command_failure) +
                            " IE");
                    AppPreferences.getInstance().preferences.
                            edit().
                            putString("ObdDeviceAddress", "0").apply();
                    BluetoothConnector.socket = null;
                    break;
                case 11:
                    showToast(getString(R.string.text_obd_command_failure) +
                            " IO");
                    AppPreferences.getInstance().preferences.
                            edit().
                            putString("ObdDeviceAddress", "0").apply();
                    BluetoothConnector.socket = null;
                    break;
                case 10:
                    showToast(getString(R.string.text_obd_command_failure));
                    AppPreferences.getInstance().preferences.
                            edit().
                            putString("ObdDeviceAddress", "0").apply();
                    BluetoothConnector.socket = null;
                    break;
                case 12:
                    showToast(getString(R.string.text_obd_command_failure) +
                            " UTC");
                    AppPreferences.getInstance().preferences.
                            edit().
                            putString("ObdDeviceAddress", "0").apply();
                    BluetoothConnector.socket = null;
                    break;
                case 14:
                    showToast(getString(R.string.text_obd_command_failure) +
                            " MIS");
                    AppPreferences.getInstance().preferences.
                            edit().
                            putString("ObdDeviceAddress", "0").apply();
                    BluetoothConnector.socket = null;
                    break;
                case 3:
                    showToast(getString(R.string.text_dtc_no_data));
                    BluetoothConnector.socket = null;
                    AppPreferences.getInstance().preferences.
                            edit().
                            putString("ObdDeviceAddress", "0").apply();
                    break;
                case 4:
                    if (message.obj != null) {
                        Intent intent = new Intent(OBDConnectionActivity.this, SpeedLimitActivity.class);
                        // The first-setup flag defaults to true when unset, so a first connection
                        // goes to SettingsActivity even when opened from the dashboard.
                        if (AppPreferences.getInstance().getBoolean(PrefKeys.KEY_FIRST_SETUP, true)) {
                            intent = new Intent(OBDConnectionActivity.this, SettingsActivity.class);
                        } else if (fromDashboard) {
                            intent = new Intent(OBDConnectionActivity.this, MainDashboardActivity.class);
                        }
                        // The address is saved before the next activity starts, so that activity
                        // can read it.
                        AppPreferences.getInstance().preferences.
                                edit().
                                putString("ObdDeviceAddress", message.obj.toString()).apply();
                        startActivity(intent);
                    }
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });
}

/*
 * Runs OBD commands over one Bluetooth socket to the device whose address is kept in preferences.
 * startService reads that address, cancels discovery, shows a notification and calls connectObd,
 * which opens the socket, marks the service running and queues reset and setup commands.
 * executeQueue loops on the inherited jobsQueue until its thread is interrupted, runs each new job
 * on the socket, records a numeric outcome in the job's state and posts the result to the UI
 * thread for the live data fragment. stopService clears the queue, closes the socket and stops the
 * Service.
 */
package app.obd.bluetooth;

import com.github.pires.obd.exceptions.UnsupportedCommandException;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.pires.obd.enums.ObdProtocols;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;

import prefs.AppPreferences;
import utils.BluetoothConnector;

import java.io.IOException;

import states.JobStateUtil;

import app.dashboard.ObdLiveDataFragment;
import jobs.ObdCommandRequest;

public class ObdBluetoothService extends ObdLiveDataService {

    public static final String TAG = ObdBluetoothService.class.getName();

    public BluetoothDevice device = null;
    public BluetoothSocket socket = null;

    @Override
    public void executeQueue() {
        Log.d(TAG, "Executing queue..");
        // The loop ends only on interruption; the InterruptedException catch below sets the flag
        // again so this check sees it.
        while (!Thread.currentThread().isInterrupted()) {
            ObdCommandRequest job = null;
            try {
                // take() blocks until a job is queued.
                job = jobsQueue.take();

                Log.d(TAG, "Taking job[" + job.id + "] from queue..");

                // Only state 1 jobs run, and state 2 is set before the command starts, so a job
                // taken a second time is logged, not run again.
                if (JobStateUtil.equal(job.state, 1)) {
                    Log.d(TAG, "Job state is NEW. Run it..");
                    job.state = 2;
                    // connectObd must have set socket before any job is taken; if it is still null
                    // this throws, and the generic catch marks the job 4.
                    if (socket.isConnected()) {
                        // Both services may hold the one shared socket: one command at a time on it.
                        synchronized (socket) {
                        job.command.run(socket.getInputStream(), socket.getOutputStream());
                        }
                    } else {
                        // A job on a closed socket is marked failed without running, and its
                        // result is still posted below.
                        job.state = 4;
                        Log.e(TAG, "Can't run command on a closed socket.");
                    }
                } else
                    Log.e(TAG, "Job state was not new, so it shouldn't be in queue. BUG ALERT!");
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (UnsupportedCommandException e) {
                if (job != null) {
                    job.state = 7;
                }
                Log.d(TAG, "Command not supported. -> " + e.getMessage());
            } catch (IOException io) {
                if (job != null) {
                    // A message containing "Broken pipe" gives state 5; any other IO failure gives
                    // 4.
                    // A failure with no message text is one of those.
                    if (io.getMessage() == null)
                        job.state = 4;
                    else
                    if(io.getMessage().contains("Broken pipe"))
                        job.state = 5;
                    else
                        job.state = 4;
                }
                Log.e(TAG, "IO error. -> " + io.getMessage());
            } catch (Exception e) {
                if (job != null) {
                    job.state = 4;
                }
                Log.e(TAG, "Failed to run command. -> " + e.getMessage());
            }

            // job is still null only when take() was interrupted, so nothing is posted in that
            // case.
            if (job != null) {
                // The anonymous Runnable can only capture a final copy of the job.
                final ObdCommandRequest finalRequest = job;
                // The context is the activity that bound the service (dashboard or Settings); the
                // fragment under "AllObdDetailsFragment" takes the result.
                ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppCompatActivity activity = (AppCompatActivity)context;
                        try {
                            String cmdName = finalRequest.command.getName();
                            String cmdResult = "";
                            // cmdKey is passed with the job to addCommandData.
                            String cmdKey = MainDashboardActivity.translatePidName(cmdName);
                            // 4: execution error, 5: broken pipe, 7: command not supported
                            if (JobStateUtil.equal(finalRequest.state, 4)) {
                                // For state 4 the raw, unformatted result is shown, and it may be
                                // null.
                                cmdResult = finalRequest.command.getResult();
                                if (cmdResult != null) {
                                    Log.d("Result", cmdResult.toLowerCase());
                                }
                            } else if (JobStateUtil.equal(finalRequest.state, 5)) {
                                Toast.makeText(activity, "".toLowerCase(), Toast.LENGTH_SHORT).show();
                                Log.d("BrokenPipe", "".toLowerCase());
                            } else if (JobStateUtil.equal(finalRequest.state, 7)) {
                                cmdResult = "OBD Not Supported";
                                Log.d("Not Supported", "OBD Not Supported".toLowerCase());
                            } else {
                                // Any other state, such as the 2 left by a successful run, takes
                                // the formatted result.
                                cmdResult = finalRequest.command.getFormattedResult();
                                Log.d("Received Data", cmdResult.toLowerCase());
                            }
                            Log.d("CMD NAME AND VALUE", cmdName + ":" + cmdResult.toLowerCase());
                            // The result reaches the fragment only when the
                            // "AllObdDetailsFragment" tag is found and it is visible.
                            ObdLiveDataFragment fragment = (ObdLiveDataFragment) activity.getSupportFragmentManager().findFragmentByTag("AllObdDetailsFragment");
                            if (fragment != null && fragment.isVisible()) {
                                fragment.addCommandData(finalRequest, cmdKey);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Some error occured.Please check bluetooth connectivity", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void enqueue(ObdCommandRequest job) {
        // Every queued job is set to metric units, including the setup commands from connectObd,
        // since they also go through here.
        job.command.useImperialUnits(false);
        super.enqueue(job);
    }

    @Override
    public void startService() throws IOException {
        Log.d(TAG, "Starting service..");

        //get device address from preferences
        AppPreferences prefs = AppPreferences.getInstance();
        // "0" is the default when no address is stored, so it and null both mean no device has
        // been chosen.
        String btDeviceAddress = prefs.preferences.getString("ObdDeviceAddress","0");
        if (btDeviceAddress == null || "0".equals(btDeviceAddress)) {
            Toast.makeText(context, getString(R.string.text_bluetooth_nodevice), Toast.LENGTH_LONG).show();
            Log.e(TAG, "No Bluetooth device has been selected.");
            // The service is stopped and its queue cleared before the caller gets the IOException.
            stopService();
            throw new IOException();
        } else {
            BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
            device = btAdapter.getRemoteDevice(btDeviceAddress);

            Log.d(TAG, "Stopping Bluetooth discovery.");
            // Discovery is cancelled before connecting, as an ongoing scan slows down a new
            // Bluetooth connection.
            btAdapter.cancelDiscovery();

            showNotification(
                    getString(R.string.notification_action),
                    getString(R.string.service_starting), R.drawable.play_up,
                    true, true, false);
            try {
                // Any failure from connectObd, including its own IOException, is logged and
                // replaced by a new IOException with no message, after stopService.
                connectObd();
            } catch (Exception e) {
                Log.e(TAG, "There was an error while establishing connection. -> "
                        + e.getMessage());
                stopService();
                throw new IOException();
            }
        }
    }

    public final void connectObd() throws IOException {
        Log.d(TAG, "Starting OBD connection..");
        // running is set before the socket opens; a failed connect resets it to false through
        // stopService.
        running = true;
        try {
            socket = BluetoothConnector.connect(device);
        } catch (Exception e) {
            Log.e(TAG, "There was an error while establishing Bluetooth connection. Stopping app..", e);
            stopService();
            throw new IOException();
        }

        // Let's configure the connection.
        Log.d(TAG, "Queueing jobs for connection configuration..");
        // Setup commands only go into the queue here and run later when executeQueue takes them,
        // in this order.
        enqueue(new ObdCommandRequest(new com.github.pires.obd.commands.protocol.ObdResetCommand()));

        try {
            // This pauses only the calling thread for 500 ms after queueing the reset; it does not
            // wait for the reset to run.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // An interrupt here is printed but not restored, and the remaining setup commands are
            // still queued.
            e.printStackTrace();
        }

        enqueue(new ObdCommandRequest(new com.github.pires.obd.commands.protocol.EchoOffCommand()));
        enqueue(new ObdCommandRequest(new com.github.pires.obd.commands.protocol.EchoOffCommand()));
        enqueue(new ObdCommandRequest(new com.github.pires.obd.commands.protocol.LineFeedOffCommand()));
        enqueue(new ObdCommandRequest(new com.github.pires.obd.commands.protocol.TimeoutCommand(62)));

        // The protocol is left for the adapter to detect automatically.
        enqueue(new ObdCommandRequest(new com.github.pires.obd.commands.protocol.SelectProtocolCommand(ObdProtocols.AUTO)));

        enqueue(new ObdCommandRequest(new com.github.pires.obd.commands.temperature.AmbientAirTemperatureCommand()));
        enqueue(new ObdCommandRequest(new com.github.pires.obd.commands.engine.MassAirFlowCommand()));

        // The inherited queueCounter is reset to 0 once setup is queued.
        queueCounter = 0;

        Log.d(TAG, "Initialization jobs queued.");
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void stopService() {
        Log.d(TAG, "Stopping service..");

        // Clearing drops pending jobs; a job executeQueue has already taken still runs or fails
        // against the socket closed below.
        jobsQueue.clear();
        running = false;

        // socket is still null when no connection was opened, as when startService finds no stored
        // device.
        if (socket != null)
            // Close the communication with the device
            try {
                // Closing the socket makes a command blocked on its streams fail with an
                // IOException, which executeQueue records in the job's state.
                socket.close();
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            }

        // stopSelf asks Android to stop this Service; it does not interrupt the thread running
        // executeQueue.
        stopSelf();

    }
}

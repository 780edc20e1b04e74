/*
 * Runs OBD-II commands over a Bluetooth socket for the dashboard. startService reads the saved
 * device address from preferences and connects through BluetoothConnector. It then queues reset,
 * echo-off, line-feed-off, timeout and automatic-protocol commands, followed by ambient
 * temperature and mass air flow reads. executeQueue loops on the inherited jobsQueue: it runs each
 * new job on the socket, records the outcome as a numeric state and posts it to
 * MainDashboardActivity on the UI thread, which calls updateMeters. Every enqueued command is
 * switched to metric units first, and stopService clears the queue, closes the socket and stops
 * the service.
 */
package com.ax.fancydashboard.speedometer.utilities.services;

import com.github.pires.obd.exceptions.UnsupportedCommandException;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.github.pires.obd.enums.ObdProtocols;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;

import prefs.AppPreferences;
import utils.BluetoothConnector;

import java.io.IOException;

import app.obd.bluetooth.ObdLiveDataService;

import jobs.ObdCommandRequest;

import states.JobStateUtil;

import com.github.pires.obd.commands.engine.MassAirFlowCommand;

import com.github.pires.obd.commands.protocol.EchoOffCommand;
import com.github.pires.obd.commands.protocol.LineFeedOffCommand;
import com.github.pires.obd.commands.protocol.ObdResetCommand;
import com.github.pires.obd.commands.protocol.SelectProtocolCommand;
import com.github.pires.obd.commands.protocol.TimeoutCommand;

import com.github.pires.obd.commands.temperature.AmbientAirTemperatureCommand;

public class OBDGatewayService extends ObdLiveDataService {
    public static final String TAG = OBDGatewayService.class.getName();
    /**
     * Set from the saved address in startService. startObdConnection connects to this device, so
     * it must be set before that call.
     */
    public BluetoothDevice remoteDevice = null;
    /**
     * Opened by startObdConnection, used for reads and writes in executeQueue, and closed by
     * stopService.
     */
    public BluetoothSocket socket = null;

    @Override
    public void executeQueue() {
        Log.d(TAG, "Executing queue..");
        // Loops until the thread is interrupted. An interrupt during take sets the flag again, so
        // the next check ends the loop.
        while (!Thread.currentThread().isInterrupted()) {
            ObdCommandRequest job = null;
            try {
                // Blocks until a job is available.
                job = jobsQueue.take();
                Log.d(TAG, "Taking job[" + job.id + "] from queue..");

                // Job states: 1 new, 2 running, 4 execution error, 5 broken pipe, 7 not supported
                if (JobStateUtil.equal(job.state, 1)) {
                    Log.d(TAG, "Job state is NEW. Run it..");
                    // The job is marked running before the command is sent, so any exception below
                    // overwrites this with a failure state.
                    job.state = 2;
                    // If the socket is disconnected, the job fails with state 4 and its streams
                    // are never used.
                    if (socket.isConnected()) {
                        // Both services may hold the one shared socket: one command at a time on it.
                        synchronized (socket) {
                        job.command.run(socket.getInputStream(), socket.getOutputStream());
                        }
                    } else {
                        job.state = 4;
                        Log.e(TAG, "Can't run command on a closed socket.");
                    }
                } else
                    Log.e(TAG,
                            "Job state was not new, so it shouldn't be in queue. BUG ALERT!");
            } catch (InterruptedException e) {
                // Restores the interrupt flag cleared by take. job is still null here, so nothing
                // is posted for this pass.
                Thread.currentThread().interrupt();
            } catch (UnsupportedCommandException e) {
                // The null checks cover exceptions thrown before a job was taken from the queue.
                if (job != null) {
                    job.state = 7;
                }
                Log.d(TAG, "Command not supported. -> " + e.getMessage());
            } catch (IOException io) {
                if (job != null) {
                    // A broken pipe is recognised only by its message text (state 5); any other IO
                    // error becomes state 4.
                    // One with no message text is one of those.
                    if (io.getMessage() == null)
                        job.state = 4;
                    else
                    if (io.getMessage().contains("Broken pipe"))
                        job.state = 5;
                    else
                        job.state = 4;
                }
                Log.e(TAG, "IO error. -> " + io.getMessage());
            } catch (Exception e) {
                // Any other failure, including runtime errors from the command, counts as an
                // execution error (state 4).
                if (job != null) {
                    job.state = 4;
                }
                Log.e(TAG, "Failed to run command. -> " + e.getMessage());
            }

            // Every job that was taken is reported to the activity, whatever its final state.
            if (job != null) {
                final ObdCommandRequest completedJob = job;

                ((MainDashboardActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MainDashboardActivity activity = (MainDashboardActivity) context;
                        try {
                            String cmdName = completedJob.command.getName();
                            String cmdResult = "";
                            String cmdId = MainDashboardActivity.translatePidName(cmdName);
                            // State 4 logs the raw result, which may be null. State 7 replaces the
                            // text with a fixed message. Any other state, which after a clean run
                            // is 2, uses the formatted result.
                            if (JobStateUtil.equal(completedJob.state, 4)) {
                                cmdResult = completedJob.command.getResult();
                                if (cmdResult != null) {
                                    Log.d("Result", cmdResult.toLowerCase());
                                }
                            } else if (JobStateUtil.equal(completedJob.state, 5)) {
                                Toast.makeText(activity, cmdResult.toLowerCase(), Toast.LENGTH_SHORT).show();
                                Log.d("BrokenPipe", cmdResult.toLowerCase());
                            } else if (JobStateUtil.equal(completedJob.state, 7)) {
                                cmdResult = "OBD Not Supported";
                                Log.d("Not Supported", cmdResult.toLowerCase());
                            } else {
                                cmdResult = completedJob.command.getFormattedResult();
                                Log.d("Received Data", cmdResult.toLowerCase());
                            }
                            Log.d("CMD NAME AND VALUE", cmdName + ":" + cmdResult.toLowerCase());
                            // updateMeters receives the job and its translated id. The text built
                            // above is used only for logging and the toast.
                            activity.updateMeters(completedJob, cmdId);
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
        // Sets metric units on every command before it reaches the inherited queue.
        job.command.useImperialUnits(false);
        super.enqueue(job);
    }

    @Override
    public void startService() throws IOException {
        Log.d(TAG, "Starting service..");
        SharedPreferences prefs = AppPreferences.getInstance().preferences;
        // The default "0" means that no device has been chosen.
        String deviceAddress = prefs.getString("ObdDeviceAddress", "0");

        // With no device, the user is shown a toast, the service is stopped and the caller
        // receives an IOException with no message.
        if (deviceAddress == null || "0".equals(deviceAddress)) {
            Toast.makeText(context, getString(R.string.text_bluetooth_nodevice), Toast.LENGTH_LONG).show();

            Log.e(TAG, "No Bluetooth device has been selected.");
            stopService();
            throw new IOException();
        } else {
            BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
            this.remoteDevice = btAdapter.getRemoteDevice(deviceAddress);
            Log.d(TAG, "Stopping Bluetooth discovery.");
            // Discovery is cancelled before connecting, because an active discovery slows
            // Bluetooth connections.
            btAdapter.cancelDiscovery();
            showNotification(getString(R.string.notification_action),
                    getString(R.string.service_starting), R.drawable.play_up, true, true, false);
            try {
                startObdConnection();
            } catch (Exception e) {
                Log.e(TAG,
                        "There was an error while establishing connection. -> "
                                + e.getMessage());

                stopService();
                throw new IOException();
            }
        }
    }

    public final void startObdConnection() throws IOException {
        Log.d(TAG, "Starting OBD connection..");
        // running is set before connecting; a failed connect clears it again through stopService.
        running = true;
        try {
            socket = BluetoothConnector.connect(remoteDevice);
        } catch (Exception e) {
            Log.e(TAG, "There was an error while establishing Bluetooth connection. Stopping app..", e);
            stopService();
            throw new IOException();
        }
        Log.d(TAG, "Queueing jobs for connection configuration..");

        // The reset is queued first, then the thread sleeps for 500 ms before the remaining setup.
        // An interrupt during the sleep is only printed, and the setup continues.
        enqueue(new ObdCommandRequest(new ObdResetCommand()));
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        enqueue(new ObdCommandRequest(new EchoOffCommand()));

        enqueue(new ObdCommandRequest(new EchoOffCommand()));

        enqueue(new ObdCommandRequest(new LineFeedOffCommand()));

        enqueue(new ObdCommandRequest(new TimeoutCommand(62)));

        // Lets the adapter detect the vehicle protocol automatically.
        enqueue(new ObdCommandRequest(new SelectProtocolCommand(ObdProtocols.AUTO)));


        enqueue(new ObdCommandRequest(new AmbientAirTemperatureCommand()));
        enqueue(new ObdCommandRequest(new MassAirFlowCommand()));

        // queueCounter starts from 0 for each new connection.
        queueCounter = 0;
        Log.d(TAG, "Initialization jobs queued.");
    }

    @Override
    public boolean isRunning() {
        // Returns the flag that startObdConnection sets and stopService clears.
        return running;
    }

    @Override
    public void stopService() {
        Log.d(TAG, "Stopping service..");


        // Pending jobs are discarded and running is cleared before the socket is closed. An error
        // on close is only logged.
        jobsQueue.clear();
        running = false;

        if (socket != null) {
            try {
                socket.close();
            } catch (IOException io) {
                Log.e(TAG, io.getMessage());
            }
        }

        // Stops the service in every case, even when no socket was ever opened.
        stopSelf();
    }
}

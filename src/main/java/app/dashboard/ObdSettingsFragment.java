/*
 * Shows OBD readings in a RecyclerView, fed by a bound Bluetooth service when a socket exists.
 * onCreateView binds the service; serviceConnection then starts it and begins pollRunnable, which
 * enqueues every registered command whenever the service queue is empty. serviceBound, obdService
 * and the inherited polling flag are shared by the connection callbacks, the poll and onDestroy,
 * all of which run on the main thread. Without a socket, nothing is bound and the list gets fixed
 * rows whose values are "0.0".
 */
package app.dashboard;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import utils.BluetoothConnector;
import app.databinding.ObdDataBaseBinding;
import models.ObdCommand;
import app.obd.bluetooth.ObdBluetoothService;
import app.obd.bluetooth.ObdLiveDataService;
import app.obd.registry.ObdCommandRegistry;
import jobs.ObdCommandRequest;
import com.ax.fancydashboard.speedometer.R;
import dashboard.ui.ObdDataAdapter;

import java.io.IOException;
import java.util.ArrayList;

public class ObdSettingsFragment extends ObdLiveDataFragment {

    public ObdDataBaseBinding binding;
    public ObdLiveDataService obdService;
    public String logTag = "ALLOBDSETTINGS";
    /**
     * True between onServiceConnected and an unbind or disconnect. It guards each unbindService
     * call, since unbinding a connection that is not bound throws IllegalArgumentException.
     */
    public boolean serviceBound;

    /**
     * Reschedules itself every 1000 ms whatever the state. Requests are queued only while the
     * service is running, ready and bound. After a disconnect or failed start it keeps ticking
     * without sending anything.
     * It stops once the fragment is destroyed (polling, from ObdLiveDataFragment, is then false).
     */
    public final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!polling)
                return;
            // Waiting for an empty queue keeps batches from piling up. With N commands in the
            // registry, a tick adds N requests only once the previous ones have all drained, and
            // none otherwise.
            if (obdService != null && obdService.isRunning() && obdService.isQueueEmpty()) {
                if (serviceBound) {
                    ArrayList<com.github.pires.obd.commands.ObdCommand> obdCommands = ObdCommandRegistry.getCommands();
                    for (com.github.pires.obd.commands.ObdCommand commandSource : obdCommands) {
                        ObdCommandRequest request = new ObdCommandRequest(commandSource);
                        obdService.enqueue(request);
                    }
                }
            }
            // new Handler() binds to the current thread's Looper, the main one here, so each rerun
            // is posted to the main thread one second later.
            new Handler().postDelayed(pollRunnable, 1000);

        }
    };
    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.d(logTag, componentName.toString() + " service is bound");
            serviceBound = true;
            // The binder must be an ObdLiveDataService.ObdServiceBinder, or this cast throws
            // ClassCastException.
            ObdLiveDataService.ObdServiceBinder serviceBinder = (ObdLiveDataService.ObdServiceBinder) iBinder;
            obdService = serviceBinder.getService();
            // requireActivity() throws if the fragment is already detached when the connection
            // arrives.
            obdService.context = requireActivity();
            Log.d(logTag, "Starting live data");
            try {
                obdService.startService();
            } catch (IOException ioe) {
                Log.e(logTag, "Failure Starting live data");
                // On a failed start, the service is stopped only if it reports running, then
                // unbound. serviceBound ends false, so onDestroy does not unbind a second time.
                if (serviceBound) {
                    if (obdService.isRunning()) {
                        obdService.stopService();
                    }
                    Log.d(logTag, "Unbinding OBD service..");
                    requireContext().unbindService(serviceConnection);
                    serviceBound = false;
                }
            }

            // start command execution
            // A later connection finds the poll ticking and starts no second one.
            if (!polling)
                new Handler().post(pollRunnable);
            // polling is set after the post, but the posted run happens only after this callback
            // returns, so its first check already sees true.
            polling = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.d(logTag, componentName.toString() + " service is unbound");
            // Only the flag is cleared and obdService keeps its reference, so pollRunnable stops
            // enqueuing through its serviceBound check.
            serviceBound = false;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_obd_from_settings, container, false);
        View root = binding.getRoot();
        // adapter is a field inherited from ObdLiveDataFragment and is set here before any row is
        // passed to it below.
        adapter = new ObdDataAdapter(requireActivity());
        binding.rvObdData.setLayoutManager(new LinearLayoutManager(requireActivity()));

        binding.rvObdData.setAdapter(adapter);
        if (BluetoothConnector.socket != null) {
            // BIND_AUTO_CREATE creates the service if it is not running. The flag check avoids a
            // second binding when the view is rebuilt while still bound.
            if (!serviceBound) {
                Intent serviceIntent = new Intent(requireContext(), ObdBluetoothService.class);
                requireContext().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            // Each row gets a fresh ObdCommand, and all seven names start with the value "0.0".
            ObdCommand cmd = new ObdCommand();
            cmd.setCommandName("Air Intake Pressure");
            cmd.setCommandValue("0.0");
            adapter.updateCommand(cmd);

            cmd = new ObdCommand();
            cmd.setCommandName("Coolant Temperature");
            cmd.setCommandValue("0.0");
            adapter.updateCommand(cmd);

            cmd = new ObdCommand();
            cmd.setCommandName("Ambient Air Pressure");
            cmd.setCommandValue("0.0");
            adapter.updateCommand(cmd);

            cmd = new ObdCommand();
            cmd.setCommandName("Air/Fuel Ratio");
            cmd.setCommandValue("0.0");
            adapter.updateCommand(cmd);

            cmd = new ObdCommand();
            cmd.setCommandName("Mass Air Flow");
            cmd.setCommandValue("0.0");
            adapter.updateCommand(cmd);

            cmd = new ObdCommand();
            cmd.setCommandName("Fuel Level");
            cmd.setCommandValue("0.0");
            adapter.updateCommand(cmd);

            cmd = new ObdCommand();
            cmd.setCommandName("Engine Load");
            cmd.setCommandValue("0.0");
            adapter.updateCommand(cmd);


        }


        return root;
    }

    /**
     * Ends the poll (in super) and releases the service binding.
     */
    @Override
    public void onDestroy() {
        // super.onDestroy() runs first. requireContext() still works here because the fragment is
        // not yet detached.
        super.onDestroy();
        if (serviceBound) {
            requireContext().unbindService(serviceConnection);
            serviceBound = false;
        }
    }
}

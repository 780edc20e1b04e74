/*
 * Shows live OBD-II readings as a list and keeps them refreshed while a Bluetooth link exists.
 * When BluetoothConnector.socket is set, onCreateView binds the OBD service; the ServiceConnection
 * then starts it and posts updateRunnable. Once a second, that loop enqueues every registry
 * command whenever the service is running, bound and idle. Finished requests become list rows
 * through addCommandData, each item gated by its visibility preference. Without a socket the list
 * is seeded with seven zero-valued rows and no service is bound. The flags isServiceBound and
 * polling, shared by the connection callbacks, the loop and onDestroy, decide whether binding,
 * enqueuing and reposting still happen.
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
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ax.fancydashboard.speedometer.R;

import prefs.AppPreferences;
import utils.BluetoothConnector;
import prefs.PrefKeys;
import app.databinding.ObdListBaseBinding;
import app.obd.bluetooth.ObdBluetoothService;
import app.obd.bluetooth.ObdLiveDataService;
import models.ObdCommand;
import com.github.pires.obd.commands.control.ModuleVoltageCommand;
import com.github.pires.obd.commands.control.TimingAdvanceCommand;
import com.github.pires.obd.commands.engine.LoadCommand;
import com.github.pires.obd.commands.engine.OilTempCommand;
import com.github.pires.obd.commands.engine.RuntimeCommand;
import com.github.pires.obd.commands.engine.MassAirFlowCommand;
import com.github.pires.obd.commands.engine.ThrottlePositionCommand;
import com.github.pires.obd.commands.fuel.AirFuelRatioCommand;
import com.github.pires.obd.commands.fuel.FuelLevelCommand;
import com.github.pires.obd.commands.fuel.WidebandAirFuelRatioCommand;
import com.github.pires.obd.commands.pressure.BarometricPressureCommand;
import com.github.pires.obd.commands.pressure.FuelPressureCommand;
import com.github.pires.obd.commands.pressure.FuelRailPressureCommand;
import com.github.pires.obd.commands.pressure.IntakeManifoldPressureCommand;
import app.obd.registry.ObdCommandRegistry;
import jobs.ObdCommandRequest;
import com.github.pires.obd.commands.temperature.AirIntakeTemperatureCommand;
import com.github.pires.obd.commands.temperature.AmbientAirTemperatureCommand;
import dashboard.ui.ObdDataAdapter;

import java.io.IOException;
import java.util.ArrayList;

public class ObdLiveDataFragment extends androidx.fragment.app.Fragment {

    /**
     * Set in onCreateView; its root is the view handed back to the fragment manager.
     */
    public ObdListBaseBinding binding;

    /**
     * Tag for every Log call in the connection callbacks.
     */
    public String logTag = "ALLOBDSETTINGS";

    /**
     * Created in onCreateView; both the no-socket seeding and addCommandData write rows through
     * it.
     */
    public ObdDataAdapter adapter;

    /**
     * Null until the first onServiceConnected and never cleared afterwards, which is why the loop
     * also checks isServiceBound before using it.
     */
    public ObdLiveDataService obdService;

    /**
     * True from onServiceConnected until a failed start, onServiceDisconnected or onDestroy; it
     * prevents a repeat bind and gates each polling pass.
     */
    public boolean isServiceBound;

    /**
     * Built once per fragment instance, so the same object goes to bindService and to both
     * unbindService calls, as Android requires for unbinding.
     */
    public ServiceConnection serviceConnection = createServiceConnection();

    /**
     * True while the polling loop runs: from the first connection until the fragment is destroyed.
     */
    public boolean polling;

    /**
     * Polling pass run on a Handler; each run reposts itself while polling is true, whether or not
     * it enqueued anything.
     */
    public final Runnable updateRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Once the fragment is destroyed the loop ends here, without a repost.
            if (!polling)
                return;
            // Enqueuing only into an empty queue keeps this loop to one outstanding batch. If a
            // batch takes longer than a second, passes skip until the queue drains.
            if(obdService!=null && obdService.isRunning() && obdService.isQueueEmpty() && isServiceBound)
            {
                // The registry supplies the command objects; each is wrapped in a new
                // ObdCommandRequest before it is enqueued.
                ArrayList<com.github.pires.obd.commands.ObdCommand> commands = ObdCommandRegistry.getCommands();
                for(com.github.pires.obd.commands.ObdCommand command:commands)
                    obdService.enqueue(new ObdCommandRequest(command));
            }
            // A no-argument Handler binds to the calling thread's Looper, so the loop stays on the
            // thread that first posted it. The 1000 ms delay counts from the end of this pass, so
            // the period stretches by the pass's own run time.
            new Handler().postDelayed(this, 1000);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

                // attachToRoot is false because the fragment manager adds the returned view to the
                // container itself.
                binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_obdsettings, container, false);
                View view = binding.getRoot();


                adapter = new ObdDataAdapter(requireActivity());
                binding.rvObdData.setLayoutManager(new LinearLayoutManager(requireActivity()));
                binding.rvObdData.setAdapter(adapter);
                ImageView imageView = view.findViewById(R.id.iv_back);
                imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Pops the back stack, returning to the screen below this fragment.
                        requireActivity().getSupportFragmentManager().popBackStack();
                }
                });


                // A static socket set elsewhere marks an open Bluetooth link; only then is a
                // service bound and polling started.
                if (BluetoothConnector.socket != null) {

                        // Skips binding while a connection is held, so a view recreated while
                        // still connected does not bind again.
                        if (!isServiceBound) {
                                Intent intent = new Intent(requireContext(), ObdBluetoothService.class);
                                // BIND_AUTO_CREATE creates the service if it is not running;
                                // onServiceConnected then arrives asynchronously on the main
                                // thread.
                                requireContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                        }

                } else {

                        // Placeholder rows for the no-link case, each a fresh ObdCommand holding
                        // the text "0.0"; no service is bound on this path, so the polling loop
                        // does not start.
                        ObdCommand airIntakePressure = new ObdCommand();
                        airIntakePressure.setCommandName("Air Intake Pressure");
                        airIntakePressure.setCommandValue("0.0");
                        adapter.updateCommand(airIntakePressure);

                        ObdCommand coolantTemperature = new ObdCommand();
                        coolantTemperature.setCommandName("Coolant Temperature");
                        coolantTemperature.setCommandValue("0.0");
                        adapter.updateCommand(coolantTemperature);


                        ObdCommand ambientAirPressure = new ObdCommand();
                        ambientAirPressure.setCommandName("Ambient Air Pressure");
                        ambientAirPressure.setCommandValue("0.0");
                        adapter.updateCommand(ambientAirPressure);


                        ObdCommand airFuelRatio = new ObdCommand();
                        airFuelRatio.setCommandName("Air/Fuel Ratio");
                        airFuelRatio.setCommandValue("0.0");
                        adapter.updateCommand(airFuelRatio);


                        ObdCommand massAirFlow = new ObdCommand();
                        massAirFlow.setCommandName("Mass Air Flow");
                        massAirFlow.setCommandValue("0.0");
                        adapter.updateCommand(massAirFlow);

                        ObdCommand fuelLevel = new ObdCommand();
                        fuelLevel.setCommandName("Fuel Level");
                        fuelLevel.setCommandValue("0.0");
                        adapter.updateCommand(fuelLevel);

                        ObdCommand engineLoad = new ObdCommand();
                        engineLoad.setCommandName("Engine Load");
                        engineLoad.setCommandValue("0.0");
                        adapter.updateCommand(engineLoad);
                }

                return view;
    }


    /**
     * Turns a finished request into a row. The key selects the display name, the visibility
     * preference and the cast type of request.command. Visibility preferences default to true, so
     * an item with no stored setting is shown. An unknown key returns without touching the
     * adapter. Any exception is printed and swallowed, such as a ClassCastException when the
     * source does not match its key's type, or a NullPointerException on a null key, so one bad
     * response leaves the other rows unaffected.
     */
    public void addCommandData(ObdCommandRequest request,String key){
        try {
                // A new row object per call; it reaches the adapter only after a branch fills it.
                ObdCommand obdCommand = new ObdCommand();

                // Keys are compared case-sensitively with equals, so "maf" matches nothing and
                // ends in the final else.
                if(key.equals("MAF")){
                        if(!AppPreferences.getInstance().preferences.getBoolean("Mass Air Flow",true))
                                return;
                        // The command's own formatted text becomes the row value, so units and
                        // rounding are whatever that command class produces.
                        MassAirFlowCommand command = (MassAirFlowCommand) request.command;
                        obdCommand.setCommandName("Mass Air Flow");
                        obdCommand.setCommandValue(command.getFormattedResult());
                }else if(key.equals("ENGINE_LOAD")){
                        // The preference check runs before the cast. For example, key ENGINE_LOAD
                        // with "Engine Load" stored false returns here without reading
                        // request.command at all.
                        if(!AppPreferences.getInstance().preferences.getBoolean("Engine Load",true))
                                return;
                        LoadCommand command = (LoadCommand) request.command;
                        obdCommand.setCommandName("Engine Load");
                        obdCommand.setCommandValue(command.getFormattedResult());
                }else if(key.equals("TIMING_ADVANCE")){
                        if(!AppPreferences.getInstance().preferences.getBoolean("Timing Advance",true))
                                return;
                        TimingAdvanceCommand command = (TimingAdvanceCommand) request.command;
                        obdCommand.setCommandName("Timing Advance");
                        obdCommand.setCommandValue(command.getFormattedResult());
                }else if(key.equals("THROTTLE_POS")){
                        if(!AppPreferences.getInstance().preferences.getBoolean("Throttle Position",true))
                                return;
                        ThrottlePositionCommand command = (ThrottlePositionCommand) request.command;
                        obdCommand.setCommandName("Throttle Position");
                        obdCommand.setCommandValue(command.getFormattedResult());
                }else if(key.equals("AIR_INTAKE_TEMP")){
                        if(!AppPreferences.getInstance().preferences.getBoolean("Air Intake Temperature",true))
                                return;
                        AirIntakeTemperatureCommand command = (AirIntakeTemperatureCommand) request.command;
                        obdCommand.setCommandName("Air Intake Temperature");
                        obdCommand.setCommandValue(command.getFormattedResult());
                }else if(key.equals("WIDEBAND_AIR_FUEL_RATIO")){
                        if(!AppPreferences.getInstance().preferences.getBoolean("Wideband Air/Fuel Ratio",true))
                                return;
                        WidebandAirFuelRatioCommand command = (WidebandAirFuelRatioCommand) request.command;
                        obdCommand.setCommandName("Wideband Air/Fuel Ratio");
                        obdCommand.setCommandValue(command.getFormattedResult());
                } else if (key.equals("INTAKE_MANIFOLD_PRESSURE")) {
                        if(!AppPreferences.getInstance().preferences.getBoolean("Intake Manifold Pressure",true))
                                return;
                        IntakeManifoldPressureCommand command = (IntakeManifoldPressureCommand) request.command;
                        obdCommand.setCommandName("Intake Manifold Pressure");
                        obdCommand.setCommandValue(command.getFormattedResult());
                }else if(key.equals("BAROMETRIC_PRESSURE")){
                        if(!AppPreferences.getInstance().preferences.getBoolean("Barometric Pressure",true))
                                return;
                        BarometricPressureCommand command = (BarometricPressureCommand) request.command;
                        obdCommand.setCommandName("Barometric Pressure");
                        obdCommand.setCommandValue(command.getFormattedResult());
                }else if(key.equals("AIR_FUEL_RATIO")){
                        if(!AppPreferences.getInstance().preferences.getBoolean("Air/Fuel Ratio",true))
                                return;
                        AirFuelRatioCommand command = (AirFuelRatioCommand) request.command;
                        obdCommand.setCommandName("Air/Fuel Ratio");
                        obdCommand.setCommandValue(command.getFormattedResult());
                }else if(key.equals("ENGINE_OIL_TEMP")){
                        if(!AppPreferences.getInstance().preferences.getBoolean("Engine oil temperature",true))
                                return;
                        OilTempCommand command = (OilTempCommand) request.command;
                        obdCommand.setCommandName("Engine oil temperature");
                        obdCommand.setCommandValue(command.getFormattedResult());
                }else if(key.equals("FUEL_RAIL_PRESSURE")){
                        if(!AppPreferences.getInstance().preferences.getBoolean("Fuel Rail Pressure",true))
                                return;
                        FuelRailPressureCommand command = (FuelRailPressureCommand) request.command;
                        obdCommand.setCommandName("Fuel Rail Pressure");
                        obdCommand.setCommandValue(command.getFormattedResult());
                }
                else if (key.equals("FUEL_LEVEL")) {
                        if(!AppPreferences.getInstance().preferences.getBoolean("Fuel Level",true))
                                return;
                        FuelLevelCommand command = (FuelLevelCommand) request.command;
                        obdCommand.setCommandName("Fuel Level");
                        obdCommand.setCommandValue(command.getFormattedResult());
                }else if (key.equals("ENGINE_RUNTIME")) {
                    if(!AppPreferences.getInstance().preferences.getBoolean("Engine Runtime",true))
                        return;
                    RuntimeCommand command = (RuntimeCommand) request.command;
                    obdCommand.setCommandName("Engine Runtime");
                    obdCommand.setCommandValue(command.getFormattedResult());
                }  else if (key.equals("AMBIENT_AIR_TEMP")) {
                        if(!AppPreferences.getInstance().preferences.getBoolean("Ambient Air Temperature",true))
                                return;
                        AmbientAirTemperatureCommand command = (AmbientAirTemperatureCommand) request.command;
                        obdCommand.setCommandName("Ambient Air Temperature");
                        obdCommand.setCommandValue(command.getFormattedResult());
                }else if (key.equals("FUEL_PRESSURE")) {
                        if(!AppPreferences.getInstance().preferences.getBoolean("Fuel Pressure",true))
                                return;
                        FuelPressureCommand command = (FuelPressureCommand) request.command;
                        obdCommand.setCommandName("Fuel Pressure");
                        obdCommand.setCommandValue(command.getFormattedResult());
                }else if(key.equals("CONTROL_MODULE_VOLTAGE")){
                        // This branch alone reads its flag through AppPreferences.getBoolean with
                        // a PrefKeys constant, rather than through the raw preferences keyed by
                        // display name.
                        if(!AppPreferences.getInstance().getBoolean(PrefKeys.CONTROL_MODULE_VOLTAGE,true))
                                return;
                        ModuleVoltageCommand command = (ModuleVoltageCommand) request.command;
                        obdCommand.setCommandName("Control Module Power Supply ");
                        obdCommand.setCommandValue(command.getFormattedResult());
                }
                else

                        return;

                // Reached only when a branch matched, its preference allowed the item and the cast
                // succeeded.
                adapter.updateCommand(obdCommand);
        } catch (Exception e) {
                e.printStackTrace();
        }

    }


    /**
     * Builds the connection object used for binding and unbinding; its callbacks update
     * obdService, isServiceBound and polling on the enclosing fragment.
     */
    private ServiceConnection createServiceConnection() {
        return new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder binder) {
                Log.d(logTag, className.toString() + " service is bound");
                // Marked bound before the service is started, so the failure path below sees true
                // and unbinds.
                isServiceBound = true;
                // The binder must be an ObdLiveDataService.ObdServiceBinder, else this cast throws
                // ClassCastException.
                obdService = ((ObdLiveDataService.ObdServiceBinder) binder).getService();
                // Assigned before startService so the start runs with the activity as context.
                // requireActivity throws IllegalStateException if the fragment is detached by the
                // time the callback arrives.
                obdService.context = requireActivity();
                Log.d(logTag, "Starting live data");
                try {
                        obdService.startService();
                } catch (IOException ioe) {
                        Log.e(logTag, "Failure Starting live data");
                        // On failure the connection is torn down: the service is stopped only if
                        // it reports running, then unbound and the flag cleared, leaving the loop
                        // nothing to enqueue.
                        if (isServiceBound) {
                                if (obdService.isRunning())
                                        obdService.stopService();

                                Log.d(logTag, "Unbinding OBD service..");
                                requireContext().unbindService(serviceConnection);
                                isServiceBound = false;
                        }
                }

                // Polling is posted even after a failed start. Because isServiceBound is then
                // false, each pass only reschedules.
                // A later connection finds the loop running and starts no second one.
                if (!polling)
                        new Handler().post(updateRunnable);
                // Stays true across disconnects and reconnects; only onDestroy clears it.
                polling = true;

            }

            // Only the flag is cleared. obdService keeps its reference and polling stays true, so
            // the loop keeps rescheduling and resumes enqueuing if the system reconnects and
            // onServiceConnected sets the flag again.
            @Override
            public void onServiceDisconnected(ComponentName className) {
                Log.d(logTag, className.toString() + " service is unbound");
                isServiceBound = false;
            }

            // Delegates to Object.clone; since this anonymous class does not implement Cloneable,
            // a call throws CloneNotSupportedException.
            @Override
            public Object clone() throws CloneNotSupportedException {
                return super.clone();
            }
        };
    }

    /**
     * Ends the polling loop and releases the service binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pass already queued on the Handler still runs once, sees false and returns without
        // reposting.
        polling = false;
        // Unbinding only while bound avoids the IllegalArgumentException that unbindService throws
        // for an unregistered connection, as after a failed start has already unbound it.
        if (isServiceBound) {
            requireContext().unbindService(serviceConnection);
            isServiceBound = false;
        }
    }

}

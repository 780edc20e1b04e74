/*
 * Lists the sixteen OBD-II commands polled for the value list, using the command classes of the
 * com.github.pires.obd library. Every call builds a new list of new command objects, so callers
 * never share command state. The list covers air flow, load, timing, throttle, temperatures,
 * air-fuel ratios, pressures, fuel level, runtime and module voltage.
 */
package app.obd.registry;

import com.github.pires.obd.commands.ObdCommand;
import com.github.pires.obd.commands.control.ModuleVoltageCommand;
import com.github.pires.obd.commands.control.TimingAdvanceCommand;
import com.github.pires.obd.commands.engine.LoadCommand;
import com.github.pires.obd.commands.engine.MassAirFlowCommand;
import com.github.pires.obd.commands.engine.OilTempCommand;
import com.github.pires.obd.commands.engine.RuntimeCommand;
import com.github.pires.obd.commands.engine.ThrottlePositionCommand;
import com.github.pires.obd.commands.fuel.AirFuelRatioCommand;
import com.github.pires.obd.commands.fuel.FuelLevelCommand;
import com.github.pires.obd.commands.fuel.WidebandAirFuelRatioCommand;
import com.github.pires.obd.commands.pressure.BarometricPressureCommand;
import com.github.pires.obd.commands.pressure.FuelPressureCommand;
import com.github.pires.obd.commands.pressure.FuelRailPressureCommand;
import com.github.pires.obd.commands.pressure.IntakeManifoldPressureCommand;
import com.github.pires.obd.commands.temperature.AirIntakeTemperatureCommand;
import com.github.pires.obd.commands.temperature.AmbientAirTemperatureCommand;

import java.util.ArrayList;

/**
 * The commands polled for the OBD value list, one per sensor switch of the settings screen.
 */
public final class ObdCommandRegistry {
    /**
     * Private, so the class is used only through its static method.
     */
    private ObdCommandRegistry() {
    }

    /**
     * New command objects on every call, so each poll gets results of its own.
     */
    public static ArrayList<ObdCommand> getCommands() {
        // The list order is the order of the adds below. Nothing here filters by the settings
        // switches, so every call returns all sixteen commands.
        ArrayList<ObdCommand> commands = new ArrayList<>();
        commands.add(new MassAirFlowCommand());
        commands.add(new LoadCommand());
        commands.add(new TimingAdvanceCommand());
        commands.add(new ThrottlePositionCommand());
        commands.add(new AirIntakeTemperatureCommand());
        // Wideband and ordinary air-fuel ratio are separate commands, and both are polled.
        commands.add(new WidebandAirFuelRatioCommand());
        commands.add(new IntakeManifoldPressureCommand());
        commands.add(new BarometricPressureCommand());
        commands.add(new AirFuelRatioCommand());
        commands.add(new OilTempCommand());
        commands.add(new FuelRailPressureCommand());
        commands.add(new FuelLevelCommand());
        commands.add(new RuntimeCommand());
        commands.add(new AmbientAirTemperatureCommand());
        commands.add(new FuelPressureCommand());
        commands.add(new ModuleVoltageCommand());
        // A new ArrayList on each call, so a caller may add or remove entries without affecting
        // later calls.
        return commands;
    }
}

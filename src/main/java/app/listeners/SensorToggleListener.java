/*
 * Persists a sensor switch's checked state under a preference key chosen by kind. Kind 0 uses "Air
 * Intake Temperature" and 1 uses "Mass Air Flow". Any other value, including the static instance
 * with kind 2, uses "Fuel Rail Pressure". Each change is saved with apply and overwrites the
 * previous value.
 */
package app.listeners;

import android.widget.CompoundButton;

import prefs.AppPreferences;

public final class SensorToggleListener implements CompoundButton.OnCheckedChangeListener
{
	public static final SensorToggleListener AIR_INTAKE_TEMP = new SensorToggleListener(0);
	public static final SensorToggleListener MASS_AIR_FLOW = new SensorToggleListener(1);
	public static final SensorToggleListener FUEL_RAIL_PRESSURE = new SensorToggleListener(2);
	public final int kind;

	public SensorToggleListener(int kind)
	{
		this.kind = kind;
	}

	@Override
	public final void onCheckedChanged(CompoundButton c, boolean isChecked)
	{
		switch(kind)
		{
			case 0:
				AppPreferences.getInstance().preferences.edit().putBoolean("Air Intake Temperature", isChecked).apply();
				break;

			case 1:
				AppPreferences.getInstance().preferences.edit().putBoolean("Mass Air Flow", isChecked).apply();
				break;

			default:
				AppPreferences.getInstance().preferences.edit().putBoolean("Fuel Rail Pressure", isChecked).apply();
		}
	}
}

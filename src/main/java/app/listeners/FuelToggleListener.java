/*
 * Writes a switch's checked state to preferences on every change; kind 0 uses the "Fuel Pressure"
 * key and any other kind uses "Fuel Level". apply updates the in-memory value at once and saves to
 * disk asynchronously.
 */
package app.listeners;

import android.widget.CompoundButton;

import prefs.AppPreferences;

public final class FuelToggleListener implements CompoundButton.OnCheckedChangeListener
{
	public static final FuelToggleListener FUEL_PRESSURE = new FuelToggleListener(0);
	public static final FuelToggleListener FUEL_LEVEL = new FuelToggleListener(1);
	public final int kind;

	public FuelToggleListener(int kind)
	{
		this.kind = kind;
	}

	@Override
	public final void onCheckedChanged(CompoundButton c, boolean isChecked)
	{
		switch(kind)
		{
			case 0:
				AppPreferences.getInstance().preferences.edit().putBoolean("Fuel Pressure", isChecked).apply();
				break;

			default:
				AppPreferences.getInstance().preferences.edit().putBoolean("Fuel Level", isChecked).apply();
				break;
		}
	}
}

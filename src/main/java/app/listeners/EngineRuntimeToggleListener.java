/*
 * Saves a switch's checked state as a boolean preference, with the key chosen by kind: 0 writes
 * "Engine Runtime" and any other value writes "Air/Fuel Ratio". The two static instances hold no
 * per-view state, so any number of switches can share them.
 */
package app.listeners;

import android.widget.CompoundButton;

import prefs.AppPreferences;

public final class EngineRuntimeToggleListener implements CompoundButton.OnCheckedChangeListener
{
	public static final EngineRuntimeToggleListener ENGINE_RUNTIME = new EngineRuntimeToggleListener(0);
	public static final EngineRuntimeToggleListener AIR_FUEL_RATIO = new EngineRuntimeToggleListener(1);
	public final int kind;

	public EngineRuntimeToggleListener(int kind)
	{
		this.kind = kind;
	}

	@Override
	public final void onCheckedChanged(CompoundButton c, boolean isChecked)
	{
		switch(kind)
		{
			case 0:
				AppPreferences.getInstance().preferences.edit().putBoolean("Engine Runtime", isChecked).apply();
				break;

			default:
				AppPreferences.getInstance().preferences.edit().putBoolean("Air/Fuel Ratio", isChecked).apply();
				break;
		}
	}
}

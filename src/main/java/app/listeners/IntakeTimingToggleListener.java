/*
 * Keeps a boolean preference in step with a switch. Each check change writes isChecked under
 * "Intake Manifold Pressure" for kind 0, or under "Timing Advance" for any other kind. The static
 * instances carry only the kind, so one can be attached to many switches.
 */
package app.listeners;

import android.widget.CompoundButton;

import prefs.AppPreferences;

public final class IntakeTimingToggleListener implements CompoundButton.OnCheckedChangeListener
{
	public static final IntakeTimingToggleListener INTAKE_MANIFOLD = new IntakeTimingToggleListener(0);
	public static final IntakeTimingToggleListener TIMING_ADVANCE = new IntakeTimingToggleListener(1);
	public final int kind;

	public IntakeTimingToggleListener(int kind)
	{
		this.kind = kind;
	}

	@Override
	public final void onCheckedChanged(CompoundButton c, boolean isChecked)
	{
		switch(kind)
		{
			case 0:
				AppPreferences.getInstance().preferences.edit().putBoolean("Intake Manifold Pressure", isChecked).apply();
				break;

			default:
				AppPreferences.getInstance().preferences.edit().putBoolean("Timing Advance", isChecked).apply();
				break;
		}
	}
}

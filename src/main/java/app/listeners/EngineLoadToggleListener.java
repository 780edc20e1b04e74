/*
 * Stores a dashboard switch's checked state as a boolean preference; the two shared instances
 * differ only in kind. Kind 0 writes the "Engine Load" key directly through the editor, and any
 * other kind goes through AppPreferences.putBoolean with PrefKeys.switchKey.
 */
package app.listeners;

import android.widget.CompoundButton;

import prefs.AppPreferences;
import prefs.PrefKeys;

public final class EngineLoadToggleListener implements CompoundButton.OnCheckedChangeListener
{
	public static final EngineLoadToggleListener ENGINE_LOAD = new EngineLoadToggleListener(0);
	public static final EngineLoadToggleListener PREFERENCE_KEY_TOGGLE = new EngineLoadToggleListener(1);
	public final int kind;

	public EngineLoadToggleListener(int kind)
	{
		this.kind = kind;
	}

	@Override
	public final void onCheckedChanged(CompoundButton c, boolean isChecked)
	{
		switch(kind)
		{
			case 0:
				AppPreferences.getInstance().preferences.edit().putBoolean("Engine Load", isChecked).apply();
				break;

			default:
				AppPreferences.getInstance().putBoolean(PrefKeys.switchKey, isChecked);
				break;
		}
	}
}

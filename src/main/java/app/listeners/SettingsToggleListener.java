/*
 * Saves a gauge switch's checked state as a boolean preference, with mode picking the key: 0 is
 * ambient air temperature, 1 is throttle position, and any other value is the wideband air/fuel
 * ratio.
 */
package app.listeners;

import android.widget.CompoundButton;

import prefs.AppPreferences;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * The three shared instances cover modes 0 to 2. A new instance with mode 3 or higher also
     * writes the wideband key.
     */
    public static final SettingsToggleListener AMBIENT_AIR_TEMPERATURE_LISTENER = new SettingsToggleListener(0);
    public static final SettingsToggleListener THROTTLE_POSITION_LISTENER = new SettingsToggleListener(1);
    public static final SettingsToggleListener WIDEBAND_LISTENER = new SettingsToggleListener(2);

    public final int mode;

    public SettingsToggleListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                // apply() updates the in-memory value at once and writes it to disk later.
                AppPreferences.getInstance().preferences.edit().putBoolean("Ambient Air Temperature", isChecked).apply();
                return;
            case 1:
                AppPreferences.getInstance().preferences.edit().putBoolean("Throttle Position", isChecked).apply();
                return;
            default:
                AppPreferences.getInstance().preferences.edit().putBoolean("Wideband Air/Fuel Ratio", isChecked).apply();
                return;
        }
    }
}

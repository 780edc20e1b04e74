/*
 * Stores a sensor switch's checked state as a boolean preference, with the key chosen by mode: 0
 * writes the barometric pressure key, and any other mode writes the engine oil temperature key.
 */
package app.listeners;

import android.widget.CompoundButton;

import prefs.AppPreferences;

public final class SensorToggleListener2 implements CompoundButton.OnCheckedChangeListener {

    /**
     * These shared instances hold no per-view state, so one listener can serve every switch of the
     * same kind.
     */
    public static final SensorToggleListener2 BAROMETRIC_LISTENER = new SensorToggleListener2(0);
    public static final SensorToggleListener2 ENGINE_OIL_LISTENER = new SensorToggleListener2(1);

    public final int mode;

    public SensorToggleListener2(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                AppPreferences.getInstance().preferences.edit().putBoolean("Barometric Pressure", isChecked).apply();
                return;
            default:
                AppPreferences.getInstance().preferences.edit().putBoolean("Engine oil temperature", isChecked).apply();
                return;
        }
    }

}

/*
 * Handles two SettingsActivity clicks, chosen by action. Action 0 runs the activity's back
 * handling. Any other value switches the speed, distance and speed limit units to metric and
 * updates the matching check icons and the subtitle.
 */
package app.listeners;

import android.view.View;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.SettingsActivity;

import prefs.AppPreferences;

public final class SettingsClickListener implements View.OnClickListener {

    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                // Each unit is written first, then its pair of icons is set so the metric icon
                // shows checked and the other unchecked. SettingsSaveListener's default case does
                // the same for miles.
                AppPreferences.getInstance().preferences.edit().putString("SpeedUnit", "km/h").apply();
                activity.binding.leadingIconD.setImageDrawable(activity.getResources().getDrawable(R.drawable.check));
                activity.binding.leadingIconF.setImageDrawable(activity.getResources().getDrawable(R.drawable.unckecked));
                AppPreferences.getInstance().preferences.edit().putString("DistanceUnit", "km").apply();
                activity.binding.leadingIconC.setImageDrawable(activity.getResources().getDrawable(R.drawable.check));
                activity.binding.leadingIconE.setImageDrawable(activity.getResources().getDrawable(R.drawable.unckecked));
                AppPreferences.getInstance().preferences.edit().putString("SpeedLiimitUnit", "km/h").apply();
                // The subtitle reads back the unit that was just applied, so it shows km/h.
                activity.binding.subtitleText.setText(AppPreferences.getInstance().preferences.getString("SpeedLiimitUnit", "km/h"));
        }
    }
}

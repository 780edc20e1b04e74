/*
 * Handles SettingsActivity clicks, chosen by action. Action 0 switches to metric: if the stored
 * speed limit unit was m/h, it first converts the typed limit to km/h, then writes the metric
 * units and updates the icons and subtitle. Any other action toggles the speed limit alarm
 * preference and its check icon.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.SettingsActivity;

import prefs.AppPreferences;

public final class SettingsUnitListener implements View.OnClickListener {

    public final int action;
    public final SettingsActivity activity;

    public SettingsUnitListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0:
                try {

                    // The conversion runs only when the stored unit is m/h, so pressing this while
                    // already on km/h leaves the field unchanged.
                    if (AppPreferences.getInstance().preferences.getString("SpeedLiimitUnit", "km/h").equalsIgnoreCase("m/h")) {
                        EditText editText = this.activity.binding.inputEditText;

                        // Integer.parseInt throws NumberFormatException for empty or non-integer
                        // text, including decimals such as 55.5. The catch below then skips every
                        // later step, so no unit is changed.
                        double limit = Integer.parseInt(this.activity.binding.inputEditText.getText().toString());
                        // The limit is multiplied by 1.6 and cut at the decimal point, which
                        // truncates rather than rounds: 50 gives 80.0 and becomes 80, and 63 gives
                        // 100.8 and becomes 100.
                        String converted = String.valueOf(limit * 1.6d).substring(0, String.valueOf(1.6d * Integer.parseInt(this.activity.binding.inputEditText.getText().toString())).indexOf("."));
                        editText.setText(converted);
                    }


                    AppPreferences.getInstance().preferences.edit().putString("SpeedUnit", "km/h").apply();

                    activity.binding.leadingIconD.setImageDrawable(activity.getResources().getDrawable(R.drawable.check));
                    activity.binding.leadingIconF.setImageDrawable(activity.getResources().getDrawable(R.drawable.unckecked));

                    AppPreferences.getInstance().preferences.edit().putString("DistanceUnit", "km").apply();


                    activity.binding.leadingIconC.setImageDrawable(activity.getResources().getDrawable(R.drawable.check));
                    activity.binding.leadingIconE.setImageDrawable(activity.getResources().getDrawable(R.drawable.unckecked));
                    AppPreferences.getInstance().preferences.edit().putString("SpeedLiimitUnit", "km/h").apply();

                    activity.binding.subtitleText.setText(AppPreferences.getInstance().preferences.getString("SpeedLiimitUnit", "km/h"));
                }
                catch (NumberFormatException e) {
                    Toast.makeText(activity, "Invalid Input", Toast.LENGTH_SHORT).show();
                }

                return;
            default:
                // A missing key reads as true, so the first click turns the alarm off and shows
                // the unchecked icon.
                if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm", true)) {


                    AppPreferences.getInstance().preferences.edit().putBoolean("SpeedLimitAlarm", false).apply();

                    activity.binding.leadingIconG.setImageDrawable(activity.getResources().getDrawable(R.drawable.unckecked));
                    return;
                }
                AppPreferences.getInstance().preferences.edit().putBoolean("SpeedLimitAlarm", true).apply();

                activity.binding.leadingIconG.setImageDrawable(activity.getResources().getDrawable(R.drawable.check));
        }
    }



}

/*
 * Converts the speed limit typed on the speed-limit screen whenever the user switches between
 * kilometres and miles per hour. It also records the chosen unit on the activity and logs an
 * analytics event.
 */
package app.listeners;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.SpeedLimitActivity;

import analytics.Analytics;

public final class SpeedUnitListener implements RadioGroup.OnCheckedChangeListener {
    public final SpeedLimitActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, final int checkedId) {
        EditText input;
        String value;
        try {
            // Converts the entered limit to the newly selected unit
            if (checkedId == R.id.kmph_unit) {
                activity.speedUnit = "km/h";
                Analytics.getInstance().logEvent("KM_PER_HOUR_SELECTED", "SpeedLimitActivity");
                // Kilometre values are rounded to the nearest whole number, for example 50 × 1.6 =
                // 80.0 gives 80, and 31 × 1.6 = 49.6 gives 50.
                int converted = (int) Math.round(Integer.parseInt(activity.binding.speedLimitInput.getText().toString()) * 1.6);
                input = activity.binding.speedLimitInput;
                value = String.valueOf(converted);
            } else if (checkedId == R.id.mph_unit) {
                activity.speedUnit = "m/h";
                Analytics.getInstance().logEvent("Miles_PER_HOUR_SELECTED", "SpeedLimitActivity");
                input = activity.binding.speedLimitInput;
                // Miles are truncated instead of rounded. For example, 100 / 1.6 = 62.5 becomes
                // "62" by cutting the text at the decimal point.
                String converted = String.valueOf(Integer.parseInt(input.getText().toString()) / 1.6);
                value = converted.substring(0, converted.indexOf("."));
            } else {
                // An id that matches neither unit leaves the unit and the text unchanged.
                return;
            }
            input.setText(value);
        } catch (NumberFormatException e) {
            Toast.makeText(activity, "Invalid Input", Toast.LENGTH_SHORT).show();
        }
    }

    public SpeedUnitListener(final SpeedLimitActivity activity) {
        this.activity = activity;
    }
}

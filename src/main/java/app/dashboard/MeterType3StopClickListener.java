/*
 * Same stop sequence for DashboardFragment2: the trip icon becomes start_5, saveTrip runs,
 * loadedDialog closes, timerTick is removed from timerHandler and trip_started is set false.
 */
package app.dashboard;

import android.view.View;

import com.ax.fancydashboard.speedometer.R;
import prefs.AppPreferences;

public class MeterType3StopClickListener implements View.OnClickListener {
    public final DashboardFragment2 fragment;

    public MeterType3StopClickListener(DashboardFragment2 dashboardFragment2) {
        fragment = dashboardFragment2;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.ivStartEndTrip.setImageDrawable(fragment.requireActivity()
                .getResources().getDrawable(R.drawable.start_5));
        fragment.saveTrip();
        fragment.loadedDialog.dismiss();
        fragment.timerHandler.removeCallbacks(fragment.timerTick);
        // The preference is cleared last, after the save and the dialog dismissal have run.
        AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", false).commit();
    }
}

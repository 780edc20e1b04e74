/*
 * Ends a trip on DashboardFragment: it resets the trip icon to start, saves the trip, closes
 * loadedDialog, stops the duration updates and clears trip_started.
 */
package app.dashboard;

import android.view.View;

import com.ax.fancydashboard.speedometer.R;
import prefs.AppPreferences;

public class MeterType1StopClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;

    public MeterType1StopClickListener(DashboardFragment dashboardFragment) {
        fragment = dashboardFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.startEndTripIcon.setImageDrawable(fragment.requireActivity()
                .getResources().getDrawable(R.drawable.start));
        fragment.saveTrip();
        fragment.loadedDialog.dismiss();
        fragment.handler.removeCallbacks(fragment.durationUpdater);
        // commit writes synchronously, so trip_started is false on disk before onClick returns.
        AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", false).commit();
    }
}

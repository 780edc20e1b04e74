/*
 * Ends a running trip on click. It restores the start icon, saves through saveTripAndFinish,
 * closes endTripDialog, removes pending durationUpdater posts from uiHandler and records
 * trip_started as false.
 */
package app.dashboard;

import android.view.View;

import com.ax.fancydashboard.speedometer.R;

import prefs.AppPreferences;

public class StartTripClickListener implements View.OnClickListener {
    public final TripMeterFragment fragment;

    public StartTripClickListener(TripMeterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * endTripDialog must be non-null here, or the dismiss throws after the trip has already been
     * saved.
     */
    @Override
    public void onClick(View v) {
        // Change icon back to start
        fragment.binding.ivStartEndTrip.setImageDrawable(fragment.requireActivity().getResources().getDrawable(R.drawable.start));
        // Call Save Trip Method
        fragment.saveTripAndFinish();
        // Dialog Dismiss
        fragment.endTripDialog.dismiss();
        // Handler End
        fragment.uiHandler.removeCallbacks(fragment.durationUpdater);
        // Preference change
        AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", false).apply();
    }
}

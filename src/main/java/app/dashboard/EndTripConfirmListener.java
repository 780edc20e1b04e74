/*
 * Ends a running trip on the type 2 meter once the user confirms it: the toggle icon goes back to
 * start, the trip is saved, the dialog closed, the duration updater stopped and trip_started
 * cleared.
 */
package app.dashboard;

import android.view.View;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;

import prefs.AppPreferences;

public class EndTripConfirmListener implements android.view.View.OnClickListener {
    public final MeterType2Fragment fragment;

    @Override
    public void onClick(View v) {
        this.fragment.binding.icon16.setImageDrawable(this.fragment.requireActivity().getResources().getDrawable(R.drawable.start));
        this.fragment.saveTrip();
        this.fragment.alertDialog.dismiss();
        this.fragment.handler.removeCallbacks(this.fragment.durationUpdater);
        // With trip_started false, the next toggle click takes the start-trip path in
        // MeterTripToggleListener.
        AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", false).apply();
    }

    public EndTripConfirmListener(final MeterType2Fragment meterType2Fragment) {
        this.fragment = meterType2Fragment;
    }
}

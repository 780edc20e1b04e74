/*
 * Ends a running trip when clicked: it swaps the extra icon back to the start image, saves the
 * trip and closes the popup. It also cancels pending tickRunnable posts on the fragment's handler
 * and stores trip_started as false.
 */
package app.dashboard;

import android.view.View;

import com.ax.fancydashboard.speedometer.R;

import prefs.AppPreferences;

public class TripStartClickListener implements View.OnClickListener
{
    public final MeterType5Fragment fragment;

    public TripStartClickListener(MeterType5Fragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.binding.iconExtraIv.setImageDrawable(fragment.requireActivity().getResources().getDrawable(R.drawable.start_5));
        fragment.saveTrip();
        fragment.popupDialog.dismiss();
        fragment.handler.removeCallbacks(fragment.tickRunnable);
        AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", false).apply();
    }
}

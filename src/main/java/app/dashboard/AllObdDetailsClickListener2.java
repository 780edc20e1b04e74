/*
 * Opens the live OBD data screen when a view on the type 5 meter is clicked, handing a new
 * ObdLiveDataFragment to the hosting MainDashboardActivity under the tag "AllObdDetailsFragment".
 */
package app.dashboard;

import android.view.View;

import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;

public class AllObdDetailsClickListener2 implements android.view.View.OnClickListener {
    public final MeterType5Fragment fragment;

    @Override
    public void onClick(View view) {
        // requireActivity throws if the fragment is no longer attached, so the cast and the screen
        // change only happen while it is attached.
        MainDashboardActivity mainDashboardActivity = (MainDashboardActivity) this.fragment.requireActivity();
        if (mainDashboardActivity != null) {
            mainDashboardActivity.showFullScreenFragment(new ObdLiveDataFragment(), "AllObdDetailsFragment");
        }
    }

    public AllObdDetailsClickListener2(final MeterType5Fragment meterType5Fragment) {
        this.fragment = meterType5Fragment;
    }
}

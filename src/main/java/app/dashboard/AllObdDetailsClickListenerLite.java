package app.dashboard;

import android.view.View;

import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;

public class AllObdDetailsClickListenerLite implements View.OnClickListener {

    public final DashboardFragment fragment;

    public AllObdDetailsClickListenerLite(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens the live OBD data screen under the tag "AllObdDetailsFragment"; does nothing when
        // fragment.requireActivity() returns null.
        MainDashboardActivity activity = (MainDashboardActivity) fragment.requireActivity();
        if (activity != null) {
            activity.showFullScreenFragment(new ObdLiveDataFragment(), "AllObdDetailsFragment");
        }
    }
}

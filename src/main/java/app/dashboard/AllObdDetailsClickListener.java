package app.dashboard;

import android.view.View;

import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;

public class AllObdDetailsClickListener implements View.OnClickListener {

    public final DashboardFragment2 fragment;

    public AllObdDetailsClickListener(DashboardFragment2 fragment) {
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

/*
 * Opens TroubleCodesFragment full screen through the hosting MainDashboardActivity, but only when
 * an OBD device address is stored; otherwise it asks the user to connect first.
 */
package app.dashboard;

import android.view.View;
import android.widget.Toast;

import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;
import prefs.AppPreferences;

public class TroubleCodesClickListener2 implements View.OnClickListener {
    public final TripMeterFragment fragment;

    public TroubleCodesClickListener2(TripMeterFragment tripMeterFragment) {
        fragment = tripMeterFragment;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the fragment to be hosted by MainDashboardActivity; any other activity
        // throws ClassCastException here.
        MainDashboardActivity activity = (MainDashboardActivity) fragment.requireActivity();
        if (activity != null) {
            // The "0" default means no device address is stored.
            if (AppPreferences.getInstance().preferences.getString("ObdDeviceAddress", "0")
                    .equalsIgnoreCase("0")) {
                Toast.makeText(activity, "Please connect to OBD Device first",
                        Toast.LENGTH_SHORT).show();
            } else {
                activity.showFullScreenFragment(new TroubleCodesFragment(),
                        "TroubleCodesFragment");
            }
        }
    }
}

/*
 * Click handler that opens the trouble codes screen full screen under the tag
 * TroubleCodesFragment, but only once an OBD device address has been saved.
 */
package app.dashboard;

import android.view.View;
import android.widget.Toast;

import prefs.AppPreferences;

import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;

public class TroubleCodesClickListener implements View.OnClickListener {

    public final DashboardFragment2 fragment;

    public TroubleCodesClickListener(DashboardFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when fragment.requireActivity() returns null.
        MainDashboardActivity activity = (MainDashboardActivity) fragment.requireActivity();
        if (activity != null) {
            // A missing ObdDeviceAddress reads as "0", the same as a stored "0", so both count as
            // no device and show a toast instead.
            if (AppPreferences.getInstance().preferences.getString("ObdDeviceAddress", "0").equalsIgnoreCase("0")) {
                Toast.makeText(activity, "Please connect to OBD Device first", Toast.LENGTH_SHORT)
                        .show();
            } else {
                activity.showFullScreenFragment(new TroubleCodesFragment(), "TroubleCodesFragment");
            }
        }
    }
}

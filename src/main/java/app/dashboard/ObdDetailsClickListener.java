/*
 * Opens a full-screen ObdLiveDataFragment through MainDashboardActivity when an OBD device address
 * is saved, and otherwise shows a short toast.
 */
package app.dashboard;

import android.view.View;
import android.widget.Toast;

import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;

import prefs.AppPreferences;

public class ObdDetailsClickListener implements View.OnClickListener {
    public final TripMeterFragment fragment;

    public ObdDetailsClickListener(TripMeterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the hosting activity to be a MainDashboardActivity; any other activity
        // throws ClassCastException.
        MainDashboardActivity activity = (MainDashboardActivity) fragment.requireActivity();
        if (activity != null) {
            // A stored address of "0", which is also the default when none is saved, counts as no
            // device.
            if (AppPreferences.getInstance().preferences.getString("ObdDeviceAddress", "0").equalsIgnoreCase("0")) {
                Toast.makeText(activity, "Please connect to OBD Device first", Toast.LENGTH_SHORT).show();
            } else {
                ObdLiveDataFragment liveDataFragment = new ObdLiveDataFragment();
                // A new fragment is built on every click and handed over with the tag
                // "AllObdDetailsFragment".
                activity.showFullScreenFragment(liveDataFragment, "AllObdDetailsFragment");
            }
        }
    }
}

/*
 * Opens the trouble codes screen from the type 5 meter, but only once an OBD device has been
 * saved; while the ObdDeviceAddress preference is missing or "0", a short toast is shown instead.
 */
package app.dashboard;

import android.view.View;
import android.widget.Toast;

import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;

import prefs.AppPreferences;

public class TroubleCodesClickListener3 implements android.view.View.OnClickListener {
    public final MeterType5Fragment fragment;

    @Override
    public void onClick(View v) {
        MainDashboardActivity mainDashboardActivity = (MainDashboardActivity) this.fragment.requireActivity();
        if (mainDashboardActivity != null) {
            // Comparing with "0" matches both a missing key, which reads as the default "0", and a
            // stored "0".
            if (AppPreferences.getInstance().preferences.getString("ObdDeviceAddress", "0").equalsIgnoreCase("0")) {
                Toast.makeText(mainDashboardActivity, "Please connect to OBD Device first", Toast.LENGTH_SHORT).show();
            } else {
                mainDashboardActivity.showFullScreenFragment(new TroubleCodesFragment(), "TroubleCodesFragment");
            }
        }
    }

    public TroubleCodesClickListener3(final MeterType5Fragment meterType5Fragment) {
        this.fragment = meterType5Fragment;
    }
}

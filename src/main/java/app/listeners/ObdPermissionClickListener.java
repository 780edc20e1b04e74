/*
 * Whichever dialog button is pressed, asks for the OBD screen's required permissions with request
 * code 101; the outcome arrives in that activity's onRequestPermissionsResult under the same code.
 */
package app.listeners;

import android.content.DialogInterface;

import com.ax.fancydashboard.speedometer.activities.OBDConnectionActivity;

public class ObdPermissionClickListener implements DialogInterface.OnClickListener {

    public final OBDConnectionActivity activity;

    public ObdPermissionClickListener(OBDConnectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(
            DialogInterface dialog,
            int which
    ) {
        androidx.core.app.ActivityCompat.requestPermissions(
                activity,
                activity.getRequiredPermissions(),
                101
        );
    }
}

/*
 * Closes the MainDashboardActivity's trip-end dialog on click; kind 0 and every other kind run the
 * same dismiss, so the kind value does not change what happens.
 */
package app.listeners;

import android.view.View;

import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;

public final class MainDashboardDismissListener implements View.OnClickListener {

    public final int kind;
    public final MainDashboardActivity activity;

    public MainDashboardDismissListener(MainDashboardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                activity.tripEndDialog.dismiss();
                break;
            }
            default:
                activity.tripEndDialog.dismiss();
                break;
        }
    }
}

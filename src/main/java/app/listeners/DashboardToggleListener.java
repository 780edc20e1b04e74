/*
 * Handles checked-change events for three screens, chosen by kind. Kinds 0 and the default move a
 * manually tracked radio selection: check the new button, uncheck the previous selectedRadio,
 * record it, log analytics and refresh the list. Kind 1 guards the path to the OBD connection
 * screen. It first requires a Bluetooth adapter, then asks for confirmation to end a running trip
 * before leaving, or navigates straight away when no trip is running.
 */
package app.listeners;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.DashboardsActivity;
import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;
import com.ax.fancydashboard.speedometer.activities.OBDConnectionActivity;

import analytics.Analytics;
import prefs.AppPreferences;
import ui.dashboard.DashboardsFragment;

public final class DashboardToggleListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which of the handlers below this instance serves
    public final int kind;
    public final Object target;

    public DashboardToggleListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            case 0:
                DashboardsActivity dashboardsActivity = (DashboardsActivity) target;
                // The branch acts only when the selection changes. Re-selecting the current option
                // is a no-op, and the checked argument is ignored.
                if (dashboardsActivity.selectedRadio != dashboardsActivity.binding.radioOption1) {

                    dashboardsActivity.binding.radioOption1.setChecked(true);
                    // The previous button is unchecked and selectedRadio is reassigned, so later
                    // events compare against this choice.
                    dashboardsActivity.selectedRadio.setChecked(false);
                    dashboardsActivity.selectedRadio = dashboardsActivity.binding.radioOption1;
                    Analytics.getInstance().logEvent("DashbaordsActivity_Featured_Dashboards", "DashbaordsActivity");
                    dashboardsActivity.updateAdapter();
                }
                break;
            case 1:
                MainDashboardActivity mainDashboardActivity = (MainDashboardActivity) target;
                // getDefaultAdapter returns null on hardware without Bluetooth. In that case only
                // a toast is shown, and no dialog or navigation follows.
                if (BluetoothAdapter.getDefaultAdapter() == null) {
                    Toast.makeText(mainDashboardActivity, "Device does not support bluetooth connection", Toast.LENGTH_SHORT).show();
                } else {
                    // The trip flag defaults to false when it is unset.
                    if (AppPreferences.getInstance().preferences.getBoolean("trip_started", false)) {
                        View dialogView = LayoutInflater.from(mainDashboardActivity).inflate(R.layout.popup_end_trip, null);
                        mainDashboardActivity.tripEndDialog = new AlertDialog.Builder(mainDashboardActivity).create();
                        mainDashboardActivity.tripEndDialog.setView(dialogView);
                        mainDashboardActivity.tripEndDialog.setCanceledOnTouchOutside(true);
                        mainDashboardActivity.tripEndDialog.show();
                        TextView cancelView = dialogView.findViewById(R.id.tv_cancel);
                        TextView confirmView = dialogView.findViewById(R.id.tv_confirm_connect);
                        ((TextView) dialogView.findViewById(R.id.tv_connect)).setText("Are you sure you want to end this trip?");
                        // Unlike the switch listener, these dialog buttons use the kind-1 dismiss
                        // and save listeners.
                        cancelView.setOnClickListener(new MainDashboardDismissListener(mainDashboardActivity, 1));
                        confirmView.setOnClickListener(new MainDashboardSaveListener(mainDashboardActivity, 1));
                    } else {
                        // The "Dashboard" extra goes to the OBD connection screen, and finish()
                        // takes this screen off the back stack.
                        Intent intent = new Intent(mainDashboardActivity, OBDConnectionActivity.class);
                        intent.putExtra("activity", "Dashboard");
                        mainDashboardActivity.startActivity(intent);
                        mainDashboardActivity.finish();
                    }
                }

                break;
            default:
                // Every kind other than 0 and 1 ends up here, so the target must be a
                // DashboardsFragment.
                DashboardsFragment dashboardsFragment = (DashboardsFragment) target;
                if (dashboardsFragment.selectedRadio != dashboardsFragment.binding.rbtnGeneralSettings) {
                    dashboardsFragment.binding.rbtnGeneralSettings.setChecked(true);
                    dashboardsFragment.selectedRadio.setChecked(false);
                    dashboardsFragment.selectedRadio = dashboardsFragment.binding.rbtnGeneralSettings;
                    Analytics.getInstance().logEvent("DashbaordsActivity_My_Dashboards", "DashbaordsActivity");
                    dashboardsFragment.showDashboards();
                }
                break;
        }
    }
}

/*
 * Handles checked-change events for four screens, chosen by kind. Kinds 0 and the default move a
 * manually tracked radio selection to one option: they check it, uncheck the previous
 * selectedRadio, record it, log an analytics event and refresh the dashboard list. Kind 1 either
 * asks for confirmation to end a running trip or, with no trip running, replaces the current
 * screen with the dashboards screen. Kind 2 clears three other settings options and swaps which
 * layout sections are visible.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.DashboardsActivity;
import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;
import com.ax.fancydashboard.speedometer.activities.SettingsActivity;

import analytics.Analytics;
import prefs.AppPreferences;
import ui.dashboard.DashboardsFragment;

/**
 * Only kind 2 looks at the checked argument, so every other branch also acts when a button is
 * unchecked.
 */
public final class DashboardSwitchListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which of the handlers below this instance serves
    public final int kind;
    /**
     * The target must be a DashboardsActivity for kind 0, a MainDashboardActivity for kind 1, a
     * SettingsActivity for kind 2 and a DashboardsFragment otherwise.
     */
    public final Object target;

    public DashboardSwitchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            case 0:
                DashboardsActivity dashboardsActivity = (DashboardsActivity) target;
                // The branch acts only when the selection actually changes. Choosing the option
                // that is already selected does nothing.
                if (dashboardsActivity.selectedRadio != dashboardsActivity.binding.radioOption2) {

                    dashboardsActivity.binding.radioOption2.setChecked(true);
                    // The old button is unchecked by hand and selectedRadio is updated, so the
                    // next event compares against the new choice.
                    dashboardsActivity.selectedRadio.setChecked(false);
                    dashboardsActivity.selectedRadio = dashboardsActivity.binding.radioOption2;
                    Analytics.getInstance().logEvent("DashbaordsActivity_Free_Dashboards", "DashbaordsActivity");
                    dashboardsActivity.updateAdapter();
                }
                break;

            case 1:
                MainDashboardActivity mainDashboardActivity = (MainDashboardActivity) target;
                // The trip flag defaults to false when it is unset, which leads to the plain
                // navigation path.
                if (AppPreferences.getInstance().preferences.getBoolean("trip_started", false)) {
                    View dialogView = LayoutInflater.from(mainDashboardActivity).inflate(R.layout.popup_end_trip, null);
                    // A new dialog replaces whatever tripEndDialog previously referred to on the
                    // activity.
                    mainDashboardActivity.tripEndDialog = new AlertDialog.Builder(mainDashboardActivity).create();
                    mainDashboardActivity.tripEndDialog.setView(dialogView);
                    mainDashboardActivity.tripEndDialog.setCanceledOnTouchOutside(true);
                    mainDashboardActivity.tripEndDialog.show();
                    TextView cancelView = dialogView.findViewById(R.id.tv_cancel);
                    TextView confirmView = dialogView.findViewById(R.id.tv_confirm_connect);
                    ((TextView) dialogView.findViewById(R.id.tv_connect)).setText("Are you sure you want to end this trip?");
                    // The cancel and confirm buttons get kind-2 listeners built around the same
                    // activity.
                    cancelView.setOnClickListener(new ActionClickListener(mainDashboardActivity, 2));
                    confirmView.setOnClickListener(new TripActionClickListener(mainDashboardActivity, 2));
                } else {
                    // The "activity" extra carries "Dashboard" to the next screen. finish()
                    // removes this screen so Back does not return to it.
                    Intent intent = new Intent(mainDashboardActivity, DashboardsActivity.class);
                    intent.putExtra("activity", "Dashboard");
                    mainDashboardActivity.startActivity(intent);
                    mainDashboardActivity.finish();
                }
                break;

            case 2:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                // Only checking reacts. The three sibling options are cleared explicitly, so
                // exactly this one stays selected.
                if (checked) {
                    settingsActivity.binding.radioOption4.setChecked(false);
                    settingsActivity.binding.radioOption1.setChecked(false);
                    settingsActivity.binding.radioOption3.setChecked(false);

                    // Both scroll views and the footer are hidden, and footerFrame is shown in
                    // their place.
                    settingsActivity.binding.secondaryScrollView.setVisibility(View.GONE);
                    settingsActivity.binding.scrollView.setVisibility(View.GONE);
                    settingsActivity.binding.footerLayout.setVisibility(View.GONE);
                    settingsActivity.binding.footerFrame.setVisibility(View.VISIBLE);
                }
                break;

            default:
                DashboardsFragment dashboardsFragment = (DashboardsFragment) target;
                // The same change-only selection pattern as kind 0, applied to the fragment's
                // buttons. The fragment refreshes through showDashboards.
                if (dashboardsFragment.selectedRadio != dashboardsFragment.binding.rbtnObdDetails) {
                    dashboardsFragment.binding.rbtnObdDetails.setChecked(true);
                    dashboardsFragment.selectedRadio.setChecked(false);
                    dashboardsFragment.selectedRadio = dashboardsFragment.binding.rbtnObdDetails;
                    Analytics.getInstance().logEvent("DashbaordsActivity_Premium_Dashboards", "DashbaordsActivity");
                    dashboardsFragment.showDashboards();
                }
                break;
        }
    }
}

/*
 * Reacts to a compound button being checked or unchecked, and mode decides what the target is and
 * what happens. Mode 0 treats the target as a SettingsActivity: when the button is checked, it
 * unchecks three sibling radios and changes which scroll view and footers are shown. Any other
 * mode treats the target as a DashboardsFragment and moves the dashboards selection to the
 * user-settings radio.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.ax.fancydashboard.speedometer.activities.SettingsActivity;

import analytics.Analytics;
import ui.dashboard.DashboardsFragment;

public final class CheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {

    /**
     * onCheckedChanged casts this for each mode, so it must be a SettingsActivity for mode 0 and a
     * DashboardsFragment otherwise, or a ClassCastException is thrown.
     */
    public final Object target;
    public final int mode;

    public CheckedChangeListener2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.mode) {
            case 0:
                SettingsActivity activity = (SettingsActivity) this.target;
                // Unchecking does nothing here, so only a check hides the secondary scroll view
                // and both footers and shows the main scroll view.
                if (isChecked) {
                    activity.binding.radioOption1.setChecked(false);
                    activity.binding.radioOption2.setChecked(false);
                    activity.binding.radioOption4.setChecked(false);
                    activity.binding.secondaryScrollView.setVisibility(View.GONE);
                    activity.binding.footerFrame.setVisibility(View.GONE);
                    activity.binding.scrollView.setVisibility(View.VISIBLE);
                    activity.binding.footerLayout.setVisibility(View.GONE);
                    activity.binding.scrollView.setVisibility(View.VISIBLE);
                }
                return;
            default:
                DashboardsFragment fragment = (DashboardsFragment) this.target;
                // selectedRadio holds the checked radio. The comparison makes the event and the
                // reload run once per switch, whatever isChecked is.
                if (fragment.selectedRadio != fragment.binding.rbtnUserSettings) {
                    fragment.binding.rbtnUserSettings.setChecked(true);

                    fragment.selectedRadio.setChecked(false);
                    fragment.selectedRadio = fragment.binding.rbtnUserSettings;
                    Analytics.getInstance().logEvent("DashbaordsActivity_Featured_Dashboards", "DashbaordsActivity");

                    fragment.showDashboards();
                }
        }
    }
}

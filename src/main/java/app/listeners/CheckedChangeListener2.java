package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.ax.fancydashboard.speedometer.activities.SettingsActivity;

import analytics.Analytics;
import ui.dashboard.DashboardsFragment;

/**
 * target is cast according to mode. Mode 0 expects a SettingsActivity; any other mode expects a
 * DashboardsFragment. A mismatch throws ClassCastException.
 */
public final class CheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {

    public final Object target;
    public final int mode;

    public CheckedChangeListener2(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.mode) {
            case 0:
                SettingsActivity activity = (SettingsActivity) this.target;
                int defaultCode = SettingsActivity.defaultCode;
                // Unchecking does nothing. Checking option one unchecks the other three buttons
                // and shows only option one's layouts, making the four behave as a radio group.
                if (isChecked) {
                    activity.binding.optionTwoButton.setChecked(false);
                    activity.binding.optionThreeButton.setChecked(false);
                    activity.binding.optionFourButton.setChecked(false);
                    activity.binding.optionTwoLayout.setVisibility(View.GONE);
                    activity.binding.optionThreeLayout.setVisibility(View.GONE);
                    activity.binding.optionOneLayout.setVisibility(View.VISIBLE);
                    activity.binding.optionFourLayout.setVisibility(View.GONE);
                    activity.binding.optionOneExtraLayout.setVisibility(View.VISIBLE);
                }
                return;
            default:
                DashboardsFragment fragment = (DashboardsFragment) this.target;
                // freeRadio holds the selected radio. The comparison makes the event and the
                // reload run once per switch, whatever isChecked is.
                if (fragment.freeRadio != fragment.binding.rbtnUserSettings) {
                    fragment.binding.rbtnUserSettings.setChecked(true);

                    fragment.freeRadio.setChecked(false);
                    fragment.freeRadio = fragment.binding.featuredRadio;
                    Analytics.getInstance().logEvent("DashbaordsActivity_Featured_Dashboards", "DashbaordsActivity");

                    fragment.showDashboards();
                }
        }
    }
}

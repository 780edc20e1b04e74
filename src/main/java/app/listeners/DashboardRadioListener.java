package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.ax.fancydashboard.speedometer.activities.DashboardsActivity;
import com.ax.fancydashboard.speedometer.activities.SettingsActivity;

import analytics.Analytics;
import androidx.appcompat.app.AppCompatActivity;

/*
 * Kind(ID): Class
 * 0: DashboardsActivity
 * other: SettingsActivity
 */
public final class DashboardRadioListener implements CompoundButton.OnCheckedChangeListener
{
	/**
	 * The constructor takes an AppCompatActivity, but each case casts target to a concrete activity. The wrong
	 * pairing throws ClassCastException.
	 */
	public final Object target;
	public final int kind;

	public DashboardRadioListener(AppCompatActivity target, int kind)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		switch(kind)
		{
			case 0:
				DashboardsActivity dashboardsActivity = (DashboardsActivity) this.target;
				// isChecked is ignored, and this guard alone decides. selectedRadio is
				// reassigned only after the old button is unchecked. A listener fired by that
				// setChecked(false) therefore still sees its own button as selected and does
				// nothing.
				if(dashboardsActivity.selectedRadio != dashboardsActivity.binding.radioOption3)
				{
					dashboardsActivity.binding.radioOption3.setChecked(true);
					dashboardsActivity.selectedRadio.setChecked(false);
					dashboardsActivity.selectedRadio = dashboardsActivity.binding.radioOption3;
					Analytics.getInstance().logEvent("DashbaordsActivity_My_Dashboards","DashbaordsActivity");
					dashboardsActivity.updateAdapter();
				}
				break;

			default:
				SettingsActivity activity = (SettingsActivity) this.target;
				// Only the checked event acts, and unchecking leaves the layouts as they are.
				// Option four is shown while the other options are hidden and unchecked.
				if(isChecked)
				{
					activity.binding.radioOption1.setChecked(false);
					activity.binding.radioOption3.setChecked(false);
					activity.binding.radioOption2.setChecked(false);
					activity.binding.footerLayout.setVisibility(View.VISIBLE);
					activity.binding.secondaryScrollView.setVisibility(View.GONE);
					activity.binding.scrollView.setVisibility(View.GONE);
					activity.binding.footerFrame.setVisibility(View.GONE);
					activity.binding.footerLayout.setVisibility(View.VISIBLE);
				}
		}
	}
}

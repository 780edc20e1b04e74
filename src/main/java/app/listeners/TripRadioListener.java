/*
 * Reacts to radio-button changes on two screens, picked by kind. On the dashboards screen it moves
 * the selection to the premium option and refreshes the list. On the main dashboard it asks the
 * user to confirm ending a running trip; with no trip running, it opens settings and closes the
 * dashboard.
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
import androidx.appcompat.app.AppCompatActivity;
import prefs.AppPreferences;

/*
 * Kind(ID): Class
 * 0: DashboardsActivity
 * other: MainDashboardActivity
 */
public final class TripRadioListener implements CompoundButton.OnCheckedChangeListener
{
	/**
	 * The constructor takes an AppCompatActivity, but each case casts target to a concrete activity. The wrong
	 * pairing throws ClassCastException.
	 */
	public final Object target;
	/**
	 * 0 selects the dashboards-screen branch; any other value expects a MainDashboardActivity.
	 */
	public final int kind;

	public TripRadioListener(AppCompatActivity target, int kind)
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
				DashboardsActivity dashboardsActivity = (DashboardsActivity) target;

				// isChecked is ignored, and this guard alone decides. Unchecking the old button
				// happens before selectedRadio moves, so a listener fired by that change
				// still sees its own button as selected.
				if(dashboardsActivity.selectedRadio != dashboardsActivity.binding.radioOption4)
				{
					dashboardsActivity.binding.radioOption4.setChecked(true);
					dashboardsActivity.selectedRadio.setChecked(false);
					dashboardsActivity.selectedRadio = dashboardsActivity.binding.radioOption4;
					Analytics.getInstance().logEvent("DashbaordsActivity_Premium_Dashboards","DashbaordsActivity");
					dashboardsActivity.updateAdapter();
				}
				break;

			default:
				MainDashboardActivity activity = (MainDashboardActivity) target;

				// isChecked is not read here either, so both checking and unchecking the button
				// take this path. The choice rests only on the stored trip_started flag, which is
				// false when unset.
				if(AppPreferences.getInstance().preferences.getBoolean("trip_started", false))
				{
					View dialogView = LayoutInflater.from(activity).inflate(R.layout.popup_end_trip, null);
					// The dialog is kept in tripEndDialog so that other listeners can close it;
					// ActionClickListener kind 2 dismisses it from that field.
					activity.tripEndDialog = new AlertDialog.Builder(activity).create();
					activity.tripEndDialog.setView(dialogView);
					activity.tripEndDialog.setCanceledOnTouchOutside(true);
					activity.tripEndDialog.show();
					TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
					TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm_connect);
					TextView tvHeading = dialogView.findViewById(R.id.tv_connect);
					tvHeading.setText("Are you sure you want to end this trip?");

					// tv_cancel and tv_confirm_connect must exist in popup_end_trip, or these
					// setOnClickListener calls throw NullPointerException.
					tvCancel.setOnClickListener(new ActivityClickListener(activity, 2));
					tvConfirm.setOnClickListener(new MultiClickListener(activity, 2));
				}
				else
				{
					final Intent intent = new Intent(activity, SettingsActivity.class);
					// Passes "Dashboard" under the "activity" extra, then finishes this screen so
					// it leaves the back stack.
					intent.putExtra("activity", "Dashboard");
					activity.startActivity(intent);
					activity.finish();
				}
		}
	}
}

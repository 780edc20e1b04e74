/*
 * Handles button clicks for several screens, choosing the action by the kind given at construction
 * and casting target to the class listed for that kind below. The actions are: launching source
 * selection, toggling the dashboard's bottom navigation, starting the monthly purchase, saving a
 * speed limit after a GPS check, opening the store page, dismissing an adapter's dialog, and
 * opening OBD live data once a device address is saved. A mismatched target and kind fails with
 * ClassCastException on click.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.DashboardsActivity;
import com.ax.fancydashboard.speedometer.activities.HomeActivity;
import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;
import com.ax.fancydashboard.speedometer.activities.PremiumActivity;
import com.ax.fancydashboard.speedometer.activities.SourceSelectionActivity;
import com.ax.fancydashboard.speedometer.activities.SpeedLimitActivity;
import com.ax.fancydashboard.speedometer.activities.LocationSettingsClickListener;
import com.ax.fancydashboard.speedometer.activities.TripSummaryActivity;
import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;

import analytics.Analytics;
import app.dashboard.ObdLiveDataFragment;
import dashboard.ui.DashboardAdapter;
import prefs.AppPreferences;
import ui.dashboard.NavigationFragment;

/*
 * Kind(ID): Class
 * 0: DashboardsActivity
 * 1: HomeActivity
 * 2: MainDashboardActivity
 * 3: PremiumActivity
 * 4: SpeedLimitActivity
 * 5: TripSummaryActivity
 * 6: DashboardAdapter
 * 7: MeterType2Fragment
 * other: NavigationFragment
 */
public final class ButtonClickListener implements View.OnClickListener
{
	/**
	 * Object the action runs on; which class it must be depends on kind.
	 */
	public final Object target;
	/**
	 * Chooses the branch. Any value other than 0 to 7 is treated as a NavigationFragment target.
	 */
	public final int kind;

	public ButtonClickListener(Object target, int kind)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view)
	{
		switch(kind)
		{
			case 0:
				DashboardsActivity activity = ((DashboardsActivity) target);
				final Intent sourceIntent = new Intent(activity, SourceSelectionActivity.class);
				Analytics.getInstance().logEvent("DashbaordsActivity_Skip", "DashbaordsActivity");
				activity.startActivity(sourceIntent);
				break;

			case 1:
				((HomeActivity) target).exitDialog.dismiss();
				break;

			case 2:
				MainDashboardActivity mainActivity = ((MainDashboardActivity) target);

				// Shows or hides the bottom navigation depending on its current state. An
				// INVISIBLE bar matches neither check, and the click then does nothing.
				if(mainActivity.binding.bottomNavView.getVisibility() == View.VISIBLE)
				{
					mainActivity.slideDown(mainActivity.binding.bottomNavView);
					Analytics.getInstance().logEvent("SlideDown_Clicked","MainDashboardActivity");
				}
				else if(mainActivity.binding.bottomNavView.getVisibility() == View.GONE)
				{
					mainActivity.slideUp(mainActivity.binding.bottomNavView);
					Analytics.getInstance().logEvent("SlideUp_Clicked","MainDashboardActivity");
				}
				break;

			case 3:
				PremiumActivity premiumActivity = ((PremiumActivity) target);
				Analytics.getInstance().logEvent("OneMonthSubscription_Clicked","PremiumActivity");
				premiumActivity.launchPurchase("android.ax.fancydashboard.subscribe.month");
				break;

			case 4:
				SpeedLimitActivity speedLimitActivity = ((SpeedLimitActivity) target);
				Analytics.getInstance().logEvent("Set_Button","SpeedLimitActivity");

				try
				{
					// A thrown provider query leaves initialized at its earlier value.
					speedLimitActivity.initialized = speedLimitActivity.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
				}
				catch(Exception ignored)
				{}

				if(!speedLimitActivity.initialized)
				{
					androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(speedLimitActivity);
					builder.setMessage(R.string.gps_network_not_enabled);
					builder.setPositiveButton(R.string.open_location_settings, new LocationSettingsClickListener(speedLimitActivity));
					builder.show();
				}
				else
				{
					// Both values are stored as strings: the unit held by the activity, and the
					// limit exactly as typed with no number check, so empty input is stored as an
					// empty string.
					AppPreferences.getInstance().preferences.edit().putString("SpeedLiimitUnit", speedLimitActivity.speedUnit).apply();
					AppPreferences.getInstance().preferences.edit().putString("SpeedLiimit", speedLimitActivity.binding.speedLimitInput.getText().toString()).apply();
					final Intent dashboardIntent = new Intent(speedLimitActivity, MainDashboardActivity.class);
					speedLimitActivity.startActivity(dashboardIntent);
					speedLimitActivity.finish();
				}

				break;

			case 5:
				TripSummaryActivity summaryActivity = ((TripSummaryActivity) target);
				// Tries the store app's market: URI first. If no activity can handle it,
				// startActivity throws ActivityNotFoundException and the web store page opens
				// instead.
				final Uri marketUri = Uri.parse("market://details?id=" + summaryActivity.getPackageName());
				Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
				// NO_HISTORY keeps the store out of the history stack, and NEW_DOCUMENT with
				// MULTIPLE_TASK opens it as a separate task.
				marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

				try
				{
					summaryActivity.startActivity(marketIntent);
				}
				catch(ActivityNotFoundException e)
				{
					summaryActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + summaryActivity.getPackageName())));
				}
				break;

			case 6:
				DashboardAdapter adapter = ((DashboardAdapter) target);
				// Closes the dialog held by the adapter; that field must already hold a dialog
				// when this button is clicked.
				adapter.dialog.dismiss();
				break;

			case 7:
				MeterType2Fragment meter = ((MeterType2Fragment) target);
				MainDashboardActivity dashboardActivity = (MainDashboardActivity) meter.requireActivity();

				if(dashboardActivity != null)
				{
					// An address equal to the default "0" means no OBD device has been saved, so
					// the user is told to connect first instead of opening live data.
					if(AppPreferences.getInstance().preferences.getString("ObdDeviceAddress", "0").equalsIgnoreCase("0"))
					{
						Toast.makeText(dashboardActivity, "Please connect to OBD Device first", Toast.LENGTH_SHORT).show();
					}
					else
					{
						ObdLiveDataFragment fragment = new ObdLiveDataFragment();
						dashboardActivity.showFullScreenFragment(fragment, "AllObdDetailsFragment");
					}
				}
				break;

			default:
				// Same store-page flow as the trip summary branch, but it uses the fragment's
				// stored context and logs a rate event first.
				Context context = ((NavigationFragment) target).context;
				final Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				Analytics.getInstance().logEvent("RateUs_Clicked", "HomeActivity");
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

				try
				{
					context.startActivity(intent);
				}
				catch(ActivityNotFoundException e)
				{
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
				}
		}
	}
}

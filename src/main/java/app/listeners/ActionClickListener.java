/*
 * Dispatches clicks for several screens through one listener class. The constructor pairs a target
 * object with an integer kind, and onClick switches on kind and casts target to the class that the
 * table below assigns to it. Branches dismiss dialogs, finish or leave screens, start a purchase,
 * switch the settings to miles, or check GPS before opening the main dashboard. Only some branches
 * log analytics events. A target whose runtime class differs from its kind's entry fails with
 * ClassCastException when clicked, not at construction.
 */
package app.listeners;

import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.Toast;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.AboutUsActivity;
import com.ax.fancydashboard.speedometer.activities.HomeActivity;
import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;
import com.ax.fancydashboard.speedometer.activities.OBDConnectionActivity;
import com.ax.fancydashboard.speedometer.activities.PremiumActivity;
import com.ax.fancydashboard.speedometer.activities.SettingsActivity;
import com.ax.fancydashboard.speedometer.activities.SpeedLimitActivity;
import com.ax.fancydashboard.speedometer.activities.LocationSettingsDialogListener;
import com.ax.fancydashboard.speedometer.activities.TripsActivity;

import analytics.Analytics;
import prefs.AppPreferences;
import ui.dashboard.NavigationFragment;

/*
 * Kind(ID): Class
 * 0: AboutUsActivity
 * 1: HomeActivity
 * 2: MainDashboardActivity
 * 3: OBDConnectionActivity
 * 4: PremiumActivity
 * 5: SettingsActivity
 * 6: SpeedLimitActivity
 * 7: TripsActivity
 * other: NavigationFragment
 */
public final class ActionClickListener implements View.OnClickListener
{
	/**
	 * Screen or fragment the click acts on. Its declared type is Object, so only the cast in
	 * onClick checks it.
	 */
	public final Object target;
	/**
	 * Selects the switch branch; every value outside 0 to 7 falls to the NavigationFragment
	 * branch.
	 */
	public final int kind;

	public ActionClickListener(Object target, int kind)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View v)
	{
		switch(kind)
		{
			case 0:
				AboutUsActivity activity = ((AboutUsActivity) target);
				activity.finish();
				break;

			case 1:
				((HomeActivity) target).exitDialog.dismiss();
				break;

			case 2:
				((MainDashboardActivity) target).tripEndDialog.dismiss();
				break;

			case 3:
				final OBDConnectionActivity obdActivity = (OBDConnectionActivity) target;

				// Both paths finish this activity. Coming from the dashboard reopens
				// MainDashboardActivity first; otherwise the back dispatcher runs.
				if(obdActivity.fromDashboard)
				{
					obdActivity.startActivity(new Intent(obdActivity, MainDashboardActivity.class));
					Analytics.getInstance().logEvent("OBDConnectionActivity_Back","OBDConnectionActivity");
				}
				else
				{
					obdActivity.getOnBackPressedDispatcher().onBackPressed();
				}

				obdActivity.finish();
				break;

			case 4:
				PremiumActivity premiumActivity = ((PremiumActivity) target);
				Analytics.getInstance().logEvent("OneWeekSubscription_Clicked","PremiumActivity");
				premiumActivity.launchPurchase("android.ax.fancydashboard.subscribe.week");
				break;

			case 5:
				SettingsActivity settingsActivity = ((SettingsActivity) target);
				String speedUnit;
				double speedLimit;

				try
				{
					speedUnit = AppPreferences.getInstance().preferences.getString("SpeedLiimitUnit", "km/h");

					// Switches the settings to miles. When the stored limit unit is km/h, the
					// typed limit is converted first: 100 becomes 100 / 1.6 = 62.5 and is shown as
					// "62", because cutting at the decimal point truncates rather than rounds.
					if(speedUnit.equalsIgnoreCase("km/h"))
					{
						// parseInt accepts only whole numbers. Empty or decimal text throws
						// NumberFormatException, which skips every write below and shows the
						// toast, so no unit change is saved.
						speedLimit = Integer.parseInt((settingsActivity.binding.inputEditText.getText().toString()));
						speedLimit = speedLimit / 1.6;

						String limitText = String.valueOf(speedLimit);
						limitText = limitText.substring(0, limitText.indexOf("."));
						settingsActivity.binding.inputEditText.setText(limitText);
					}

					// The speed, distance and limit units are each written with their own apply
					// call, and the check icons are swapped so the miles options show as chosen.
					AppPreferences.getInstance().preferences.edit().putString("SpeedUnit", "m/h").apply();
					settingsActivity.binding.leadingIconF.setImageDrawable(settingsActivity.getResources().getDrawable(R.drawable.check));
					settingsActivity.binding.leadingIconD.setImageDrawable(settingsActivity.getResources().getDrawable(R.drawable.unckecked));

					AppPreferences.getInstance().preferences.edit().putString("DistanceUnit", "mi").apply();
					settingsActivity.binding.leadingIconE.setImageDrawable(settingsActivity.getResources().getDrawable(R.drawable.check));
					settingsActivity.binding.leadingIconC.setImageDrawable(settingsActivity.getResources().getDrawable(R.drawable.unckecked));

					AppPreferences.getInstance().preferences.edit().putString("SpeedLiimitUnit", "m/h").apply();
					// Reads back the value just written, so the subtitle shows m/h.
					settingsActivity.binding.subtitleText.setText(AppPreferences.getInstance().preferences.getString("SpeedLiimitUnit", "km/h"));
				}
				catch(NumberFormatException e)
				{
					Toast.makeText(settingsActivity, "Invalid Input", Toast.LENGTH_SHORT).show();
				}
				break;

			case 6:
				SpeedLimitActivity speedLimitActivity = ((SpeedLimitActivity) target);
				try
				{
					Analytics.getInstance().logEvent("Skip_button","SpeedLimitActivity");
					// If the provider query throws, initialized keeps whatever value it held
					// before this click.
					speedLimitActivity.initialized = speedLimitActivity.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
				}
				catch(Exception ignored)
				{}

				// Without GPS the user is offered the location settings instead of moving on.
				// Unlike the set button in ButtonClickListener, this skip path saves no limit
				// before opening the dashboard.
				if(!speedLimitActivity.initialized)
				{
					androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(speedLimitActivity);
					builder.setMessage(R.string.gps_network_not_enabled);
					builder.setPositiveButton(R.string.open_location_settings, new LocationSettingsDialogListener(speedLimitActivity));
					builder.show();
				}
				else
				{
					Intent dashboardIntent = new Intent(speedLimitActivity, MainDashboardActivity.class);
					speedLimitActivity.startActivity(dashboardIntent);
					speedLimitActivity.finish();
				}
				break;

			case 7:
				TripsActivity tripsActivity = ((TripsActivity) target);
				tripsActivity.onBackPressed();
				break;

			default:
				NavigationFragment fragment = ((NavigationFragment) target);
				// requireContext throws IllegalStateException when the fragment is not attached to
				// a context.
				fragment.startActivity(new Intent(fragment.requireContext(), AboutUsActivity.class));
				Analytics.getInstance().logEvent("About_Us_Clicked", "HomeActivity");
		}
	}
}

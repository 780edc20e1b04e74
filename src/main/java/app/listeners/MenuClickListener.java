/*
 * Routes clicks from menus, dialogs and buttons on several screens to one of ten actions, picked
 * by kind and run on a target cast to the class that kind maps to. The actions are: going back,
 * closing the app, loading the navigation fragment, buying the three-month plan, toggling
 * dashboard sound, and leaving the trip summary for home. The rest open trouble codes once an OBD
 * device is saved, pop the fragment back stack, share the store link, or clear a text field. A
 * target of the wrong class throws ClassCastException on click.
 */
package app.listeners;

import app.dashboard.TroubleCodesFragment;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.DashboardsActivity;
import com.ax.fancydashboard.speedometer.activities.HomeActivity;
import com.ax.fancydashboard.speedometer.activities.MainActivity;
import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;
import com.ax.fancydashboard.speedometer.activities.PremiumActivity;
import com.ax.fancydashboard.speedometer.activities.SettingsActivity;
import com.ax.fancydashboard.speedometer.activities.TripSummaryActivity;
import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;

import analytics.Analytics;
import prefs.AppPreferences;
import com.google.android.material.textfield.TextInputLayout;
import ui.dashboard.NavigationFragment;

/*
 * Kind(ID): Class
 * 0: DashboardsActivity
 * 1: HomeActivity
 * 2: MainActivity
 * 3: PremiumActivity
 * 4: SettingsActivity
 * 5: TripSummaryActivity
 * 6: MeterType2Fragment
 * 7: TroubleCodesFragment
 * 8: NavigationFragment
 * other: TextInputLayout
 */
public final class MenuClickListener implements View.OnClickListener
{
	/**
	 * Receiver of the action; any kind above 8 expects a TextInputLayout.
	 */
	public final Object target;
	public final int kind;

	public MenuClickListener(Object target, int kind)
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
				activity.onBackPressed();
				Analytics.getInstance().logEvent("DashbaordsActivity_Back","DashbaordsActivity");
				break;

			case 1:
				HomeActivity homeActivity = ((HomeActivity) target);
				Analytics.getInstance().logEvent("MAINACTIVITY","EXIT_THORUGH_EXIT_DIALOG");
				// finishAffinity finishes this activity and every activity below it in the task
				// that shares its affinity, which closes the app from the exit dialog.
				homeActivity.finishAffinity();
				break;

			case 2:
				MainActivity mainActivity = ((MainActivity) target);
				mainActivity.loadFragment(new NavigationFragment());
				break;

			case 3:
				PremiumActivity premiumActivity = ((PremiumActivity) target);
				premiumActivity.launchPurchase("android.ax.fancydashboard.subscribe.three.month");
				Analytics.getInstance().logEvent("ThreeMonthSubscription_Clicked","PremiumActivity");

				break;

			case 4:
				SettingsActivity settingsActivity = ((SettingsActivity) target);

				// Flips the sound flag. Because it defaults to true when unset, the first click
				// stores false and shows the unchecked icon.
				if(AppPreferences.getInstance().preferences.getBoolean("DashboardSound", true))
				{
					AppPreferences.getInstance().preferences.edit().putBoolean("DashboardSound", false).apply();
					settingsActivity.binding.leadingIconA.setImageDrawable(settingsActivity.getResources().getDrawable(R.drawable.unckecked));
				}
				else
				{
					AppPreferences.getInstance().preferences.edit().putBoolean("DashboardSound", true).apply();
					settingsActivity.binding.leadingIconA.setImageDrawable(settingsActivity.getResources().getDrawable(R.drawable.check));
				}
				break;

			case 5:
				TripSummaryActivity summaryActivity = ((TripSummaryActivity) target);
				// Dismisses the rating dialog, then replaces this screen with the home screen; the
				// dialog field must be set before this runs.
				summaryActivity.ratingPopupDialog.dismiss();
				final Intent homeIntent = new Intent(summaryActivity, HomeActivity.class);
				summaryActivity.startActivity(homeIntent);
				summaryActivity.finish();
				break;

			case 6:
				MeterType2Fragment meter = ((MeterType2Fragment) target);
				MainDashboardActivity dashboardActivity = (MainDashboardActivity) meter.requireActivity();

				if(dashboardActivity != null)
				{
					// A saved address equal to the default "0" counts as no device, so a toast is
					// shown instead of the trouble-codes screen.
					if(AppPreferences.getInstance().preferences.getString("ObdDeviceAddress", "0").equalsIgnoreCase("0"))
					{
						Toast.makeText(dashboardActivity, "Please connect to OBD Device first", Toast.LENGTH_SHORT).show();
					}
					else
					{
						TroubleCodesFragment fragment = new TroubleCodesFragment();
						dashboardActivity.showFullScreenFragment(fragment, "TroubleCodesFragment");
					}
				}
				break;

			case 7:
				final TroubleCodesFragment troubleCodesFragment = ((TroubleCodesFragment) target);
				// Goes back by popping the top back-stack entry of the host activity's fragment
				// manager. popBackStack runs asynchronously and does nothing when the stack is
				// empty.
				troubleCodesFragment.requireActivity().getSupportFragmentManager().popBackStack();
				break;

			case 8:
				Context context = ((NavigationFragment) target).context;
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				String shareBody = "Try this fantastic app with amazing dashboards.\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName();
				shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				shareIntent.setType("text/plain");
				// The share text carries the store link for this package, and the chooser lets the
				// user pick the receiving app.
				shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(Intent.createChooser(shareIntent, "share"));
				Analytics.getInstance().logEvent("ShareApp_Clicked", "HomeActivity");
				break;

			default:
				TextInputLayout panel = ((TextInputLayout) target);

				// getEditText returns null when the layout has no EditText child, and then nothing
				// happens. After clearing, the end icon state is refreshed so it matches the now
				// empty field.
				final EditText editText = panel.getEditText();
				if(editText != null)
				{
					Editable text = editText.getText();
					if(text != null)
					{
						text.clear();
					}
					panel.refreshEndIconDrawableState();
				}
		}
	}
}

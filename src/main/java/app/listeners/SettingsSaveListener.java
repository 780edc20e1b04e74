/*
 * Handles SettingsActivity clicks, chosen by action. Action 0 saves the typed speed limit, may
 * show an interstitial, and then leaves settings. It goes to the home screen when the activity was
 * opened from home, and otherwise to the main dashboard once all location permissions are granted,
 * requesting them if they are not. Any other action switches the unit preferences and icons to
 * miles.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.HomeActivity;
import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;
import com.ax.fancydashboard.speedometer.activities.SettingsActivity;

import ads.NativeAdManager;
import analytics.Analytics;
import prefs.AppPreferences;
import prefs.PrefKeys;

public final class SettingsSaveListener implements View.OnClickListener {

    public final int action;
    public final SettingsActivity activity;

    public SettingsSaveListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The interstitial shows only when the stored app counter is above 3, so 4 shows
                // it and 3 does not. The counter is only read here, never changed.
                if (AppPreferences.getInstance().preferences.getInt("AppCounter", 0) > 3) {
                    NativeAdManager.getInstance().showInterstitialAd(this.activity);

                }

                // The limit is stored as a string exactly as typed, and before any navigation, so
                // it is saved even when a permission request follows.
                AppPreferences.getInstance().preferences.edit().putString("SpeedLiimit", this.activity.binding.inputEditText.getText().toString()).apply();
                boolean fromHome = activity.fromHome;
                if (!fromHome) {
                    boolean granted = true;
                    for (String permission : activity.locationPermissions) {
                        int permissionState = ContextCompat.checkSelfPermission(activity, permission);
                        // A single missing permission triggers a request for the whole array.
                        if (permissionState != PackageManager.PERMISSION_GRANTED) {
                            granted = false;
                        }
                    }
                    if (!granted) {
                        // The result goes to the activity's permission callback with
                        // permissionRequestCode. On this path the activity stays open and
                        // FIRST_RUN is not cleared, so the first-run state lasts until permissions
                        // pass.
                        ActivityCompat.requestPermissions(activity, activity.locationPermissions, activity.permissionRequestCode);
                    } else {
                        activity.startActivity(new Intent(activity, MainDashboardActivity.class));
                        AppPreferences preferences = AppPreferences.getInstance();
                        preferences.putBoolean(PrefKeys.FIRST_RUN, false);
                        activity.finish();
                    }
                } else {
                    activity.startActivity(new Intent(activity, HomeActivity.class));
                    activity.finish();
                }
                // This event is logged on every action-0 path, even after finish(), because
                // finish() does not stop this method.
                Analytics.getInstance().logEvent("SettingsActivity", "SAVE_SETTINGS_CLICKED");
                return;

            default:
                AppPreferences.getInstance().preferences.edit().putString("SpeedUnit", "m/h").apply();
                activity.binding.leadingIconF.setImageDrawable(activity.getResources().getDrawable(R.drawable.check));
                activity.binding.leadingIconD.setImageDrawable(activity.getResources().getDrawable(R.drawable.unckecked));
                AppPreferences.getInstance().preferences.edit().putString("DistanceUnit", "mi").apply();
                activity.binding.leadingIconE.setImageDrawable(activity.getResources().getDrawable(R.drawable.check));
                activity.binding.leadingIconC.setImageDrawable(activity.getResources().getDrawable(R.drawable.unckecked));

                AppPreferences.getInstance().preferences.edit().putString("SpeedLiimitUnit", "m/h").apply();
                // This reads back the value just applied, so the subtitle shows m/h. The km/h
                // default is used only if the key is missing.
                activity.binding.subtitleText.setText(AppPreferences.getInstance().preferences.getString("SpeedLiimitUnit", "km/h"));

        }
    }




}

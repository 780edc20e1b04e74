/*
 * Settings screen that restores stored choices into its views and attaches a handler to each
 * control. onCreate reads the caller from the "activity" extra, shows a fragment in
 * settings_container, marks the chosen speed and distance units and the sound, sweep and alarm
 * flags with check icons, fills the speed limit text and sets every sensor switch from
 * AppPreferences, and only then installs the listeners. fromDashboard later decides where back
 * leads. onRequestPermissionsResult handles the answer to a fine-location request: on denial it
 * either asks again or opens the app's system settings page, and on grant it starts
 * MainDashboardActivity and clears the pending-permission flag.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ax.fancydashboard.speedometer.R;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import androidx.appcompat.app.AppCompatActivity;

import app.dashboard.ObdSettingsFragment;

import app.databinding.SettingsScreenBinding;

import app.listeners.ActionClickListener;
import app.listeners.CheckedChangeListener;
import app.listeners.CheckedChangeListener2;
import app.listeners.DashboardRadioListener;
import app.listeners.DashboardSwitchListener;
import app.listeners.EngineLoadToggleListener;
import app.listeners.EngineRuntimeToggleListener;
import app.listeners.FuelToggleListener;
import app.listeners.IntakeTimingToggleListener;
import app.listeners.MenuClickListener;
import app.listeners.SensorToggleListener;
import app.listeners.SensorToggleListener2;
import app.listeners.SettingsClickListener;
import app.listeners.SettingsSaveListener;
import app.listeners.SettingsToggleListener;
import app.listeners.SettingsUnitListener;
import app.listeners.ViewActionListener;

import androidx.core.app.ActivityCompat;
import prefs.AppPreferences;
import utils.BluetoothConnector;
import prefs.PrefKeys;
import analytics.Analytics;
import ads.NativeAdManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

public class SettingsActivity extends AppCompatActivity {

    public SettingsScreenBinding binding;
    public static final int defaultCode = 0;
    /**
     * Set in onCreate when the "activity" extra equals "Dashboard", ignoring case; read by
     * onBackPressed.
     */
    public boolean fromDashboard = false;
    /**
     * Set when the extra equals "Home"; at most one of the two flags becomes true.
     */
    public boolean fromHome=false;
    /**
     * Request code passed when onRequestPermissionsResult asks for locationPermissions again.
     */
    public int permissionRequestCode = 23;
    public String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};


    @Override
    public void onBackPressed() {

        // Coming from the dashboard, back starts MainDashboardActivity without finishing this
        // activity; otherwise the dispatcher's default back handling runs.
        if (fromDashboard){
            Intent intent=new Intent(this, MainDashboardActivity.class);
            startActivity(intent);
        }
        else getOnBackPressedDispatcher().onBackPressed();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        Analytics.getInstance().logEvent("SettingsActivity_Created","SettingsActivity");

        GoogleSignInOptions gso= new  GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getResources().getString(R.string.google_web_token_id)).requestEmail().build();
        GoogleSignIn.getClient(this,gso);

        binding.iconImage.setOnClickListener(new SettingsClickListener(this, 0));
        binding.titleText.setOnClickListener(new SettingsSaveListener(this, 0));

        // With no socket held in the static BluetoothConnector.socket, radioOption2 is disabled;
        // nothing in this method enables it again if a socket appears while the screen stays open.
        if (BluetoothConnector.socket == null) {
            binding.radioOption2.setEnabled(false);


        }


        // replace removes whatever fragment is in settings_container before adding a new
        // ObdSettingsFragment, and the tag lets it be found later with findFragmentByTag; the
        // transaction runs on each onCreate, including after rotation.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.settings_container, new ObdSettingsFragment(), "AllObdDetailsFragment");
        transaction.commit();


        // Missing extras or a missing "activity" key leave both flags false, so back falls to the
        // default handling.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String value = extras.getString("activity");
            if (value != null && value.equalsIgnoreCase("Dashboard")) {
                fromDashboard = true;
            }
            else if (value != null && value.equalsIgnoreCase("Home")) {
                fromHome = true;
            }
        }




        // Stored SpeedUnit defaults to "km/h" and is matched ignoring case; a value that is
        // neither "km/h" nor "m/h" marks no icon and logs no event. Icons are only set to check
        // here, so an unchosen unit keeps the drawable from the layout.
        if (AppPreferences.getInstance().preferences.getString("SpeedUnit", "km/h").equalsIgnoreCase("km/h")) {
            binding.leadingIconD.setImageDrawable(getResources().getDrawable(R.drawable.check));
            Analytics.getInstance().logEvent("KM_PER_HOUR_SELECTED","SettingsActivity");
        } else if (AppPreferences.getInstance().preferences.getString("SpeedUnit", "km/h").equalsIgnoreCase("m/h")) {
            binding.leadingIconF.setImageDrawable(getResources().getDrawable(R.drawable.check));
            Analytics.getInstance().logEvent("MILES_PER_HOUR_SELECTED","SettingsActivity");
        }
        // Same pattern for DistanceUnit with "km" and "mi", defaulting to "km"; for example a
        // stored "MI" still checks leadingIconE.
        if (AppPreferences.getInstance().preferences.getString("DistanceUnit", "km").equalsIgnoreCase("km")) {
            binding.leadingIconC.setImageDrawable(getResources().getDrawable(R.drawable.check));
            Analytics.getInstance().logEvent("KILOMETER_SELECTED","SettingsActivity");
        } else if (AppPreferences.getInstance().preferences.getString("DistanceUnit", "km").equalsIgnoreCase("mi")) {
            binding.leadingIconE.setImageDrawable(getResources().getDrawable(R.drawable.check));
            Analytics.getInstance().logEvent("MILES_SELECTED","SettingsActivity");
        }
        // The key is spelled "SpeedLiimitUnit" exactly as SpeedLimitActivity reads it; changing
        // the spelling in one place loses the stored value in the other.
        binding.subtitleText.setText(AppPreferences.getInstance().preferences.getString("SpeedLiimitUnit", "km/h"));
        // Flags missing from preferences count as true, so a fresh install shows sweep, sound and
        // alarm as checked.
        if (AppPreferences.getInstance().preferences.getBoolean("DashboardSweep", true))
            binding.leadingIconB.setImageDrawable(getResources().getDrawable(R.drawable.check));
        else binding.leadingIconB.setImageDrawable(getResources().getDrawable(R.drawable.unckecked));

        if (AppPreferences.getInstance().preferences.getBoolean("DashboardSound", true))
            binding.leadingIconA.setImageDrawable(getResources().getDrawable(R.drawable.check));
        else binding.leadingIconA.setImageDrawable(getResources().getDrawable(R.drawable.unckecked));

        if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm", true))
            binding.leadingIconG.setImageDrawable(getResources().getDrawable(R.drawable.check));
        else binding.leadingIconG.setImageDrawable(getResources().getDrawable(R.drawable.unckecked));

        // Shares the "SpeedLiimit" key with SpeedLimitActivity; the limit is stored as a string,
        // default "100", and shown as text.
        binding.inputEditText.setText(AppPreferences.getInstance().preferences.getString("SpeedLiimit", "100"));


        // Sensor switches are keyed by their display names and default to on. They are set before
        // any listener is attached below, because setChecked on a CompoundButton calls a
        // registered OnCheckedChangeListener and would otherwise fire those listeners during
        // restoration.
        if (AppPreferences.getInstance().preferences.getBoolean("Air Intake Temperature", true))
            binding.toggleSwitch3.setChecked(true);
        else binding.toggleSwitch3.setChecked(false);
        if (AppPreferences.getInstance().preferences.getBoolean("Ambient Air Temperature", true))
            binding.toggleSwitch1.setChecked(true);
        else binding.toggleSwitch1.setChecked(false);
        if (AppPreferences.getInstance().preferences.getBoolean("Barometric Pressure", true))
            binding.toggleSwitch4.setChecked(true);
        else binding.toggleSwitch4.setChecked(false);
        if (AppPreferences.getInstance().preferences.getBoolean("Fuel Pressure", true))
            binding.toggleSwitch10.setChecked(true);
        else binding.toggleSwitch10.setChecked(false);
        if (AppPreferences.getInstance().preferences.getBoolean("Intake Manifold Pressure", true))
            binding.toggleSwitch12.setChecked(true);
        else binding.toggleSwitch12.setChecked(false);
        if (AppPreferences.getInstance().preferences.getBoolean("Engine Load", true))
            binding.toggleSwitch6.setChecked(true);
        else binding.toggleSwitch6.setChecked(false);
        if (AppPreferences.getInstance().preferences.getBoolean("Engine Runtime", true))
            binding.toggleSwitch8.setChecked(true);
        else binding.toggleSwitch8.setChecked(false);
        if (AppPreferences.getInstance().preferences.getBoolean("Mass Air Flow", true))
            binding.toggleSwitch13.setChecked(true);
        else binding.toggleSwitch13.setChecked(false);
        if (AppPreferences.getInstance().preferences.getBoolean("Throttle Position", true))
            binding.toggleSwitch15.setChecked(true);
        else binding.toggleSwitch15.setChecked(false);
        if (AppPreferences.getInstance().preferences.getBoolean("Fuel Level", true))
            binding.toggleSwitch9.setChecked(true);
        else binding.toggleSwitch9.setChecked(false);
        if (AppPreferences.getInstance().preferences.getBoolean("Timing Advance", true))
            binding.toggleSwitch14.setChecked(true);
        else binding.toggleSwitch14.setChecked(false);
        // This one goes through AppPreferences.getBoolean with the PrefKeys.EXTRA_SENSOR_KEY
        // constant rather than a literal key on the raw preferences; it also defaults to true.
        if (AppPreferences.getInstance().getBoolean(PrefKeys.EXTRA_SENSOR_KEY, true))
            binding.toggleSwitch5.setChecked(true);
        else binding.toggleSwitch5.setChecked(false);
        if (AppPreferences.getInstance().preferences.getBoolean("Air/Fuel Ratio", true))
            binding.toggleSwitch2.setChecked(true);
        else binding.toggleSwitch2.setChecked(false);
        if (AppPreferences.getInstance().preferences.getBoolean("Fuel Rail Pressure", true))
            binding.toggleSwitch11.setChecked(true);
        else binding.toggleSwitch11.setChecked(false);
        if (AppPreferences.getInstance().preferences.getBoolean("Wideband Air/Fuel Ratio", true))
            binding.toggleSwitch16.setChecked(true);
        else binding.toggleSwitch16.setChecked(false);
        if (AppPreferences.getInstance().preferences.getBoolean("Engine oil temperature", true))
            binding.toggleSwitch7.setChecked(true);
        else binding.toggleSwitch7.setChecked(false);


        // Each integer is passed with this activity to the listener's constructor; the same class
        // recurs with different numbers, for example SettingsUnitListener with 0 and 1.
        binding.leadingIconD.setOnClickListener(new SettingsUnitListener(this, 0));
        binding.leadingIconF.setOnClickListener(new ActionClickListener(this, 5));
        binding.leadingIconC.setOnClickListener(new SettingsClickListener(this, 1));
        binding.leadingIconE.setOnClickListener(new SettingsSaveListener(this, 1));
        binding.leadingIconG.setOnClickListener(new SettingsUnitListener(this, 1));
        binding.leadingIconB.setOnClickListener(new ViewActionListener(this, 3));
        binding.leadingIconA.setOnClickListener(new MenuClickListener(this, 4));
        binding.radioOption1.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
        binding.radioOption3.setOnCheckedChangeListener(new CheckedChangeListener2(this, 0));
        // radioOption2 gets its listener even when it was disabled above; a disabled button does
        // not change state from user taps.
        binding.radioOption2.setOnCheckedChangeListener(new DashboardSwitchListener(this, 2));
        binding.radioOption4.setOnCheckedChangeListener(new DashboardRadioListener(this, 1));
        // These listeners are static fields of their classes rather than objects created per
        // activity, and several classes supply more than one, for example SensorToggleListener
        // serves three switches.
        binding.toggleSwitch3.setOnCheckedChangeListener(SensorToggleListener.AIR_INTAKE_TEMP);
        binding.toggleSwitch1.setOnCheckedChangeListener(SettingsToggleListener.AMBIENT_AIR_TEMPERATURE_LISTENER);
        binding.toggleSwitch4.setOnCheckedChangeListener(SensorToggleListener2.BAROMETRIC_LISTENER);
        binding.toggleSwitch10.setOnCheckedChangeListener(FuelToggleListener.FUEL_PRESSURE);
        binding.toggleSwitch12.setOnCheckedChangeListener(IntakeTimingToggleListener.INTAKE_MANIFOLD);
        binding.toggleSwitch6.setOnCheckedChangeListener(EngineLoadToggleListener.ENGINE_LOAD);
        binding.toggleSwitch8.setOnCheckedChangeListener(EngineRuntimeToggleListener.ENGINE_RUNTIME);
        binding.toggleSwitch13.setOnCheckedChangeListener(SensorToggleListener.MASS_AIR_FLOW);
        binding.toggleSwitch15.setOnCheckedChangeListener(SettingsToggleListener.THROTTLE_POSITION_LISTENER);
        binding.toggleSwitch9.setOnCheckedChangeListener(FuelToggleListener.FUEL_LEVEL);
        binding.toggleSwitch14.setOnCheckedChangeListener(IntakeTimingToggleListener.TIMING_ADVANCE);
        binding.toggleSwitch5.setOnCheckedChangeListener(EngineLoadToggleListener.PREFERENCE_KEY_TOGGLE);
        binding.toggleSwitch2.setOnCheckedChangeListener(EngineRuntimeToggleListener.AIR_FUEL_RATIO);
        binding.toggleSwitch11.setOnCheckedChangeListener(SensorToggleListener.FUEL_RAIL_PRESSURE);
        binding.toggleSwitch16.setOnCheckedChangeListener(SettingsToggleListener.WIDEBAND_LISTENER);
        binding.toggleSwitch7.setOnCheckedChangeListener(SensorToggleListener2.ENGINE_OIL_LISTENER);

        // Two native ads load into separate containers with the same layout without media.
        NativeAdManager.getInstance().loadNativeAd(binding.containerFrame, getLayoutInflater(), R.layout.native_ad_without_media);
        NativeAdManager.getInstance().loadNativeAd(binding.contentFrame, getLayoutInflater(), R.layout.native_ad_without_media);

    }


    /**
     * Only the first entry is inspected. An empty result array (an interrupted request) takes
     * neither branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) return;

        // requestCode is not checked, so any permission result arriving here takes this path; only
        // a denial of the first permission enters this branch.
        if ((grantResults.length > 0) && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // After a denial, shouldShowRequestPermissionRationale returning false means the
            // system will not show the prompt again, typically after the user chose not to be
            // asked again.
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);

            if (!showRationale) {
                // Opens this app's details page in system settings, addressed by a package URI, so
                // the permission can be granted there by hand.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
            else {
                // Asks again with code 23; the answer comes back through this same method, so
                // repeated denials while a rationale is allowed keep passing through here.
                ActivityCompat.requestPermissions(this, locationPermissions, permissionRequestCode);
            }
        }
        else {
            // On grant MainDashboardActivity starts while this activity stays on the back stack,
            // and PERMISSION_PENDING is cleared afterwards.
            Intent intent = new Intent(SettingsActivity.this,MainDashboardActivity.class);
            startActivity(intent);

            AppPreferences.getInstance().putBoolean(PrefKeys.PERMISSION_PENDING, false);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the default handling runs; no result is read here.
        super.onActivityResult(requestCode, resultCode, data);

    }
}

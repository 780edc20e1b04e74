/*
 * Screen for setting a speed limit and its unit. onCreate fills the input from the shared
 * "SpeedLiimit" preference, checks the km/h or mph radio button from "SpeedLiimitUnit", caches
 * that unit in speedUnit, and then attaches the unit, set, skip and back listeners, which receive
 * this activity. The native ad container is hidden in landscape both at creation and on later
 * configuration changes. The location settings dialog listeners also hold this activity and start
 * the system screen through it.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.ax.fancydashboard.speedometer.R;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.SpeedLimitBaseBinding;

import app.listeners.ActionClickListener;
import app.listeners.ButtonClickListener;
import app.listeners.SpeedUnitListener;
import app.listeners.TripActionClickListener;

import prefs.AppPreferences;
import analytics.Analytics;
import ads.NativeAdManager;

public class SpeedLimitActivity extends AppCompatActivity {

    public LocationManager locationManager;
    public SpeedLimitBaseBinding binding;
    public static final int defaultCode = 0;
    public boolean initialized = false;
    /**
     * The raw stored unit string, for example "km/h"; unlike the radio buttons it keeps a value
     * other than km/h as it is.
     */
    public String speedUnit;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speed_limit);
        Analytics.getInstance().logEvent("SpeedLimitActivity_Created", "SpeedLimitActivity");
        binding.speedLimitInput.setText(AppPreferences.getInstance().preferences.getString("SpeedLiimit", "100"));


        NativeAdManager.getInstance().loadNativeAd(binding.adContainer, getLayoutInflater(), R.layout.native_ad_without_media);
        // AppCounter defaults to 0, so an interstitial appears only once the stored count is 4 or
        // more.
        if (AppPreferences.getInstance().preferences.getInt("AppCounter", 0) > 3) {
            NativeAdManager.getInstance().showInterstitialAd(this);

        }

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.adContainer.setVisibility(View.GONE);
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Matched ignoring case; any other stored value, not only "m/h", checks the mph button.
        if (AppPreferences.getInstance().preferences.getString("SpeedLiimitUnit", "km/h").equalsIgnoreCase("km/h"))
            binding.kmphUnitButton.setChecked(true);
        else binding.mphUnitButton.setChecked(true);
        speedUnit = AppPreferences.getInstance().preferences.getString("SpeedLiimitUnit", "km/h");
        // Attached after the initial check so that setting the starting button does not fire
        // SpeedUnitListener.
        binding.unitsGroup.setOnCheckedChangeListener(new SpeedUnitListener(this));
        binding.setButton.setOnClickListener(new ButtonClickListener(this, 4));
        binding.skipText.setOnClickListener(new ActionClickListener(this, 6));
        binding.backImage.setOnClickListener(new TripActionClickListener(this, 4));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only for changes the activity handles itself; if rotation recreates the activity,
        // the landscape check in onCreate hides the ad instead.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.adContainer.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.adContainer.setVisibility(View.VISIBLE);
            Toast.makeText(this, "portrait", Toast.LENGTH_SHORT).show();
        }
    }
}

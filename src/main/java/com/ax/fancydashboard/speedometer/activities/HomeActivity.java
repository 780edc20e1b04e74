/*
 * Runs the home screen: onCreate counts launches in AppCounter, puts NavigationFragment into the
 * drawer, wires the home tiles and preloads a native ad. Each onResume shows that ad in the drawer
 * content and pulses the navigation tile. It also asks once for fine location, requests ad consent
 * until its first-time flag is set, and, for users without the premium flag, opens PremiumActivity
 * on a fixed rhythm. Back presses open an exit dialog instead of leaving, and a denied permission
 * either asks again or opens the app settings page.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ax.fancydashboard.speedometer.R;
import com.bumptech.glide.Glide;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import app.databinding.DialogBaseBinding;
import app.databinding.DrawerBindingBase;
import app.listeners.ActionClickListener;
import app.listeners.ActivityClickListener;
import app.listeners.ButtonClickListener;
import app.listeners.HomeConsentInfoListener;
import app.listeners.MenuClickListener;
import app.listeners.MultiClickListener;
import app.listeners.TripActionClickListener;
import app.listeners.ViewActionListener;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import prefs.AppPreferences;
import prefs.PrefKeys;
import analytics.Analytics;
import ads.NativeAdManager;
import ui.dashboard.NavigationFragment;

public class HomeActivity extends AppCompatActivity {

    public String[] requiredPermissions;
    public int permissionRequestCode = 23;
    public DrawerBindingBase binding;
    public static final int DEFAULT_FLAG = 0;

    public ScaleAnimation pulseAnimation;
    public ConsentInformation consentInformation;
    public ConsentForm consentForm;
    public Vibrator vibrator;
    public String logTag = "HomeActivity";
    public Dialog exitDialog;
    public boolean permissionAsked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        AppPreferences mPrefs = AppPreferences.getInstance();
        // AppCounter counts creations of this activity, and DashboardsActivity reads it to decide
        // whether to preload a native ad.
        int appCounter = mPrefs.preferences.getInt("AppCounter", 0);
        appCounter++;
        mPrefs.preferences.edit().putInt("AppCounter", appCounter).apply();

        Analytics.getInstance().logEvent("HomeActivity_Created", "HomeActivity");

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Only fine location is required; hasLocationPermission and requestLocationPermission both
        // work over this array.
        requiredPermissions = new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION,
        };

        NavigationFragment navigationFragment = new NavigationFragment();
        // The drawer shows the menu fragment, whose cards are wired, in place of the included copy.
        binding.navHeader.getRoot().setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.navigation_view, navigationFragment).commit();
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        binding.tvAppTitle.setOnClickListener(new TripActionClickListener(this, DEFAULT_FLAG));
        binding.layoutTop.setOnClickListener(new ActivityClickListener(this, DEFAULT_FLAG));
        binding.layoutBottom.setOnClickListener(new MultiClickListener(this, DEFAULT_FLAG));
        binding.layoutNav.setOnClickListener(new ViewActionListener(this, DEFAULT_FLAG));

        // Kept for onResume, which requests a consent update through it.
        consentInformation = ConsentInformation.getInstance(this);

        NativeAdManager.getInstance().loadAd(this);
    }

    /**
     * super is not called, so the back key never closes the activity directly. Each press inflates
     * and shows a new exit dialog whose yes, no and rate buttons get listeners built with flag 1;
     * exitDialog keeps only the newest one.
     */
    @Override
    public void onBackPressed(){
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DialogBaseBinding dialogBinding = DataBindingUtil.inflate(inflater, R.layout.exit_dialog, null, false);
        exitDialog = new Dialog(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar);

        // Banner inside the exit dialog, loaded only when the ad manager allows it
        NativeAdManager adManager = NativeAdManager.getInstance();
        FrameLayout adContainer = (FrameLayout) dialogBinding.adView;
        try {
            // The banner is built only when canLoadAds allows it and ads are not removed. Any
            // exception while building it is logged, and the dialog still opens without a banner.
            if (NativeAdManager.canLoadAds(adManager.context) && !adManager.adsRemoved) {
                AdView bannerView = new AdView(this);
                bannerView.setAdUnitId(adManager.context.getString(R.string.banner_exit_ad_id));
                adContainer.removeAllViews();
                adContainer.addView(bannerView);
                bannerView.setAdSize(AdSize.BANNER);
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                bannerView.loadAd(requestBuilder.build());
            }
        } catch (Exception e) {
            Log.e(adManager.logTag, "loadAdaptiveBanner: " + e.getMessage());
        }

        dialogBinding.dialogYes.setOnClickListener(new MenuClickListener(this, 1));

        dialogBinding.dialogNo.setOnClickListener(new ButtonClickListener(this, 1));

        dialogBinding.dialogRateUs.setOnClickListener(new ActionClickListener(this, 1));
        // requestFeature must run before content is set on the window, or Android throws, so it
        // comes before setContentView.
        exitDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(dialogBinding.getRoot());
        exitDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which matches the one-entry permission array, and an
        // empty result array does nothing. A denial with no rationale to show, as after "don't ask
        // again", opens this app's settings page. Any other denial requests the permission again
        // at once, so the prompt repeats until the user grants it or blocks it.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Permission denied
            if(!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                // Don't ask again checked
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                requestLocationPermission();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NativeAdManager.getInstance().showAd(this, binding.drawerContent);

        Glide.with(this).load(R.raw.gif).into(binding.ivNavIcon);

        // Scales from 100% to 115% around the view's centre. At 500 ms each way with reverse
        // repeat, one grow-and-shrink cycle takes one second and never stops.
        pulseAnimation = new ScaleAnimation(
                    1f, 1.15f, // Start and end values for the X axis scaling
                    1f, 1.15f, // Start and end values for the Y axis scaling
                    Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                    Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling

        pulseAnimation.setDuration(500); // Animation duration
            pulseAnimation.setRepeatCount(Animation.INFINITE); // Repeat animation indefinitely
            pulseAnimation.setRepeatMode(Animation.REVERSE); // Animation will be reversed on each repeat
            binding.layoutNav.startAnimation(pulseAnimation);

            AppPreferences mPrefs = AppPreferences.getInstance();
        // Premium users lose the navigation tile, and ivNavClose shows logo_pro instead.
        if(mPrefs.getBoolean(PrefKeys.PREMIUM_KEY,false)) {
            binding.layoutNav.setVisibility(View.GONE);
            binding.ivNavClose.setImageDrawable(getResources().getDrawable(R.drawable.logo_pro));
        }

        // Asks once per screen: returning from the app settings page must not ask and reopen it
        // again and again after "don't ask again"; Go still asks.
        if(!hasLocationPermission() && !permissionAsked){
            // permissionAsked is a plain field, so an activity rebuilt by recreate after rotation
            // asks again.
            permissionAsked = true;
            requestLocationPermission();
        }
        // The consent update is requested on every resume until the
        // is_consent_first_time_requested preference becomes true, and HomeConsentInfoListener
        // receives this activity to act on the reply.
        if(!AppPreferences.getInstance().getBoolean(getString(R.string.is_consent_first_time_requested), false)){
            consentInformation.requestConsentInfoUpdate(
                    new String[]{getString(R.string.publisher_id)}, new HomeConsentInfoListener(this)
            );
        }

        if(!AppPreferences.getInstance().getBoolean(PrefKeys.PREMIUM_KEY, false)) {
            AppPreferences mpref = AppPreferences.getInstance();
            // premium_count starts at -1, and the test runs before the increment. -1 % 5 is -1, so
            // the first resume skips; the second sees 0 and opens PremiumActivity, and the same
            // happens on the 7th, 12th and later resumes. Coming back from PremiumActivity resumes
            // this activity and advances the count as well.
            int appCounter = mpref.preferences.getInt("premium_count", -1);
            if (appCounter % 5 == 0) {
                Intent intent = new Intent(this, PremiumActivity.class);
                startActivity(intent);
            }
            appCounter++;
            mpref.preferences.edit().putInt("premium_count", appCounter).apply();
        }

    }

        /**
         * Runs only for configuration changes the activity is declared to handle itself. recreate
         * then rebuilds it so the layout for the new orientation loads; ORIENTATION_UNDEFINED
         * leaves it as it is.
         */
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);

            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Screen is transitioning to landscape or switching back to portrait
                recreate(); // Recreate the activity to apply changes
            }
        }
    public final void requestLocationPermission() {
        // Uses request code 23; the answer arrives in onRequestPermissionsResult, which does not
        // check the code.
        ActivityCompat.requestPermissions(this, requiredPermissions, this.permissionRequestCode);
    }

    public final boolean hasLocationPermission() {
        // Returns true only when every entry is granted; an empty array would give true.
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the newest exit dialog so its window is not left attached to a destroyed
        // activity; earlier dialogs are no longer referenced.
        if(exitDialog != null){
            exitDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

/*
 * Splash screen that plays an animated image, asks for ad consent when needed, and then opens
 * onboarding or home after a two-second delay. onCreate either sends a consent info update request
 * through ConsentHelper or goes straight to initAdsAndStartSplashTimer. The static
 * onConsentGathered resumes the same path once consent handling is over, logging any form error
 * first. Before the timer starts, the shared NativeAdManager is given this activity and the stored
 * consent flag.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.ax.fancydashboard.speedometer.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;

import ads.NativeAdManager;

import analytics.Analytics;

import app.databinding.ImageBaseBinding;
import app.listeners.CallbackAdapter;


import androidx.appcompat.app.AppCompatActivity;

import prefs.AppPreferences;
import helpers.ConsentHelper;
import helpers.ConsentUpdateListener;
import prefs.PrefKeys;

import java.util.Objects;

public class StartActivity extends AppCompatActivity {

    public ImageBaseBinding binding;

    // Logs the consent error, if any, and continues with the splash flow
    public static void onConsentGathered(StartActivity activity, com.google.android.ump.FormError error) {
        // A null error means the consent step ended without failure; either way the flow
        // continues, so a consent error never blocks navigation.
        if (error != null) {
            Log.w("TAG", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }
        activity.initAdsAndStartSplashTimer();
    }

    // Helper method to initialize Ads and start the splash timer
    private void initAdsAndStartSplashTimer() {
        NativeAdManager nativeAdManager = NativeAdManager.getInstance();
        // The ad manager singleton keeps this activity; each splash run overwrites the previous
        // reference.
        nativeAdManager.activity = this;

        // Initialize the Mobile Ads SDK unless it is already initializing or initialized
        MobileAds.initialize(this);

        // Defaults to false when the preference was never written, so ads start without consent
        // until CONSENT_CHECKED is stored.
        nativeAdManager.consentGiven = AppPreferences.getInstance().getBoolean(PrefKeys.CONSENT_CHECKED, false);

        // 2000 ms total with 1000 ms ticks; onTick does nothing, so the timer only acts as a
        // two-second delay before onFinish.
        new CountDownTimer(2000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Not used
            }

            @Override
            public void onFinish() {
                final Intent intent;
                // The default of true sends a fresh install with no stored value to onboarding;
                // home is chosen only once ONBOARDING_SHOWN is stored as false.
                if (AppPreferences.getInstance().getBoolean(PrefKeys.ONBOARDING_SHOWN, true)) {
                    intent = new Intent(StartActivity.this, OnboardingActivity.class);
                } else {
                    intent = new Intent(StartActivity.this, HomeActivity.class);
                }
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
        }.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_start and sets it as content; binding.icon below comes from this
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start);
        Analytics.getInstance().logEvent("SplashActivity_Created", "SplashActivity");

        Glide.with(this)
                .load(R.raw.splash_gif)
                .into(binding.icon);

        ConsentHelper consentHelper = new ConsentHelper(this);

        // The consent request runs only when both hold: the SDK cannot request ads yet and
        // CONSENT_CHECKED was never stored. If either is false, ads and the timer start at once.
        if (!consentHelper.consentInformation.canRequestAds() && !AppPreferences.getInstance().getBoolean(PrefKeys.CONSENT_CHECKED, false)) {
            CallbackAdapter consentCallback = new CallbackAdapter(this, 0);
            com.google.android.ump.ConsentRequestParameters.Builder paramsBuilder = new com.google.android.ump.ConsentRequestParameters.Builder();
            // Marks the user as not under the age of consent for this request.
            paramsBuilder.setTagForUnderAgeOfConsent(false);
            com.google.android.ump.ConsentRequestParameters params = paramsBuilder.build();
            // requestConsentInfoUpdate takes a success listener and a failure listener: success
            // goes to a ConsentUpdateListener built from the helper and callback, and failure goes
            // to a second adapter that wraps the same callback.
            consentHelper.consentInformation.requestConsentInfoUpdate(consentHelper.activity, params,
                    new ConsentUpdateListener(consentHelper, consentCallback), new CallbackAdapter(consentCallback, 4));
        } else {
            initAdsAndStartSplashTimer();
        }
    }
}

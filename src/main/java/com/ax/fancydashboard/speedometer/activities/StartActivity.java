package com.ax.fancydashboard.speedometer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.ax.fancydashboard.speedometer.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.zzbbj;
import com.google.android.gms.internal.ads.zzbbr;
import com.google.android.gms.internal.ads.zzbdi;
import com.google.android.gms.internal.ads.zzboc;
import com.google.android.gms.internal.ads.zzbzp;
import com.google.android.gms.internal.ads.zzcaa;

import ads.NativeAdManager;

import analytics.Analytics;

import app.databinding.ImageBaseBinding;
import app.listeners.CallbackAdapter;

import d6.r2_2;
import d6.s2_2;
import d6.s_2;
import d6.t2_2;
import d6.u2_2;

import androidx.appcompat.app.AppCompatActivity;

import prefs.AppPreferences;
import helpers.ConsentHelper;
import helpers.ConsentUpdateListener;
import prefs.PrefKeys;

import java.util.Objects;

/**
 * Splash screen: gathers consent when needed, starts ads, then after two seconds opens onboarding
 * or home.
 */
public class StartActivity extends AppCompatActivity {

    public ImageBaseBinding binding;

    // Logs the consent error, if any, and continues with the splash flow
    public static void onConsentGathered(StartActivity activity, t9.e error) {
        // A non-null error is only logged; the splash flow continues either way, so a consent
        // failure never blocks navigation.
        if (error != null) {
            Log.w("TAG", String.format("%s: %s", error.a, error.b));
        }
        activity.initAdsAndStartSplashTimer();
    }

    // Helper method to initialize Ads and start the splash timer
    private void initAdsAndStartSplashTimer() {
        NativeAdManager nativeAdManager = NativeAdManager.getInstance();
        nativeAdManager.activity = this;

        // Initialize the Mobile Ads SDK unless it is already initializing or initialized
        u2_2 mobileAds = u2_2.b();
        boolean startInitialization;
        // Checking both flags and setting c under one lock lets only one caller go on to start
        // initialization.
        synchronized (mobileAds.a) {
            startInitialization = !mobileAds.c && !mobileAds.d;
            if (startInitialization) {
                mobileAds.c = true;
            }
        }
        if (startInitialization) {
            synchronized (mobileAds.e) {
                try {
                    mobileAds.a(this);
                    mobileAds.f.zzs(new t2_2(mobileAds));
                    mobileAds.f.zzo(new zzboc());
                    Objects.requireNonNull(mobileAds.g);
                    Objects.requireNonNull(mobileAds.g);
                } catch (RemoteException e) {
                    zzcaa.zzk("MobileAdsSettingManager initialization failed", e);
                }
                zzbbr.zza(this);
                zzbbj zzkb = zzbbr.zzkb;
                // A background executor is used only when a feature flag and the setting are both
                // true; otherwise initialization runs on the calling thread.
                if ((Boolean) zzbdi.zza.zze() && (Boolean) s_2.d.c.zzb(zzkb)) {
                    zzcaa.zze("Initializing on bg thread");
                    zzbzp.zza.execute(new r2_2(mobileAds, this, 0));
                } else if ((Boolean) zzbdi.zzb.zze() && (Boolean) s_2.d.c.zzb(zzkb)) {
                    zzbzp.zzb.execute(new s2_2(mobileAds, this, 0));
                } else {
                    zzcaa.zze("Initializing on calling thread");
                    mobileAds.d(this);
                }
            }
        }

        // A missing preference counts as consent not given.
        nativeAdManager.consentGiven = AppPreferences.getInstance().getBoolean(PrefKeys.CONSENT_CHECKED, false);

        // onFinish fires once after 2000 ms; the 1000 ms ticks are ignored.
        new CountDownTimer(2000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Not used
            }

            @Override
            public void onFinish() {
                final Intent intent;
                // Defaults to true, so a fresh install with no stored value goes to onboarding.
                if (AppPreferences.getInstance().getBoolean(PrefKeys.ONBOARDING_SHOWN, true)) {
                    intent = new Intent(StartActivity.this, OnboardingActivity.class);
                } else {
                    intent = new Intent(StartActivity.this, HomeActivity.class);
                }
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back never returns to it.
                finish();
            }
        }.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start);
        Analytics.getInstance().logEvent("SplashActivity_Created", "SplashActivity");

        Glide.with(this)
                .load(R.raw.splash_gif)
                .into(binding.icon);

        ConsentHelper consentHelper = new ConsentHelper(this);

        // A consent update is requested only when ads cannot be requested yet and consent was
        // never checked. This branch does not start the timer itself.
        if (!consentHelper.consentInformation.canRequestAds() && !AppPreferences.getInstance().getBoolean(PrefKeys.CONSENT_CHECKED, false)) {
            CallbackAdapter consentCallback = new CallbackAdapter(this, 0);
            t9.d_2.a_2 paramsBuilder = new t9.d_2.a_2();
            paramsBuilder.a = false;
            t9.d_2 params = new t9.d_2(paramsBuilder);
            consentHelper.consentInformation.requestConsentInfoUpdate(consentHelper.activity, params,
                    new ConsentUpdateListener(consentHelper, consentCallback), new CallbackAdapter(consentCallback, 4));
        } else {
            initAdsAndStartSplashTimer();
        }
    }
}

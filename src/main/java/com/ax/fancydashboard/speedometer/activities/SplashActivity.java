package com.ax.fancydashboard.speedometer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import b.b.k.m;
import b.l.e;

import com.bumptech.glide.Glide;

import dashboard.core.app.main.databinding.ActivitySplashBinding;
import dashboard.core.app.main.util.PrefManager;
import dashboard.core.app.main.util.analytics.AnalyticsHelper;
import dashboard.core.app.main.util.PrefKeys;

import com.ax.fancydashboard.speedometer.R;

public class SplashActivity extends m {

    public ActivitySplashBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must be set before the image load below reads splashImage.
        binding = e.a(this, R.layout.activity_splash);

        AnalyticsHelper.getInstance().logEvent("SplashActivity_Created","SplashActivity");

        Glide.with(SplashActivity.this).load(R.raw.splash_gif).into(binding.splashImage);

        // Show the splash for two seconds, then open onboarding on first launch or the home screen otherwise
        new CountDownTimer(2000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

                // A missing key defaults to true, so a fresh install goes to onboarding; nothing
                // here clears the flag.
                boolean firstTime= PrefManager.getInstance().getBoolean(PrefKeys.FIRST_LAUNCH, true);
                Intent intent;
                if(firstTime) {
                    intent = new Intent(SplashActivity.this, OnboardingActivity.class);
                }
                else {
                    intent = new Intent(SplashActivity.this, HomeActivity.class);
                }
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
        }.start();
    }



}

/*
 * Shows a splash screen that plays an animated image, logs its creation, and after a two-second
 * timer opens either onboarding or the home screen, depending on a stored first-launch flag, then
 * closes itself.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import app.databinding.ImageBaseBinding;
import prefs.AppPreferences;
import analytics.Analytics;
import prefs.PrefKeys;

import com.ax.fancydashboard.speedometer.R;

public class SplashActivity extends AppCompatActivity {

    public ImageBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is kept in a field so the timer and image loader can reach the layout's
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start);

        Analytics.getInstance().logEvent("SplashActivity_Created","SplashActivity");

        Glide.with(SplashActivity.this).load(R.raw.splash_gif).into(binding.icon);

        // Show the splash for two seconds, then open onboarding on first launch or the home screen otherwise
        new CountDownTimer(2000, 1000) {

            // Ticks carry no work; only onFinish acts.
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

                // Defaulting to true treats a missing key as a first launch, so a fresh install
                // goes to onboarding.
                boolean firstTime= AppPreferences.getInstance().getBoolean(PrefKeys.FIRST_LAUNCH, true);
                Intent intent;
                if(firstTime) {
                    intent = new Intent(SplashActivity.this, OnboardingActivity.class);
                }
                else {
                    intent = new Intent(SplashActivity.this, HomeActivity.class);
                }
                startActivity(intent);
                // Finishing removes the splash from the back stack, so pressing Back on the next
                // screen does not return here.
                finish();
            }
        }.start();
    }



}

/*
 * Shows the about screen: onCreate binds the activity_about_us layout, logs a creation event,
 * shows the HTML held in PrefKeys.ABOUT_US_TEXT in the text view, and gives the back image an
 * ActionClickListener built with this activity and flag 0.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.os.Bundle;
import android.text.Html;

import androidx.databinding.DataBindingUtil;

import com.ax.fancydashboard.speedometer.R;

import androidx.appcompat.app.AppCompatActivity;

import analytics.Analytics;
import app.databinding.AboutBaseBinding;
import app.listeners.ActionClickListener;
import prefs.PrefKeys;

public class AboutUsActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    public AboutBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        Analytics.getInstance().logEvent("Activty_Created", "AboutsUsActivity");

        // Html.fromHtml turns the tags in the constant into styled spans, so the view shows
        // formatting rather than raw markup.
        binding.aboutText.setText(Html.fromHtml(PrefKeys.ABOUT_US_TEXT));
        binding.backImage.setOnClickListener(new ActionClickListener(this, DEFAULT_FLAG));
    }
}

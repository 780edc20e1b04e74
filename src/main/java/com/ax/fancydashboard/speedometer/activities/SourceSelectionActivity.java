/*
 * Screen with GPS, OBD and back images: onCreate logs its creation, shows the layout through data
 * binding, loads a banner ad into adView and gives each image a click listener constructed with
 * this activity and code 4.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.ax.fancydashboard.speedometer.R;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.ImageNavBinding;

import app.listeners.ActivityClickListener;
import app.listeners.MultiClickListener;
import app.listeners.ViewActionListener;

import analytics.Analytics;
import ads.NativeAdManager;

public class  SourceSelectionActivity extends AppCompatActivity {
    public ImageNavBinding binding;
    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_selection);

        Analytics.getInstance().logEvent("SourceActivity_Created","SourceActivity");
        // The binding's inflated view becomes the content view, replacing the one set above, so
        // the listeners and the ad attach to the views actually shown.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_source_selection);
        binding.ivGps.setOnClickListener(new ActivityClickListener(this, 4));
        NativeAdManager.getInstance().loadBannerAd(this, (FrameLayout) binding.adView);
        binding.ivObd.setOnClickListener(new MultiClickListener(this, 4));
        binding.ivBack.setOnClickListener(new ViewActionListener(this, 4));

    }

}

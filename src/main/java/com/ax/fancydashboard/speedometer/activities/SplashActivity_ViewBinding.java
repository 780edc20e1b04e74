/*
 * Assigns SplashActivity's single image view, found by id iv_splash, to splashImageContainer, and
 * fails with an exception if the layout lacks it or it is not an ImageView.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ax.fancydashboard.speedometer.R;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity_ViewBinding(SplashActivity splashActivity, View view) {
        splashActivity.splashImageContainer = Utils.findRequiredViewAsType(view, R.id.iv_splash, "field 'splashImageContainer'", ImageView.class);
    }
}

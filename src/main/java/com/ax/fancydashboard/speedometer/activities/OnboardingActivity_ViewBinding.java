/*
 * Binds OnboardingActivity's pager, its three dot images and its skip and next labels from the
 * root view, throwing on any missing or mistyped id.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ax.fancydashboard.speedometer.R;

public class OnboardingActivity_ViewBinding implements Unbinder {
    public OnboardingActivity_ViewBinding(OnboardingActivity onboardingActivity, View view) {
        // The pager is the android.support.v4 ViewPager, so the layout must declare that class or
        // a subclass of it, or the type check fails.
        onboardingActivity.defaultViewpager = Utils.findRequiredViewAsType(view, R.id.viewpager_default, "field 'defaultViewpager'", ViewPager.class);
        onboardingActivity.dot1 = Utils.findRequiredViewAsType(view, R.id.iv_dot_1, "field 'dot1'", ImageView.class);
        onboardingActivity.dot2 = Utils.findRequiredViewAsType(view, R.id.iv_dot_2, "field 'dot2'", ImageView.class);
        onboardingActivity.dot3 = Utils.findRequiredViewAsType(view, R.id.iv_dot_3, "field 'dot3'", ImageView.class);
        onboardingActivity.skip = Utils.findRequiredViewAsType(view, R.id.tv_skip, "field 'skip'", TextView.class);
        onboardingActivity.next = Utils.findRequiredViewAsType(view, R.id.tv_next, "field 'next'", TextView.class);
    }
}

/*
 * Binds the views of HomeActivity's layout to its fields when given the root view: the toolbar,
 * the drawer, the go text and its image, the drawer menu entries as radio buttons, an ad banner,
 * the premium layout and the logo. Lookups run in order, and the first missing or mistyped id
 * stops the constructor with an exception, leaving the later fields unassigned.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ax.fancydashboard.speedometer.R;
import com.google.android.gms.ads.AdView;

public class HomeActivity_ViewBinding implements Unbinder {
    public HomeActivity_ViewBinding(HomeActivity homeActivity, View view) {
        homeActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.main_toolbar, "field 'toolbar'", Toolbar.class);
        homeActivity.mDrawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        homeActivity.go = Utils.findRequiredViewAsType(view, R.id.iv_go, "field 'go'", TextView.class);
        homeActivity.goGif = Utils.findRequiredViewAsType(view, R.id.iv_go_gif, "field 'goGif'", ImageView.class);
        // Despite the field names, both the trips and the settings entries are bound as
        // LinearLayout, so code using them must treat them as containers rather than as TextView.
        homeActivity.tripTextView = Utils.findRequiredViewAsType(view, R.id.tv_trips, "field 'tripTextView'", LinearLayout.class);
        homeActivity.settingsTextView = Utils.findRequiredViewAsType(view, R.id.tv_settings, "field 'settingsTextView'", LinearLayout.class);
        homeActivity.moreAppsRbt = Utils.findRequiredViewAsType(view, R.id.rbtn_more_apps, "field 'moreAppsRbt'", RadioButton.class);
        homeActivity.privacyPolicyRbt = Utils.findRequiredViewAsType(view, R.id.rbtn_privacy_policy, "field 'privacyPolicyRbt'", RadioButton.class);
        homeActivity.aboutUsRbt = Utils.findRequiredViewAsType(view, R.id.rbtn_about_us, "field 'aboutUsRbt'", RadioButton.class);
        homeActivity.shareApp = Utils.findRequiredViewAsType(view, R.id.rbtn_share_app, "field 'shareApp'", RadioButton.class);
        // AdView comes from Google Mobile Ads; binding it here only assigns the field, and this
        // class requests no ad.
        homeActivity.adView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'adView'", AdView.class);
        homeActivity.rateUs = Utils.findRequiredViewAsType(view, R.id.rbtn_rate_us, "field 'rateUs'", RadioButton.class);
        homeActivity.getPremiumLayout = Utils.findRequiredViewAsType(view, R.id.linearLayout, "field 'getPremiumLayout'", LinearLayout.class);
        homeActivity.logo = Utils.findRequiredViewAsType(view, R.id.iv_logo, "field 'logo'", ImageView.class);
    }
}

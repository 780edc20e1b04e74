/*
 * Assigns MainDashboardActivity's bottom bar views from its root view: three radio buttons with
 * the gallery, OBD and settings layouts, the show/hide image, the bottom navigation view and two
 * dividers. Each call throws if its id is missing, so the layout must contain all of them.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ax.fancydashboard.speedometer.R;

public class MainDashboardActivity_ViewBinding implements Unbinder {
    public MainDashboardActivity_ViewBinding(MainDashboardActivity mainDashboardActivity, View view) {
        mainDashboardActivity.galleryRadioButton = Utils.findRequiredViewAsType(view, R.id.rbtn_gallery, "field 'galleryRadioButton'", RadioButton.class);
        mainDashboardActivity.obdRadioButton = Utils.findRequiredViewAsType(view, R.id.rbtn_obd, "field 'obdRadioButton'", RadioButton.class);
        mainDashboardActivity.settingsRadioButton = Utils.findRequiredViewAsType(view, R.id.rbtn_settings, "field 'settingsRadioButton'", RadioButton.class);
        mainDashboardActivity.galleryLayout = Utils.findRequiredViewAsType(view, R.id.layout_gallery, "field 'galleryLayout'", LinearLayout.class);
        mainDashboardActivity.obdLayout = Utils.findRequiredViewAsType(view, R.id.layout_obd, "field 'obdLayout'", LinearLayout.class);
        mainDashboardActivity.settingsLayout = Utils.findRequiredViewAsType(view, R.id.layout_settings, "field 'settingsLayout'", LinearLayout.class);
        mainDashboardActivity.showHideNavImageView = Utils.findRequiredViewAsType(view, R.id.iv_show_hide_nav, "field 'showHideNavImageView'", ImageView.class);
        // findRequiredView checks only that the view is present, with no class check, so
        // bottomNavigationView and the two dividers below may be any View subclass in the layout.
        mainDashboardActivity.bottomNavigationView = Utils.findRequiredView(view, R.id.bottom_nav_view, "field 'bottomNavigationView'");
        Utils.findRequiredViewAsType(view, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        mainDashboardActivity.divider2 = Utils.findRequiredView(view, R.id.divider_2, "field 'divider2'");
        mainDashboardActivity.divider3 = Utils.findRequiredView(view, R.id.divider_3, "field 'divider3'");
    }
}

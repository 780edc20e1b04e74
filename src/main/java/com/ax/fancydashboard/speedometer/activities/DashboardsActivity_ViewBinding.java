/*
 * Fills a DashboardsActivity's view fields from an inflated root view. Each line looks up one
 * required id and casts it, so the activity can use the four radio buttons, the list, the back and
 * skip controls and the empty-list message once the constructor returns.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ax.fancydashboard.speedometer.R;

public class DashboardsActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup fails with an exception naming the field when the id is absent from the layout
     * or the view is not of the given class, so the constructor never leaves one of these fields
     * null.
     */
    public DashboardsActivity_ViewBinding(DashboardsActivity dashboardsActivity, View view) {
        dashboardsActivity.featuredRadioButton = Utils.findRequiredViewAsType(view, R.id.rbtn_featured, "field 'featuredRadioButton'", RadioButton.class);
        dashboardsActivity.freeRadioButton = Utils.findRequiredViewAsType(view, R.id.rbtn_free, "field 'freeRadioButton'", RadioButton.class);
        dashboardsActivity.premiumRadioButton = Utils.findRequiredViewAsType(view, R.id.rbtn_premium, "field 'premiumRadioButton'", RadioButton.class);
        dashboardsActivity.myDashboardsRadioButton = Utils.findRequiredViewAsType(view, R.id.rbtn_mydashboards, "field 'myDashboardsRadioButton'", RadioButton.class);
        dashboardsActivity.dashboardsRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_dashboards, "field 'dashboardsRecyclerView'", RecyclerView.class);
        dashboardsActivity.back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'back'", ImageView.class);
        dashboardsActivity.skip = Utils.findRequiredViewAsType(view, R.id.iv_skip, "field 'skip'", TextView.class);
        dashboardsActivity.noDasboards = Utils.findRequiredViewAsType(view, R.id.tv_no_dashboards, "field 'noDasboards'", TextView.class);
    }
}

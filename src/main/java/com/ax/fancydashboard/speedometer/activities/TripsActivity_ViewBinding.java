/*
 * Binds TripsActivity's trip list, back image, title and no-trip message from the root view; each
 * lookup throws with the field name when its id is missing or the view has the wrong class.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ax.fancydashboard.speedometer.R;

public class TripsActivity_ViewBinding implements Unbinder {
    public TripsActivity_ViewBinding(TripsActivity tripsActivity, View view) {
        tripsActivity.tripsRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_trips, "field 'tripsRecyclerView'", RecyclerView.class);
        tripsActivity.back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'back'", ImageView.class);
        tripsActivity.title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'title'", TextView.class);
        // noTrip is bound without condition, so the layout must include it even when trips exist.
        tripsActivity.noTrip = Utils.findRequiredViewAsType(view, R.id.tv_no_trip, "field 'noTrip'", TextView.class);
    }
}

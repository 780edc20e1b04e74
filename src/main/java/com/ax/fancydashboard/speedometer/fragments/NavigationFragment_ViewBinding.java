/*
 * Sets NavigationFragment's adView from the fragment's inflated view and throws if R.id.adView is
 * missing or is not an AdView; the fragment needs this field before it loads a banner.
 */
package com.ax.fancydashboard.speedometer.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ax.fancydashboard.speedometer.R;
import com.google.android.gms.ads.AdView;

public class NavigationFragment_ViewBinding implements Unbinder {
    public NavigationFragment_ViewBinding(NavigationFragment navigationFragment, View view) {
        navigationFragment.adView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'adView'", AdView.class);
    }
}

/*
 * Hosts the navigation drawer panel. onCreateView inflates the layout, binds adView and loads a
 * banner into it; setupDrawer then attaches a NavigationDrawerToggle to a drawer layout and
 * toolbar supplied by the caller. The drawer and the toggle are kept in public fields that the
 * static getters return, and NavigationClickListener and NavigationDrawerRunnable each receive
 * this fragment. setupDrawer must run before those getters return anything other than null.
 */
package com.ax.fancydashboard.speedometer.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ax.fancydashboard.speedometer.R;
import com.google.android.gms.ads.AdView;

import dashboard.app.main.core.drawer.NavigationClickListener;
import dashboard.app.main.core.drawer.NavigationDrawerRunnable;
import dashboard.app.main.core.drawer.NavigationDrawerToggle;
import dashboard.app.main.core.helpers.ads.AdHelper;

public class NavigationFragment extends Fragment {
    public AdView adView;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation, container, false);
        // Binding must come before loadBanner, because ButterKnife.bind runs
        // NavigationFragment_ViewBinding, which is what assigns adView; with the two steps
        // reversed, loadBanner would get an unbound field.
        ButterKnife.bind(this, view);
        AdHelper adHelper = AdHelper.getInstance(f());
        adHelper.loadBanner(this.adView);
        return view;
    }

    public void setupDrawer(DrawerLayout drawer, Toolbar toolbar) {
        this.drawerLayout = drawer;
        this.drawerToggle = new NavigationDrawerToggle(this, f(), this.drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close, toolbar);
        // Switch the drawer indicator off
        ActionBarDrawerToggle toggle = this.drawerToggle;
        // The a call and the reset of e run only when e is set, so on a toggle whose e is already
        // false this block changes nothing.
        if (toggle.e) {
            toggle.a(toggle.d, 0);
            toggle.e = false;
        }
        this.drawerToggle.h = new NavigationClickListener(this);
        // Use the home drawable as indicator, or the default one when it is missing
        ActionBarDrawerToggle homeToggle = this.drawerToggle;
        Drawable navigationDrawable = homeToggle.b.getResources().getDrawable(R.drawable.home);
        homeToggle.d = navigationDrawable == null ? homeToggle.a() : navigationDrawable;
        if (!homeToggle.e) {
            homeToggle.a(homeToggle.d, 0);
        }
        this.drawerLayout.setDrawerListener(this.drawerToggle);
        // post defers NavigationDrawerRunnable until the drawer layout's message queue runs it on
        // the UI thread, after this method has returned.
        this.drawerLayout.post(new NavigationDrawerRunnable(this));
    }

    public static DrawerLayout getDrawerLayout(NavigationFragment fragment) {
        return fragment.drawerLayout;
    }

    public static ActionBarDrawerToggle getDrawerToggle(NavigationFragment fragment) {
        return fragment.drawerToggle;
    }
}

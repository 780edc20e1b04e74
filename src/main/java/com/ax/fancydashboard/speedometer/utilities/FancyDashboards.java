/*
 * Application subclass that, at process start, initialises AppPreferences, creates a
 * BillingManager and connects it with an AppModule and an AppLogger. It then records itself as the
 * static instance and initialises Stetho. getInstance returns the stored instance, or constructs a
 * new FancyDashboards when none is stored yet.
 */
package com.ax.fancydashboard.speedometer.utilities;

import android.app.Application;

import com.facebook.stetho.Stetho;

import app.billing.BillingManager;

import model.AppSettings;

import core.AppModule;

import logging.AppLogger;

import prefs.AppPreferences;

public class FancyDashboards extends Application {
    public BillingManager appComponent;
    public AppSettings appSettings;
    public static FancyDashboards instance;

    @Override
    public void onCreate() {
        super.onCreate();
        AppPreferences.init(this);
        appComponent = new BillingManager();
        appComponent.connect(this, new AppModule(this), new AppLogger(this));
        instance = this;
        Stetho.initializeWithDefaults(this);
    }


    public static FancyDashboards getInstance() {
        if (instance == null)
            instance = new FancyDashboards();
        return instance;
    }

}

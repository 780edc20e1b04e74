/*
 * Turns the start-up product query into the stored premium flag. The flag becomes true when any
 * returned product carries an owning purchase and false otherwise, and the ad manager's adsRemoved
 * switch gets the same value. Every failure and disconnection callback does nothing, so when
 * billing fails the previously stored flag is left as it was.
 */
package core;

import android.content.Context;

import java.util.List;

import ads.NativeAdManager;
import callbacks.PriceListener;
import model.AppSettings;
import prefs.AppPreferences;
import prefs.PrefKeys;

/**
 * Start-up billing results. The products come back with the purchase that owns them, if any; an
 * owned subscription restores the premium flag, none leaves it unset.
 */
public class AppModule implements PriceListener {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Override
    public void onPricesLoaded(List<AppSettings> prices) {
        // An empty list leaves owned false, which clears a flag stored by an earlier run.
        boolean owned = false;
        for (AppSettings p : prices) {
            if (p.purchase != null) {
                owned = true;
            }
        }
        AppPreferences.getInstance().putBoolean(PrefKeys.PURCHASED, owned);
        NativeAdManager.getInstance().adsRemoved = owned;
    }

    @Override
    public void onBillingDisconnected() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onDeveloperError() {
    }

    @Override
    public void onItemUnavailable() {
    }

    @Override
    public void onBillingUnavailable() {
    }

    @Override
    public void onServiceUnavailable() {
    }

    @Override
    public void onServiceDisconnected() {
    }

    @Override
    public void onFeatureNotSupported() {
    }
}

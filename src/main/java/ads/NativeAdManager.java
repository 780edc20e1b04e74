/*
 * Lazily created singleton whose load and show methods all return at once and do nothing, so
 * callers can make ad calls without checking first. canLoadAds always answers false. The public
 * fields are only stored state, and nothing in this class reads them.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Ad facade. No ads service runs here: no ad loads, the containers stay empty and nothing is
 * called back.
 */
public class NativeAdManager {
    private static NativeAdManager instance;
    public Context context;
    public boolean adsRemoved;
    public String logTag = "NativeAdManager";
    public Activity activity;
    public boolean consentGiven;

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    // No ads service, so no ad can load
    public static boolean canLoadAds(Context context) {
        return false;
    }

    /**
     * Like every load and show method below, this has an empty body, so any container passed in is
     * left exactly as it was.
     */
    public void loadAd(Activity activity) {
    }

    public void showAd(Activity activity, FrameLayout container) {
    }

    public void showInterstitialAd(Activity activity) {
    }

    public void loadNativeAd(Activity activity) {
    }

    public void loadNativeAd(Activity activity, FrameLayout container) {
    }

    public void loadNativeAd(FrameLayout container, LayoutInflater inflater, int layoutId) {
    }

    public void showNativeAd(FrameLayout container, LayoutInflater inflater, int layoutId) {
    }

    public void loadBannerAd(Activity activity, FrameLayout container) {
    }
}

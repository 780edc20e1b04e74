/*
 * Handles purchase results for a PremiumActivity. A completed purchase records the purchased flag,
 * turns ads off in the native ad manager, shows a toast and opens StartActivity. A cancel stores
 * the flag as false, and an already-owned result does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.ax.fancydashboard.speedometer.activities.PremiumActivity;
import com.ax.fancydashboard.speedometer.activities.StartActivity;

import ads.NativeAdManager;
import app.billing.ProductInfo;
import callbacks.PurchaseCallback;
import prefs.AppPreferences;
import prefs.PrefKeys;

public class PurchaseListener implements PurchaseCallback {

    public final PremiumActivity activity;
    public PurchaseListener(PremiumActivity activity){
        this.activity=activity;
    }

    @Override
    public void onPurchased(ProductInfo product) {

        AppPreferences.getInstance().putBoolean(PrefKeys.PURCHASED, true);
        NativeAdManager.getInstance().adsRemoved = true;

        Toast.makeText(activity, "Purchase Successfully", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(activity, StartActivity.class);
        // NEW_TASK with CLEAR_TOP brings up StartActivity and clears any activities above an
        // existing instance of it in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);

    }

    @Override
    public void onCancelled() {
        AppPreferences.getInstance().putBoolean(PrefKeys.PURCHASED, false);
    }

    @Override
    public void onAlreadyOwned() {

    }
}

/*
 * Logs each purchase outcome at debug level under the "FancyDashboards" tag and changes no state;
 * the stored context is not read in this class.
 */
package logging;

import android.content.Context;
import android.util.Log;


import app.billing.ProductInfo;
import callbacks.PurchaseCallback;

/**
 * Purchase outcomes of the start-up billing client. No flow is launched from it, so it only logs.
 */
public class AppLogger implements PurchaseCallback {
    public final Context context;

    public AppLogger(Context context) {
        this.context = context;
    }

    @Override
    public void onPurchased(ProductInfo product) {
        // product must be non-null, since its productId is read for the message.
        Log.d("FancyDashboards", "purchased " + product.productId);
    }

    @Override
    public void onCancelled() {
        Log.d("FancyDashboards", "purchase cancelled");
    }

    @Override
    public void onAlreadyOwned() {
        Log.d("FancyDashboards", "already owned");
    }
}

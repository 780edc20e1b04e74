/*
 * Builds the billing client with a purchase listener that wraps the given purchase callback,
 * stores it in billingClient, and starts the connection with a setup listener that queries
 * products through this manager.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.zzbc;
import com.android.billingclient.api.zzbe;

import callbacks.PriceListener;
import callbacks.PurchaseCallback;

public final class BillingManager {
    public ProductInfo productInfo;
    public BillingClient billingClient;

    public final void connect(Context context, PriceListener priceListener, PurchaseCallback purchaseCallback) {
        BillingClient.Builder builder = new BillingClient.Builder(context);
        builder.c = new PurchaseAcknowledger(purchaseCallback, this);
        new zzbc(null).a = true;
        builder.a = new zzbe();

        // billingClient has to be assigned before startConnection, because the setup listener
        // reads manager.billingClient and throws if it is still null.
        billingClient = builder.build();
        billingClient.startConnection(new BillingSetupListener(priceListener, this, context));
    }
}

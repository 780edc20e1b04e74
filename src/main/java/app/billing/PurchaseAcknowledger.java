/*
 * Handles purchase updates from the billing client. On a successful update it acknowledges each
 * purchase that is not yet acknowledged. If the manager holds a pending ProductInfo, it then
 * compares the purchase's first product with it, reports the pending item through the
 * PurchaseCallback and clears it. Cancelled and already-owned results go to their own callbacks,
 * and other codes are ignored. The two Object fields are cast on every call, and the manager's
 * billingClient must be initialised before an unacknowledged purchase arrives.
 */
package app.billing;

import android.util.Log;

import callbacks.PurchaseCallback;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.AppSettings;
import model.PurchaseExtras;

import kotlin.jvm.internal.Intrinsics;
import android.database.sqlite.SQLiteDatabase;
import java.util.ListIterator;

/**
 * The purchase-update listener; it casts the two fields to its own types.
 */
public final class PurchaseAcknowledger implements PurchasesUpdatedListener {
    
    public final Object purchaseResponse;
    public final Object owner;
    public PurchaseAcknowledger(Object purchaseResponse, Object owner) {
        this.purchaseResponse = purchaseResponse;
        this.owner = owner;
    }
    
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        PurchaseCallback _purchaseResponse = (PurchaseCallback) purchaseResponse;
        BillingManager manager = (BillingManager) owner;
        Intrinsics.checkNotNullParameter(_purchaseResponse, "$purchaseResponse");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.a;
        switch (responseCode) {
            case BillingResponseCode.OK:
                // An OK code with a null list does nothing.
                if (purchases != null) {
                    for (Purchase p : (Iterable<Purchase>) purchases) {
                        // A purchase with no "acknowledged" key defaults to true, so it is not
                        // acknowledged here.
                        if (!p.c.optBoolean("acknowledged", true)) {
                            BillingClient client = manager.billingClient;
                            if (client == null) { Intrinsics.throwUninitializedPropertyAccessException("billingClient"); throw null; }

                            AcknowledgePurchaseParams.Builder builder = new AcknowledgePurchaseParams.Builder(null);
                            // The purchase token identifies which purchase is being acknowledged.
                            builder.a = p.b();
                            AcknowledgePurchaseParams ackPurchaseParams = builder.a();

                            AcknowledgePurchaseResponseListener listener =
                                    new app.listeners.PurchaseCallback(p, 3);

                            // Acknowledgement is asynchronous. Its result goes to
                            // PurchaseCallback and does not hold up the rest of the loop.
                            client
                            .a(ackPurchaseParams, listener);
                        }
                        
                        ProductInfo _purchaseItem = manager.productInfo;
                        // With no pending item, purchases are still acknowledged but nothing is
                        // reported.
                        if (_purchaseItem != null) {
                            // Only the first product of the purchase is matched.
                            Iterator iterator = ((ArrayList) p.a()).iterator();
                            if (iterator.hasNext()) {
                                String purchaseSku = (String) iterator.next();
                                // Only on a match are the purchase details filled in. A mismatch
                                // still falls through to the log and reports the pending item
                                // without them.
                                if (Intrinsics.areEqual(purchaseSku, _purchaseItem.productId)) {
                                    // The pending item must be an AppSettings at runtime, or this
                                    // cast throws.
                                    AppSettings purchaseItem = (AppSettings) _purchaseItem;
                                    Intrinsics.checkNotNullExpressionValue(purchaseSku, "purchaseSku");
                                    long purchaseTime = p.c.optLong("purchaseTime");
                                    String purchaseToken = p.b();
                                    Intrinsics.checkNotNullExpressionValue(purchaseToken, "purchase.purchaseToken");
                                    purchaseItem.purchase = new PurchaseExtras(
                                            purchaseSku,
                                            purchaseTime,
                                            purchaseToken
                                    );
                                }
                                Log.d("PurchaseItem", "lastItemRequestedForPurchase" + p);
                                _purchaseResponse.onPurchased(_purchaseItem);
                                // Clearing the pending item means later purchases in the same
                                // list, or later updates, are not reported until a new item is
                                // set.
                                manager.productInfo = null;
                            }
                        }
                    }
                }
                
            // Without this break, an OK result would fall into the cancelled case.
            break;
            case BillingResponseCode.USER_CANCELED:
                _purchaseResponse.onCancelled();
            break;
            case BillingResponseCode.ITEM_ALREADY_OWNED:
                _purchaseResponse.onAlreadyOwned();
        }
    }
}

/*
 * Completes the subscription lookup started by ProductDetailsCallback. For each product detail it
 * finds the purchases whose product list includes that detail's id. For each match it builds an
 * AppSettings entry carrying the product, purchase time and token. The accumulated list then goes
 * to onSuccess. A non-OK code goes to onFailure and leaves the list untouched. On each call the
 * three Object fields are cast to the callback, the details list and the mutable result list.
 */
package app.billing;

import android.util.Log;

import callbacks.PurchasesResponseCallback;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import model.AppSettings;
import model.PurchaseExtras;

import kotlin.jvm.internal.Intrinsics;

/**
 * A billing purchase-query listener; the three fields hold its response, product details and
 * result list.
 */
public final class PurchaseQueryMapper implements PurchasesResponseListener {
    
    public final Object store, grouped, result;
    public PurchaseQueryMapper(Object response, Object productDetailsList, Object skuSubsItems) {
        this.store = response;
        this.grouped = productDetailsList;
        this.result = skuSubsItems;
    }
    
    @Override
    public void onQueryPurchasesResponse(BillingResult result, List purchaseList) {
        PurchasesResponseCallback _response = (PurchasesResponseCallback) store;
        List productDetailsList = (List) grouped;
        List skuSubscriptionItems = (List) this.result;
        
        Intrinsics.checkNotNullParameter(_response, "$response");
        Intrinsics.checkNotNullParameter(productDetailsList, "$productDetailsList");
        Intrinsics.checkNotNullParameter(skuSubscriptionItems, "$skuSubscriptionItems");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
        int responseCode = result.a;
        if (responseCode != BillingResponseCode.OK) {
            _response.onFailure(responseCode);
        } else {
            // Worked example: take one detail with id "x" and one purchase listing "x". The list
            // first gets an entry with purchase data, then a plain entry for the same detail, so
            // it holds two items. With no matching purchase it holds one.
            for (ProductDetails pdl : (Iterable<ProductDetails>) productDetailsList) {
                for (Purchase purchase : (Iterable<Purchase>) purchaseList) {
                    for (String s : (List<String>) purchase.a()) {
                        if (Intrinsics.areEqual(pdl.c, s)) {
                            Log.d("PurchaseItem ->", "query message" + purchase);
                            AppSettings item = new AppSettings(pdl);
                            Intrinsics.checkNotNullExpressionValue(s, "product");
                            long purchaseTime = purchase.c.optLong("purchaseTime");
                            String purchaseToken = purchase.b();
                            Intrinsics.checkNotNullExpressionValue(purchaseToken, "purchase.purchaseToken");
                            item.purchase = new PurchaseExtras(
                                    s,
                                    purchaseTime,
                                    purchaseToken
                            );
                            skuSubscriptionItems.add(item);
                            // This break leaves only the loop over the purchase's products. Each
                            // matching purchase therefore adds one entry, and the scan moves on to
                            // the next purchase.
                            break;
                        }
                    }
                }
                Intrinsics.checkNotNullExpressionValue(pdl, "productDetails");
                // A plain entry without purchase data is added for every product detail, whether
                // or not a purchase matched.
                skuSubscriptionItems.add(new AppSettings(pdl));
            }
            _response.onSuccess(skuSubscriptionItems);
        }
    }
    
}

/*
 * Receives the result of a product details query and then starts a query for the user's
 * subscription purchases. It hands the product details, a fresh empty result list and the caller's
 * response callback to PurchaseQueryMapper, which merges them. Each call casts the two Object
 * fields to PurchasesResponseCallback and BillingManager, so passing other types throws a
 * ClassCastException. The manager's billingClient must be set before this callback runs.
 */
package app.billing;

import callbacks.PurchasesResponseCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles product details and then queries subscription purchases.
 */
public final class ProductDetailsCallback implements ProductDetailsResponseListener {
    
    /**
     * The callback casts these two fields: a response and a manager.
     */
    public final Object response_, owner;
    public ProductDetailsCallback(Object purchaseResponse, Object owner) {
        this.response_ = purchaseResponse;
        this.owner = owner;
    }
    
    @Override
    public void onProductDetailsResponse(BillingResult result, List productDetailsList) {
        PurchasesResponseCallback _response = (PurchasesResponseCallback) response_;
        BillingManager manager = (BillingManager) owner;
        Intrinsics.checkNotNullParameter(_response, "$response");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(result, "billingResult");
        int responseCode = result.a;
        // onFailure is called here, but the method does not return, so execution still continues
        // to the purchase query below.
        if (responseCode != BillingResponseCode.OK) {
            _response.onFailure(responseCode);
        }
        List productDetails = productDetailsList;
        // Starts empty; PurchaseQueryMapper fills this list and then passes it to onSuccess.
        List skuSubscriptionItems = new ArrayList();
        
        BillingClient client = manager.billingClient;
        // Without a client this reports through Intrinsics and throws, so no query runs.
        if (client == null) { Intrinsics.throwUninitializedPropertyAccessException("billingClient"); throw null; }
        
        QueryPurchasesParams.Builder builder = new QueryPurchasesParams.Builder(null);
        // The "subs" value selects subscription purchases for this query.
        builder.a = "subs";
        client.e(new QueryPurchasesParams(builder), 
                new PurchaseQueryMapper(_response, productDetails, skuSubscriptionItems));
    }
    
}

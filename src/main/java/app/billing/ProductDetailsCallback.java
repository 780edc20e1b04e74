package app.billing;

import ac.z_2;

import callbacks.PurchasesResponseCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles product details and then queries subscription purchases.
 */
public final class ProductDetailsCallback implements ProductDetailsResponseListener, Continuation {
    
    /**
     * Each callback role casts these two fields differently: a response and a manager, or a
     * listener set and a token.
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
        a8.c_2.f(_response, "$response");
        a8.c_2.f(manager, "this$0");
        a8.c_2.f(result, "billingResult");
        int responseCode = result.a;
        if (responseCode != BillingResponseCode.OK) {
            _response.onFailure(responseCode);
        }
        List productDetails = productDetailsList;
        List skuSubscriptionItems = new ArrayList();
        
        BillingClient client = manager.billingClient;
        // Without a client this reports through a8.c_2.q and throws, so no query runs.
        if (client == null) { a8.c_2.q("billingClient"); throw null; }
        
        QueryPurchasesParams.Builder builder = new QueryPurchasesParams.Builder(null);
        // Only subscription purchases are queried, and the mapper fills skuSubscriptionItems from
        // them.
        builder.a = "subs";
        client.e(new QueryPurchasesParams(builder), 
                new PurchaseQueryMapper(_response, productDetails, skuSubscriptionItems));
    }
    
    @Override
    public Object then(Task task) {
        z_2 listeners = (z_2) response_;
        String token = (String) owner;
        // The removal holds the listeners' lock. The task is returned unchanged so the chain
        // continues with its result.
        synchronized (listeners) {
            listeners.b.remove(token);
            return task;
        }
    }
    
}

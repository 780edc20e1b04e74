// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served by the package registry here.
// A store where nothing is bought: setup succeeds, queries answer OK with the products a test gave
// (none by default) and the purchases a test recorded (none by default), and no purchase flow starts
// unless a test opens the store; even then nothing is bought until the test records a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static final List<ProductDetails> products = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final List<BillingClient> clients = new ArrayList<>();
    private static boolean storeOpen;
    /** For tests only: the product ids of the purchase flows launched while the store is open. */
    public static final List<String> launchedForTest = new ArrayList<>();

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
    }

    public static final class Builder {
        public PurchasesUpdatedListener c;
        public zzbe a;

        public Builder(Context context) {
        }

        public BillingClient build() {
            BillingClient client = new BillingClient(c);
            clients.add(client);
            return client;
        }
    }

    private final PurchasesUpdatedListener listener;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the products the store offers. */
    public static void setProductsForTest(List<ProductDetails> offered) {
        products.clear();
        products.addAll(offered);
    }

    /** For tests only: records a purchase, which later queries return and every client's listener hears. */
    public static void recordPurchaseForTest(Purchase purchase) {
        purchases.add(purchase);
        List<Purchase> update = new ArrayList<>();
        update.add(purchase);
        for (BillingClient client : clients) {
            if (client.listener != null) client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), update);
        }
    }

    /** For tests only: the user cancels the purchase flow; every client's listener hears it. */
    public static void cancelFlowForTest() {
        for (BillingClient client : clients) {
            if (client.listener != null) client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        }
    }

    /** For tests only: clients are ready and purchase flows launch (and are listed in launchedForTest). */
    public static void openStoreForTest() {
        storeOpen = true;
    }

    /** For tests only: forgets products, purchases, clients and launched flows, and closes the store. */
    public static void resetForTest() {
        storeOpen = false;
        launchedForTest.clear();
        products.clear();
        purchases.clear();
        clients.clear();
    }

    public void startConnection(BillingClientStateListener listener) {
        // Answers OK at once, on the caller's thread, and never reports a disconnect, whereas the
        // library binds to the Play service and answers later.
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public boolean isReady() {
        // True only after openStoreForTest, even once setup has reported OK, unlike the library,
        // where a finished setup makes the client ready.
        return storeOpen;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails details : products) {
            for (QueryProductDetailsParams.Product product : params.products) {
                if (product.a.equals(details.c)) found.add(details);
            }
        }
        listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found);
    }

    /** queryPurchasesAsync */
    public void e(QueryPurchasesParams params, PurchasesResponseListener listener) {
        // Ignores the requested product type and returns every recorded purchase, whereas the
        // library returns only the purchases of that type.
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), new ArrayList<>(purchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        for (Purchase purchase : purchases) {
            if (purchase.b().equals(params.purchaseToken)) purchase.acknowledge();
        }
        listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
    }

    /** acknowledgePurchase */
    public void a(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        acknowledgePurchase(params, listener);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Shows no purchase screen, unlike the library: without an open store it answers
        // BILLING_UNAVAILABLE, and otherwise it only lists the product ids.
        if (!storeOpen) return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE);
        for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) launchedForTest.add(p.productDetails.c);
        return new BillingResult(BillingResponseCode.OK);
    }
}

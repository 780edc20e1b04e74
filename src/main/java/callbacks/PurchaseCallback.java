/*
 * Callback reporting how a purchase flow ended: bought, cancelled or already owned.
 */
package callbacks;

import app.billing.ProductInfo;

/**
 * Outcome of a purchase flow.
 */
public interface PurchaseCallback {
    void onPurchased(ProductInfo product);

    void onCancelled();

    void onAlreadyOwned();
}

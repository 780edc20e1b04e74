/*
 * Immutable record of the purchase that owns a product: which product it covers, when it was
 * bought, and the token that identifies it to billing.
 */
package model;

/**
 * The purchase that owns a product: product id, purchase time and the token used to acknowledge
 * it.
 */
public class PurchaseExtras {
    public final String productId;
    public final long purchaseTime;
    public final String purchaseToken;

    public PurchaseExtras(String productId, long purchaseTime, String purchaseToken) {
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
    }
}

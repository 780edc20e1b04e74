// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served by the package registry here.
package com.android.billingclient.api;

public final class ProductDetails {
    /** the product id */
    public final String c;
    /** the title */
    public final String e;

    public ProductDetails(String productId, String title) {
        c = productId;
        e = title;
    }
}

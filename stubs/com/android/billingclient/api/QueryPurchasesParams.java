// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served by the package registry here.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    final String productType;

    public QueryPurchasesParams(Builder builder) {
        // Unchecked here, whereas the library requires a product type.
        productType = builder.a;
    }

    public static final class Builder {
        /** the product type */
        public String a;

        public Builder(Object unused) {
        }
    }
}

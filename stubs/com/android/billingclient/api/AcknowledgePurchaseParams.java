// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served by the package registry here.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    final String purchaseToken;

    AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static final class Builder {
        /** the purchase token */
        public String a;

        public Builder(Object unused) {
        }

        public AcknowledgePurchaseParams build() {
            if (a == null) throw new IllegalArgumentException("Purchase token must be set");
            return new AcknowledgePurchaseParams(a);
        }

        /** build */
        public AcknowledgePurchaseParams a() {
            return build();
        }
    }
}

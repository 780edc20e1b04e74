// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served by the package registry here.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String type;
        private List<String> skus;

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setSkusList(List<String> skus) {
            this.skus = skus;
            return this;
        }
    }
}

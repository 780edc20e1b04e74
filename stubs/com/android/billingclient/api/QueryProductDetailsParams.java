// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served by the package registry here.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    final List<Product> products;

    /**
     * Takes the product list as given, with no check, whereas the library rejects an empty list or
     * products of mixed types.
     */
    public QueryProductDetailsParams(Builder builder) {
        products = builder.a;
    }

    public static final class Builder {
        /** the product list */
        public List<Product> a;

        public Builder(Object unused) {
        }
    }

    public static final class Product {
        /** the product id */
        final String a;
        /** the product type */
        public final String b;

        Product(Builder builder) {
            a = builder.a;
            b = builder.b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /** the product id */
            public String a;
            /** the product type */
            public String b;

            public Product build() {
                if (a == null) throw new IllegalArgumentException("Product id must be provided.");
                if (b == null) throw new IllegalArgumentException("Product type must be provided.");
                return new Product(this);
            }
        }
    }
}

// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served by the package registry here.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    /** the product id */
    public final String c;
    /** the title */
    public final String e;

    public ProductDetails(String productId, String title) {
        c = productId;
        e = title;
    }

    /** Subscription offers of the product; none unless a test adds them. */
    public final List<SubscriptionOfferDetails> offers = new ArrayList<>();

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        // Never null here, only an empty list for a product without offers, whereas the library
        // gives null for one-time products.
        return offers;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        public SubscriptionOfferDetails(String offerToken, List<PricingPhase> phases) {
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(phases);
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> phases;

        PricingPhases(List<PricingPhase> phases) {
            this.phases = phases;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return phases;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;

        public PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}

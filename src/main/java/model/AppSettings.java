/*
 * Builds a subscription product from billing ProductDetails, taking the token of the first offer
 * and the formatted price of that offer's final pricing phase. purchase starts null, and AppModule
 * counts a non-null value as owned.
 */
package model;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import app.billing.ProductInfo;

/**
 * One subscription product: the offer to buy, its recurring price for the premium screen, and the
 * purchase that owns it, if any.
 */
public class AppSettings extends ProductInfo {
    public PurchaseExtras purchase;
    public String offerToken;
    public PriceDetails priceDetails;

    /**
     * The first offer is the one bought. Its last pricing phase is the recurring price, after any
     * free trial phase.
     */
    public AppSettings(ProductDetails productDetails) {
        super(productDetails);
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        // Without offers, offerToken and priceDetails stay null.
        if (offers != null && !offers.isEmpty()) {
            ProductDetails.SubscriptionOfferDetails offer = offers.get(0);
            offerToken = offer.getOfferToken();
            List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
            // The offer needs at least one phase. For phases "Free" then "$1.99", the last gives
            // "$1.99"; with a single phase, as in PremiumTest, that phase is used.
            priceDetails = new PriceDetails(phases.get(phases.size() - 1).getFormattedPrice());
        }
    }

    public static class PriceDetails {
        public final String formattedPrice;

        public PriceDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }
    }
}

// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served by the package registry here.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}

// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served by the package registry here.
package com.android.billingclient.api;

public final class BillingResult {
    /** the response code */
    public int a;

    public BillingResult(int responseCode) {
        a = responseCode;
    }

    public int getResponseCode() {
        return a;
    }
}

// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served by the package registry here.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    /** the parsed JSON */
    public final JSONObject b;

    public SkuDetails(String originalJson) throws JSONException {
        b = new JSONObject(originalJson);
    }

    /** getSku */
    public String a() {
        return b.optString("productId");
    }
}

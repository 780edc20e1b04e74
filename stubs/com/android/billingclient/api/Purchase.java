// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served by the package registry here.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** A purchase read from its JSON (keys productIds, purchaseToken, purchaseTime, acknowledged). */
public final class Purchase {
    /** the parsed JSON */
    public final JSONObject c;

    public Purchase(String originalJson) throws JSONException {
        c = new JSONObject(originalJson);
    }

    /** getProducts */
    public ArrayList<String> a() {
        ArrayList<String> products = new ArrayList<>();
        // Reads only the productIds array, while the library also accepts a lone productId key.
        JSONArray ids = c.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) products.add(ids.optString(i));
        return products;
    }

    /** getPurchaseToken */
    public String b() {
        return c.optString("purchaseToken");
    }

    void acknowledge() {
        try {
            c.put("acknowledged", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + c;
    }
}

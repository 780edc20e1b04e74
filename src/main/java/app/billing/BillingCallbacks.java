/*
 * Logs the response code of a purchase acknowledgement. The class holds no state, so the six
 * shared static instances below all do the same thing whichever name is used.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;
import android.util.JsonReader;

public final class BillingCallbacks implements AcknowledgePurchaseResponseListener {
    
    public static final BillingCallbacks INSTALLER_SOURCE = new BillingCallbacks();
    public static final BillingCallbacks ACK_LISTENER = new BillingCallbacks();
    public static final BillingCallbacks FRAMES_PARSER = new BillingCallbacks();
    public static final BillingCallbacks ERROR_HANDLER = new BillingCallbacks();
    public static final BillingCallbacks DELIVERY_CALLBACK = new BillingCallbacks();
    public static final BillingCallbacks SKIP_CALLBACK = new BillingCallbacks();
    
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The int code is appended to an empty string so it is logged as text.
        Log.d("PurchaseItem", it.a + "");
    }
}

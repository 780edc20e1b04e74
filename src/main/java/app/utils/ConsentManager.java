/*
 * Declares the callback run when consent gathering ends. The FormError argument is null on success
 * and describes the failure otherwise.
 */
package app.utils;

import com.google.android.ump.FormError;

/**
 * Consent gathering through the User Messaging Platform.
 */
public class ConsentManager {

    /**
     * Told once consent gathering ends; the error is null when it succeeded.
     */
    public interface OnConsentGatheringCompleteListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}

/*
 * Handles a successful consent information update by storing that consent was checked and then
 * telling the gathering listener that it finished without error.
 */
package helpers;

import com.google.android.ump.ConsentInformation;

import app.utils.ConsentManager;

import prefs.AppPreferences;
import prefs.PrefKeys;

/**
 * Success side of the consent update: records that consent was checked and completes gathering
 * with no error.
 */
public class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentHelper consentHelper;
    public final ConsentManager.OnConsentGatheringCompleteListener listener;

    public ConsentUpdateListener(ConsentHelper consentHelper, ConsentManager.OnConsentGatheringCompleteListener listener) {
        this.consentHelper = consentHelper;
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // This is written first, and apply updates the in-memory value at once, so the listener
        // already reads it as true.
        AppPreferences.getInstance().putBoolean(PrefKeys.CONSENT_CHECKED, true);
        // Passing null is how success is reported through this listener.
        listener.onConsentInfoUpdateFailure(null);
    }
}

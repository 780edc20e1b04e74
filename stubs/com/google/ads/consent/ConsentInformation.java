// Stand-in for the Google Mobile Ads Consent SDK (com.google.android.ads.consent:consent-library), which is not served by the package registry here.
// Consent is settled: every update succeeds with PERSONALIZED, for a location outside the EEA.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) instance = new ConsentInformation();
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // Answers at once without a network request, unlike the library.
        listener.onConsentInfoUpdated(ConsentStatus.PERSONALIZED);
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return false;
    }
}

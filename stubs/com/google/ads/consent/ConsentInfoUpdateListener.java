// Stand-in for the Google Mobile Ads Consent SDK (com.google.android.ads.consent:consent-library), which is not served by the package registry here.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}

// Stand-in for the Google Mobile Ads Consent SDK (com.google.android.ads.consent:consent-library), which is not served by the package registry here.
// The form loads at once; shown, it is a plain dialog naming the privacy policy URL and offering the options it was built with.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

public class ConsentForm {
    private final Builder builder;

    ConsentForm(Builder builder) {
        this.builder = builder;
    }

    public void load() {
        // Reports the form as loaded at once, on the caller's thread, whereas the library loads
        // its form in a web view and calls back later.
        if (builder.listener != null) builder.listener.onConsentFormLoaded();
    }

    public void show() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
                .setTitle("Ads consent")
                .setMessage("We use your data to tailor ads for you. Privacy policy: " + builder.privacyPolicy)
                .setCancelable(false);
        if (builder.personalized) dialog.setPositiveButton("Personalized ads", (d, which) -> close(ConsentStatus.PERSONALIZED));
        if (builder.nonPersonalized) dialog.setNegativeButton("Non-personalized ads", (d, which) -> close(ConsentStatus.NON_PERSONALIZED));
        dialog.show();
        if (builder.listener != null) builder.listener.onConsentFormOpened();
    }

    private void close(ConsentStatus status) {
        // Always reports userPrefersAdFree as false, since this dialog offers no ad-free choice.
        if (builder.listener != null) builder.listener.onConsentFormClosed(status, false);
    }

    public static class Builder {
        private final Context context;
        private final URL privacyPolicy;
        private ConsentFormListener listener;
        private boolean personalized, nonPersonalized;

        public Builder(Context context, URL privacyPolicy) {
            this.context = context;
            this.privacyPolicy = privacyPolicy;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}

// Stand-in for the Google Mobile Ads Consent SDK (com.google.android.ads.consent:consent-library), which is not served by the package registry here.
// The form cannot be fetched here: load() reports an error and show() shows nothing.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {
    private final ConsentFormListener listener;

    ConsentForm(Builder builder) {
        listener = builder.listener;
    }

    public void load() {
        if (listener != null) listener.onConsentFormError("Consent form is not available.");
    }

    public void show() {
    }

    public static class Builder {
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyPolicy) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}

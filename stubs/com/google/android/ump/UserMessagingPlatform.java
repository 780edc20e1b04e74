// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform), which is not served by the package registry here.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            @Override
            public boolean canRequestAds() {
                return true;
            }

            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                    OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                // Runs at once and ignores params; the SDK answers later, after a network request.
                onSuccess.onConsentInfoUpdateSuccess();
            }
        };
    }
}

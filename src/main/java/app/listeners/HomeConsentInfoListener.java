/*
 * Decides, when consent information arrives, whether to ask for ad consent. In the EEA or an
 * unknown location it builds and loads a consent form only while the status is still UNKNOWN, and
 * hands the form's events to HomeConsentFormListener. Elsewhere it defers to AdsConsentHelper, but
 * only from the second update on, as tracked by a first-time flag in AppPreferences.
 */
package app.listeners;

import android.util.Log;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.HomeActivity;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

import prefs.AppPreferences;
import ads.AdsConsentHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public class HomeConsentInfoListener implements ConsentInfoUpdateListener {

    public final HomeActivity activity;

    public HomeConsentInfoListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        Log.d(activity.logTag, consentStatus.name());
        // User's consent status successfully updated.
        if (activity.consentInformation.isRequestLocationInEeaOrUnknown()) {
            if (consentStatus == ConsentStatus.UNKNOWN) {
                Objects.requireNonNull(activity);
                URL privacyUrl;
                try {
                    // A malformed privacy_policy_url is logged, and null is passed to the builder
                    // instead of failing.
                    privacyUrl = new URL(activity.getString(R.string.privacy_policy_url));
                } catch (MalformedURLException e) {
                    Log.e(activity.logTag, "onConsentInfoUpdated: " + e.getLocalizedMessage());
                    privacyUrl = null;
                }
                ConsentForm.Builder builder = new ConsentForm.Builder(activity, privacyUrl);
                builder.withPersonalizedAdsOption();
                builder.withNonPersonalizedAdsOption();
                builder.withListener(new HomeConsentFormListener(activity));
                // Stored before load() because HomeConsentFormListener shows activity.consentForm
                // once loading finishes.
                activity.consentForm = builder.build();
                activity.consentForm.load();
            }
        } else {
            if (AppPreferences.getInstance().getBoolean(activity.getString(R.string.is_consent_first_time_requested), false)) {
                AdsConsentHelper.showConsentForm(activity);
            }
        }
        // Set on every update, in both regions. Outside the EEA the first update finds the flag
        // false and shows nothing; each later update calls showConsentForm.
        AppPreferences.getInstance().putBoolean(activity.getString(R.string.is_consent_first_time_requested), true);
    }

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        Log.d(activity.logTag, "onFailedToUpdateConsentInfo: " + errorDescription);
        // User's consent status failed to update.
    }
}

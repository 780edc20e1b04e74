/*
 * Receives callbacks from the consent form that HomeConsentInfoListener builds, shows the form as
 * soon as it has loaded, and records the user's choice as a boolean preference stored under the
 * key string R.string.npa.
 */
package app.listeners;

import android.util.Log;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.HomeActivity;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

import prefs.AppPreferences;

public class HomeConsentFormListener extends ConsentFormListener {

    public final HomeActivity activity;

    public HomeConsentFormListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoaded() {
        // Consent form loaded successfully.
        Log.d(activity.logTag, "onConsentFormLoaded");
        // Reads activity.consentForm, so it relies on the form having been stored in that field
        // before load() was called.
        activity.consentForm.show();
    }

    @Override
    public void onConsentFormOpened() {
        // Consent form was displayed.
        Log.d(activity.logTag, "onConsentFormOpened");
    }

    @Override
    public void onConsentFormClosed(
            ConsentStatus consentStatus,
            Boolean userPrefersAdFree
    ) {
        // Consent form was closed.
        Log.d(activity.logTag, "onConsentFormClosed");
        // PERSONALIZED stores false and NON_PERSONALIZED stores true; any other status, such as
        // UNKNOWN, leaves the stored value unchanged.
        if (consentStatus == ConsentStatus.PERSONALIZED)
            AppPreferences
                    .getInstance()
                    .putBoolean(
                            activity.getString(R.string.npa),
                            false
                    );
        else if (consentStatus == ConsentStatus.NON_PERSONALIZED)
            AppPreferences
                    .getInstance()
                    .putBoolean(
                            activity.getString(R.string.npa),
                            true
                    );
    }

    @Override
    public void onConsentFormError(String errorDescription) {
        // Consent form error.
        Log.d(activity.logTag, "onConsentFormError: " + errorDescription);
    }
}

/*
 * Builds and shows the ads consent form, which offers personalized and non-personalized ads, and
 * checks whether a network is active. The form is kept in a static field because its load listener
 * has to reach the built form to show it. isOnline reads the connectivity service through the
 * context held by AppPreferences, so that context must be set before isOnline is called.
 */
package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.ax.fancydashboard.speedometer.R;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;

import prefs.AppPreferences;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Ads consent form and the online check.
 */
public class AdsConsentHelper {
    private static final String TAG = "AdsConsentHelper";

    /**
     * Assigned before load is called, so it is already set when onConsentFormLoaded fires. A
     * second showConsentForm call replaces it.
     */
    private static ConsentForm consentForm;

    // The ads consent form with the privacy policy, built as HomeConsentInfoListener builds one
    public static void showConsentForm(Context context) {
        URL privacyUrl;
        try {
            privacyUrl = new URL(context.getString(R.string.privacy_policy_url));
        } catch (MalformedURLException e) {
            Log.e(TAG, "showConsentForm: " + e.getLocalizedMessage());
            privacyUrl = null;
        }
        ConsentForm.Builder builder = new ConsentForm.Builder(context, privacyUrl);
        builder.withPersonalizedAdsOption();
        builder.withNonPersonalizedAdsOption();
        builder.withListener(new ConsentFormListener() {
            @Override
            public void onConsentFormLoaded() {
                consentForm.show();
            }
        });
        consentForm = builder.build();
        consentForm.load();
    }

    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) AppPreferences.getInstance().context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, and a network that exists but
        // is not connected also gives false.
        return info != null && info.isConnected();
    }
}

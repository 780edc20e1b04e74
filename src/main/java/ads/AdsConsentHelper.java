package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import prefs.AppPreferences;

/**
 * Ads consent form and the online check.
 */
public class AdsConsentHelper {
    private static final String TAG = "AdsConsentHelper";

    // No ads service runs here, so there is no consent form to show
    public static void showConsentForm(Context context) {
        Log.d(TAG, "showConsentForm: no ads service");
    }

    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) AppPreferences.getInstance().context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

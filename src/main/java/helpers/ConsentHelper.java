/*
 * Pairs an activity with the consent information that the User Messaging Platform returns for it,
 * looked up once when the helper is built.
 */
package helpers;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Holds the UMP consent information of the activity it was made for.
 */
public class ConsentHelper {
    public final Activity activity;
    public final ConsentInformation consentInformation;

    public ConsentHelper(Activity activity) {
        this.activity = activity;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }
}

/*
 * Names the preference keys. Several constants alias one string, so a value written through any
 * alias is what every other alias reads; for example, putBoolean(PURCHASED, true) makes
 * getBoolean(ADS_REMOVED_KEY, false) return true.
 */
package prefs;

/**
 * Preference keys. Names that stand for one setting share one value, so a value written under
 * one name is the value read under the others.
 */
public class PrefKeys {
    // Premium: written as PURCHASED, read as PREMIUM_KEY and ADS_REMOVED_KEY
    public static final String PURCHASED = "purchased";
    /**
     * The aliases share one string, so changing PURCHASED moves all three to a new key, and values
     * stored under the old key are no longer found.
     */
    public static final String PREMIUM_KEY = PURCHASED;
    public static final String ADS_REMOVED_KEY = PURCHASED;

    // First setup still to do: true (the readers' default) until the settings are saved with the
    // location permission held; false is written as FIRST_RUN or PERMISSION_PENDING
    public static final String FIRST_RUN = "first_run";
    public static final String SHOW_SETTINGS = FIRST_RUN;
    public static final String KEY_FIRST_SETUP = FIRST_RUN;
    public static final String PERMISSION_PENDING = FIRST_RUN;

    public static final String SHOW_SOURCE_SELECTION = "show_source_selection";
    public static final String CONSENT_CHECKED = "consent_checked";
    // Onboarding still to show: true (the reader's default) until Skip or Next on the last page
    public static final String ONBOARDING_SHOWN = "onboarding_shown";
    public static final String FIRST_LAUNCH = ONBOARDING_SHOWN;

    // OBD sensor switch 5: like the other switches, the obd-java-api display name of its command
    // (AvailableCommandNames.CONTROL_MODULE_VOLTAGE, trailing space included)
    public static final String switchKey = "Control Module Power Supply ";
    /**
     * Same stored value as switchKey. The trailing space is part of the key, so trimming it would
     * read a different entry.
     */
    public static final String EXTRA_SENSOR_KEY = switchKey;
    public static final String CONTROL_MODULE_VOLTAGE = switchKey;

    /**
     * The text is HTML markup; shown as plain text, its tags would appear literally.
     */
    public static final String ABOUT_US_TEXT = "<h3>About</h3>"
            + "<p>This app turns your phone into a car dashboard. It shows your speed from GPS or "
            + "live engine data from an OBD-II adapter over Bluetooth, records your trips and warns "
            + "you when you go over the speed limit you set.</p>";
}

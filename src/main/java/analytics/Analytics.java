/*
 * Lazily created singleton that writes each event and its screen name to the debug log as "event :
 * screen".
 */
package analytics;

import android.util.Log;

/**
 * Event logger. No analytics service runs here, so events go to the log.
 */
public class Analytics {
    private static final String TAG = "Analytics";
    private static Analytics instance;

    public static Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void logEvent(String event, String screen) {
        Log.d(TAG, event + " : " + screen);
    }
}

/*
 * Process-wide holder of the private SharedPreferences file named app_preferences. init builds the
 * instance and getInstance returns it, so getInstance returns null until init has run.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file. The Application's onCreate calls init before any screen
 * runs; getInstance hands out that instance.
 */
public class AppPreferences {
    private static AppPreferences instance;
    public final Context context;
    public final SharedPreferences preferences;

    private AppPreferences(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Uses the application context so that no activity is kept alive; calling init again
        // replaces the instance.
        instance = new AppPreferences(context.getApplicationContext());
    }

    public static AppPreferences getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply changes the in-memory value at once and writes it to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }
}

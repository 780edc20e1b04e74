/*
 * Reads one child of a Firebase DataSnapshot as text. The key must hold a value, because getValue
 * gives null when it does not.
 */
package app.dashboard;

import com.google.firebase.database.DataSnapshot;

/**
 * Reads one value of a downloaded dashboard style as text.
 */
public class ThemeValueReader {

    public static String readString(DataSnapshot snapshot, String key) {
        return snapshot.child(key).getValue().toString();
    }
}

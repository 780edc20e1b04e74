// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not served by the package registry here.
// The database is the JSON tree in the app's asset firebase_database.json, read once on first use;
// a test may load another tree with setTreeForTest, or deny the reads of a path with denyReadForTest.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FirebaseDatabase {
    static final String ASSET = "firebase_database.json";
    private static FirebaseDatabase instance;

    Object root;
    // Listeners not yet removed, and the paths whose reads the rules deny
    final Set<ValueEventListener> listeners = new HashSet<>();
    private final List<String> deniedPaths = new ArrayList<>();

    private FirebaseDatabase(Object root) {
        this.root = root;
    }

    /**
     * No FirebaseApp is needed here; real Firebase throws IllegalStateException when the default
     * app is not initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase(load(ActivityThread.currentApplication()));
        return instance;
    }

    /** For tests only: replaces the whole tree with the given JSON text. */
    public static synchronized void setTreeForTest(String json) {
        try {
            instance = new FirebaseDatabase(toValue(new JSONTokener(json).nextValue()));
        } catch (JSONException e) {
            throw new DatabaseException("Invalid JSON: " + e.getMessage());
        }
    }

    /** For tests only: reads of this path and below are denied, as by the database's rules. */
    public static synchronized void denyReadForTest(String path) {
        getInstance().deniedPaths.add(path);
    }

    boolean denies(List<String> path) {
        String joined = String.join("/", path);
        for (String denied : deniedPaths) {
            if (joined.equals(denied) || joined.startsWith(denied + "/")) return true;
        }
        return false;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    private static Object load(Context context) {
        try (InputStream in = context.getAssets().open(ASSET)) {
            byte[] bytes = new byte[in.available()];
            int read = 0;
            while (read < bytes.length) read += in.read(bytes, read, bytes.length - read);
            return toValue(new JSONTokener(new String(bytes, "UTF-8")).nextValue());
        } catch (IOException | JSONException e) {
            throw new DatabaseException("Cannot read " + ASSET + ": " + e.getMessage());
        }
    }

    // JSON objects become maps, arrays lists, whole numbers Long, as Firebase hands them out.
    private static Object toValue(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = toValue(object.get(key));
                if (value != null) map.put(key, value);
            }
            return map.isEmpty() ? null : map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(toValue(array.get(i)));
            // An empty array stays an empty list here, though Firebase stores no empty node and
            // reads it back as null.
            return list;
        }
        if (json instanceof Integer || json instanceof Long) return ((Number) json).longValue();
        if (json == JSONObject.NULL) return null;
        return json;
    }
}

// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not served by the package registry here.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) childPath.add(part);
        }
        return new DatabaseReference(database, childPath);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** A read takes this long, as one over the network does. */
    public static final long READ_MILLIS = 100;

    /**
     * The listener hears the current data once, from the main thread's queue after the read, as Firebase calls back;
     * a read the rules deny (see FirebaseDatabase.denyReadForTest) is cancelled instead. A listener removed before
     * the read lands hears nothing.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        database.listeners.add(listener);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!database.listeners.contains(listener)) return;
                if (database.denies(path)) listener.onCancelled(new DatabaseError("Permission denied"));
                else listener.onDataChange(new DataSnapshot(DatabaseReference.this, value()));
            }
        }, READ_MILLIS);
        return listener;
    }

    /**
     * The set belongs to the whole database, so removing through any reference silences the
     * listener on every path, unlike Firebase, which removes it only from this reference's
     * location.
     */
    public void removeEventListener(ValueEventListener listener) {
        database.listeners.remove(listener);
    }

    Object value() {
        Object node = database.root;
        for (String key : path) {
            if (node instanceof Map) node = ((Map<?, ?>) node).get(key);
            else if (node instanceof List && key.matches("\\d+") && Integer.parseInt(key) < ((List<?>) node).size()) node = ((List<?>) node).get(Integer.parseInt(key));
            else return null;
        }
        return node;
    }
}

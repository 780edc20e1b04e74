/*
 * Checks the database for the signed-in account and loads the dashboard gallery. It scans numbered
 * user records for a matching email. For each match it subscribes through the activity to that
 * user's node and adds every key except "email" to the activity's ownedIds before loading the
 * gallery. When no record matches, the gallery loads at once. Read failures are logged and close
 * the loading dialog.
 */
package app.listeners;

import android.util.Log;

import com.ax.fancydashboard.speedometer.activities.DashboardsActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class UserEmailListener implements ValueEventListener {
    public final DashboardsActivity activity;
    public final GoogleSignInAccount account;
    public final FirebaseDatabase database;

    public UserEmailListener(DashboardsActivity activity, GoogleSignInAccount account, FirebaseDatabase database) {
        this.activity = activity;
        this.account = account;
        this.database = database;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Log.w(activity.logTag, "Failed to read value.", error.toException());
        activity.closeLoadingDialog();
    }

    @Override
    public void onDataChange(final DataSnapshot snapshot) {
        // The loop assumes the children are keyed "1" through this count. A record stored under
        // any other key is never checked.
        int total = (int) snapshot.getChildrenCount();
        boolean hasUser = false;

        // Users are stored under keys "1".."total"; find the one matching the signed-in account
        for (int i = 1; i <= total; i++) {
            // Concatenating with an empty string turns a missing email into the text "null"
            // instead of throwing.
            String email = "" + snapshot.child("" + i).child("email").getValue();
            // Email matching ignores case. Every matching index subscribes its own listener, so
            // duplicate records each add their keys.
            if (email.equalsIgnoreCase(account.getEmail())) {
                hasUser = true;

                activity.listen(database.getReference("Users").child("" + i), new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError error) {
                        Log.w(activity.logTag, "Failed to read value.", error.toException());
                        activity.closeLoadingDialog();
                    }

                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        for (DataSnapshot node : snapshot.getChildren()) {
                            DatabaseReference child = snapshot.getRef().child(node.getKey());

                            String key = child.getKey();
                            // Every key under the user node except "email" is treated as an owned
                            // item id.
                            if (!key.equalsIgnoreCase("email")) {
                                activity.ownedIds.add(child.getKey());
                            }
                        }

                        // The gallery reloads after each update of this node, using ids
                        // accumulated in ownedIds.
                        activity.loadGallery();
                    }
                });
            }
        }

        // With no matching user, the gallery loads at once from whatever ownedIds already holds.
        if (!hasUser) activity.loadGallery();
    }
}

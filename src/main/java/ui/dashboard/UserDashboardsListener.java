/*
 * Finds the signed-in user's record under "Users" by email and loads the ids of the dashboards
 * they own into the fragment. loadGallery runs only after those ids are known, so owned items land
 * in the purchased list. With no matching record, the gallery loads straight away. Every read
 * failure logs and closes the fragment's loading dialog so the screen is not left blocked.
 */
package ui.dashboard;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;


import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class UserDashboardsListener implements ValueEventListener {


    public final DashboardsFragment dashboards;
    public final GoogleSignInAccount account;
    public final FirebaseDatabase database;


    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        // Failed to read value
        Log.w(dashboards.logTag, "Failed to read value.", error.toException());
        dashboards.closeLoadingDialog();
    }

    public UserDashboardsListener(DashboardsFragment dashboards, GoogleSignInAccount account, FirebaseDatabase database) {
        this.dashboards = dashboards;
        this.account = account;
        this.database = database;
    }





    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {


        // Users are read by the keys "1" to count, so 3 children are checked as "1", "2" and "3".
        int count = (int) dataSnapshot.getChildrenCount();
        int index = 1;
        boolean userFound = false;

        for (int i = 0; i < count; i++) {



            // A missing email reads as the text "null" rather than throwing, so that record simply
            // does not match.
            String email = String.valueOf(dataSnapshot.child(String.valueOf(index)).child("email").getValue());


            if (email.equalsIgnoreCase(account.getEmail())) {

                //************** get users dashboards that they have purchased *//

                dashboards.listen(database.getReference("Users").child((String.valueOf(index))), new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {


                        // Every key of the user node except "email" is taken as an owned dashboard
                        // id; for example {email, "5", "12"} yields "5" and "12".
                        for (DataSnapshot child : dataSnapshot.getChildren()) {
                            DatabaseReference childRef = dataSnapshot.getRef().child(child.getKey());
                            String key = childRef.getKey();
                            if (!key.equalsIgnoreCase("email")) {
                                dashboards.ownedDashboardIds.add(childRef.getKey());
                            }
                        }


                        // The gallery is loaded only after the ids are added, which keeps owned
                        // dashboards out of the free, featured and premium buckets.
                        dashboards.loadGallery();

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // Failed to read value
                        Log.w(dashboards.logTag, "Failed to read value.", error.toException());
                        dashboards.closeLoadingDialog();
                    }
                });
                userFound = true;
            }
            index = index + 1;
        }

        // With no matching email, the gallery still loads, so the dialog closes and every item is
        // sorted by its type.
        if (!userFound)
            dashboards.loadGallery();


    }
}

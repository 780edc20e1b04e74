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


        int count = (int) dataSnapshot.getChildrenCount();
        int index = 1;
        boolean flag = false;

        for (int i = 0; i < count; i++) {



            String email = String.valueOf(dataSnapshot.child(String.valueOf(index)).child("email").getValue());


            if (email.equalsIgnoreCase(account.getEmail())) {

                //************** get users dashboards that they have purchased *//

                dashboards.listen(database.getReference("Users").child((String.valueOf(index))), new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {


                        for (DataSnapshot child : dataSnapshot.getChildren()) {
                            DatabaseReference child1 = dataSnapshot.getRef().child(child.getKey());
                            String email1 = child1.getKey();
                            if (!email1.equalsIgnoreCase("email")) {
                                dashboards.ownedDashboardIds.add(child1.getKey());
                            }
                        }


                        dashboards.loadGallery();

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // Failed to read value
                        Log.w(dashboards.logTag, "Failed to read value.", error.toException());
                        dashboards.closeLoadingDialog();
                    }
                });
                flag = true;
            }
            index = index + 1;
        }

        if (!flag)
            dashboards.loadGallery();


    }
}

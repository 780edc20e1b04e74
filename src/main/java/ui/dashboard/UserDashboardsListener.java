package ui.dashboard;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import ib.i_2;

import va.a_2;
import va.b_2;
import va.d_2;
import va.f_2;
import va.m_2;

public class UserDashboardsListener implements m_2 {


    public final DashboardsFragment dashboards;
    public final GoogleSignInAccount account;
    public final f_2 database;


    @Override
    public void a(@NonNull b_2 error) {
        // Failed to read value
        Log.w(dashboards.logTag, "Failed to read value.", error.b());
    }

    public UserDashboardsListener(DashboardsFragment dashboards, GoogleSignInAccount account, f_2 database) {
        this.dashboards = dashboards;
        this.account = account;
        this.database = database;
    }





    @Override
    public void b(@NonNull a_2 dataSnapshot) {


        int count = (int) dataSnapshot.b();
        int index = 1;
        boolean flag = false;

        for (int i = 0; i < count; i++) {



            String email = String.valueOf(dataSnapshot.a(String.valueOf(index)).a("email").c());


            if (email.equalsIgnoreCase(account.j)) {

                //************** get users dashboards that they have purchased *//

                database.b("Users").b((String.valueOf(index))).a(new m_2() {
                    @Override
                    public void b(@NonNull a_2 dataSnapshot) {


                        for (ib.m_2 child : dataSnapshot.a) {
                            d_2 child1 = dataSnapshot.b.b(child.a.a);
                            String email1 = child1.c();
                            i_2.b(child.b);
                            if (!email1.equalsIgnoreCase("email")) {
                                dashboards.ownedDashboardIds.add(child1.c());
                            }
                        }


                        dashboards.loadGallery();

                    }

                    @Override
                    public void a(@NonNull b_2 error) {
                        // Failed to read value
                        Log.w(dashboards.logTag, "Failed to read value.", error.b());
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

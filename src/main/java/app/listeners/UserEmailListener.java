package app.listeners;

import android.util.Log;

import com.ax.fancydashboard.speedometer.activities.DashboardsActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Looks up the signed-in account among stored users and, on a match, loads that user's entries
 * into the activity.
 */
public class UserEmailListener implements va.m_2 {
    public final DashboardsActivity activity;
    public final GoogleSignInAccount account;
    public final va.f_2 reference;

    public UserEmailListener(DashboardsActivity activity, GoogleSignInAccount account, va.f_2 reference) {
        this.activity = activity;
        this.account = account;
        this.reference = reference;
    }

    @Override
    public void a(va.b_2 error) {
        Log.w(activity.logTag, "Failed to read value.", error.b());
    }

    @Override
    public void b(final va.a_2 snapshot) {
        // Users are numbered children "1" to "total". A count of 0 skips the loop and only
        // refreshes the UI.
        int total = (int) snapshot.b();
        boolean hasUser = false;

        // Users are stored under keys "1".."total"; find the one matching the signed-in account
        for (int i = 1; i <= total; i++) {
            // Concatenating with "" turns a missing email into the text "null" instead of
            // throwing.
            String tempEmail = "" + snapshot.a("" + i).a("email").c();
            if (tempEmail.equalsIgnoreCase(account.j)) {
                hasUser = true;

                // Every matching user triggers its own second read, so duplicates each add their
                // entries and refresh the UI once more.
                reference.b("Users").b("" + i).a(new va.m_2() {
                    @Override
                    public void a(va.b_2 error) {
                        Log.w(activity.logTag, "Failed to read value.", error.b());
                    }

                    @Override
                    public void b(va.a_2 snapshot) {
                        for (ib.m_2 node : snapshot.a) {
                            va.d_2 child = snapshot.b.b(node.a.a);

                            ib.i_2.b(node.b);
                            String tag = child.c();
                            if (!tag.equalsIgnoreCase("email")) {
                                activity.userEmails.add(child.c());
                            }
                        }

                        activity.refreshUi();
                    }
                });
            }
        }

        // When a match exists, the refresh happens in the nested read instead.
        if (!hasUser) activity.refreshUi();
    }
}

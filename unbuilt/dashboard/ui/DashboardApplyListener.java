// Out of the build: first-commit lines of dashboard/ui/DashboardApplyListener.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

                Context applicationContext = dashboardAdapter.signInClient.getApplicationContext();
                // Example of the mapping: mode 3 gives index 2, the fallback intent with
                // APPAUTH_SIGN_IN. Mode 4 gives index 3, the plain intent. Any other nonzero mode
                // gets the NO_IMPL action.
                int signInMode = dashboardAdapter.signInClient.a();
                int modeIndex = signInMode - 1;
                if (signInMode != 0) {
                    if (modeIndex != 2) {
                        GoogleSignInOptions apiOptions = dashboardAdapter.signInClient.getApiOptions();
                        if (modeIndex != 3) {
                            m_2.a.a("getNoImplementationSignInIntent()");
                            Intent noImplementationIntent = m_2.a(applicationContext, apiOptions);
                            noImplementationIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                            intent = noImplementationIntent;

                        GoogleSignInOptions apiOptions2 = dashboardAdapter.signInClient.getApiOptions();
                        m_2.a.a("getFallbackSignInIntent()");
                        intent = m_2.a(applicationContext, apiOptions2);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");

                    // throw null raises NullPointerException, so mode 0 always ends the click
                    // here.
                    throw null;

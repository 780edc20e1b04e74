// Out of the build: first-commit lines of dashboard/ui/DashboardAdapter.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

        // Builds sign-in options from a copy of GoogleSignInOptions.r. The scope set is copied, so
        // r itself is not modified.
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.r;
        new HashSet();
        new HashMap();
        Objects.requireNonNull(googleSignInOptions, "null reference");
        HashSet hashSet = new HashSet(googleSignInOptions.b);
        boolean serverAuthCodeRequested = googleSignInOptions.k;
        boolean forceCodeForRefreshToken = googleSignInOptions.l;
        boolean idTokenRequested = googleSignInOptions.j;
        String serverClientId = googleSignInOptions.m;
        Account account = googleSignInOptions.c;
        String hostedDomain = googleSignInOptions.n;
        Map extensions = GoogleSignInOptions.D(googleSignInOptions.o);
        String logSessionId = googleSignInOptions.p;
        // After t is added the set is never empty. So when idTokenRequested is true, u is always
        // added below, whatever the account.
        hashSet.add(GoogleSignInOptions.t);
        // v is removed only when w is present.
        if (hashSet.contains(GoogleSignInOptions.w)) {
            Scope scope = GoogleSignInOptions.v;
            if (hashSet.contains(scope)) {
                hashSet.remove(scope);

        if (idTokenRequested) {
            if (account == null || !hashSet.isEmpty()) {
                hashSet.add(GoogleSignInOptions.u);

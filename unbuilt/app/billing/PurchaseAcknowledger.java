// Out of the build: first-commit lines of app/billing/PurchaseAcknowledger.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

        a8.c_2.f(_purchaseResponse, "$purchaseResponse");
        a8.c_2.f(manager, "this$0");
        a8.c_2.f(billingResult, "billingResult");

    public Object c() {
        q5.l_2 st = (q5.l_2) this.purchaseResponse;
        k5.q_2 transportContext = (k5.q_2) owner;
        return st.c.Q(transportContext);

    public Object apply(Object p0) {
        s_2 store = (s_2) purchaseResponse;
        k5.q_2 transportContext = (k5.q_2) owner;
        
        SQLiteDatabase db = (SQLiteDatabase) p0;
        int maxIndex = store.j.c();
        
        // The context's own priority is read first; the loop below stops once the record count
        // reaches store.j.c().
        List<r5.i_2> records = store.n(db, transportContext, maxIndex);
        
        // Fill the remaining room with events of the other priorities.
        for (h5.d_2 priority : h5.d_2.values()) {
            if (priority != transportContext.d()) {
                maxIndex = store.j.c() - records.size();
                // For example, a limit of 200 with 150 records already read leaves room for 50;
                // zero or less ends the loop.
                if (maxIndex > 0) {
                    records.addAll(store.n(db, transportContext.e(priority), maxIndex));

        HashMap hashMap = new HashMap<>();
        // Builds an id list such as "event_id IN (3,7,9)", with commas only between entries.
        StringBuilder stringBuilder = new StringBuilder("event_id IN (");
        for (int i = 0; i < records.size(); i++) {
            stringBuilder.append(records.get(i).b());
            if (i < records.size() - 1) {
                stringBuilder.append(',');

        stringBuilder.append(')');
        
        String query = stringBuilder.toString();
        Cursor cursor = db.query("event_metadata", 
                new String[]{"event_id", "name", "value"}, 
                query, null, null, null, null);
        
        s_2.s(cursor, new CallbackAdapter(hashMap, 6));
        
        ListIterator<r5.i_2> it = records.listIterator();
        while (it.hasNext()) {
            r5.i_2 record = it.next();
            // Records with no metadata rows stay as they are.
            if (!hashMap.containsKey(record.b())) {

            k5.m_2.a_2 builder = record.a().j();
            for (s_2.c_2 entry : (Set<s_2.c_2>) hashMap.get(record.b())) {
                builder.a(entry.a, entry.b);

            // Replacing through the iterator keeps list order and avoids a concurrent modification
            // error.
            it.set(new r5.b_2(record.b(), record.c(), builder.b()));

    public Object then(Task p0) {
        com.google.firebase.remoteconfig.internal.b_2 st = (com.google.firebase.remoteconfig.internal.b_2) this.purchaseResponse;
        Date fetchTimeLocal = (Date) this.owner;
        
        int[] statusCode = com.google.firebase.remoteconfig.internal.b_2.i;
        Objects.requireNonNull(st);
        // Success stores status -1 and the fetch time. A dc.g_2 failure stores 2, any other
        // failure 1, and a null exception writes nothing. Each write holds the lock of metadata.b.
        if (p0.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.c_2 metadata = st.g;
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1)
                        .putLong("last_fetch_time_in_millis", fetchTimeLocal.getTime())

            Exception exception = p0.getException();
            if (exception != null) {
                if (exception instanceof dc.g_2) {
                    com.google.firebase.remoteconfig.internal.c_2 metadata = st.g;
                    synchronized (metadata.b) {
                        metadata.a.edit()
                                .putInt("last_fetch_status", 2)

                    com.google.firebase.remoteconfig.internal.c_2 metadata = st.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();

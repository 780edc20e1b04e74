// Out of the build: first-commit lines of app/billing/PurchaseQueryMapper.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

        a8.c_2.f(_response, "$response");
        a8.c_2.f(productDetailsList, "$productDetailsList");
        a8.c_2.f(skuSubscriptionItems, "$skuSubscriptionItems");
        a8.c_2.f(result, "result");
        a8.c_2.f(purchaseList, "purchaseList");

    public Object apply(Object p0) {
        s_2 store = (s_2) this.store;
        Map grouped = (Map) this.grouped;
        n5.a_2.a_3 metrics = (n5.a_2.a_3) this.result;
        
        // Cursor columns are read by position: 0 is the transport name, 1 the reason number, 2 a
        // long stored with that reason.
        Cursor cursor = (Cursor) p0;
        final h5.b_2 encoder = s_2.l;
        Objects.requireNonNull(store);
        n5.c_2.a_2 reason = n5.c_2.a_2.REASON_UNKNOWN;
        while (cursor.moveToNext()) {
            final String transportName = cursor.getString(0);
            final int reasonNumber = cursor.getInt(1);
            switch (reasonNumber) {

            final long logEventDropped = cursor.getLong(2);
            // Rows are grouped per transport name, and each list keeps cursor order.
            if (!grouped.containsKey(transportName))
                grouped.put(transportName, new ArrayList());
            
            ((List)grouped.get(transportName)).add(new n5.c_2(logEventDropped, reason));

            // Each list is wrapped read-only before it goes into the metric.
            n5.d_2 perBackendClientMetric = new n5.d_2(entry.getKey(),
                    Collections.unmodifiableList(entry.getValue()));
            metrics.b.add(perBackendClientMetric);

        long nextRollOverTimestamp = store.b.a();
        n5.f_2 timeWindow = (n5.f_2) store.l(new r5.j_2(nextRollOverTimestamp));
        metrics.a = timeWindow;
        
        long totalPages = store.j().compileStatement("PRAGMA page_count").simpleQueryForLong();
        // Storage in bytes is page size times page count, for example 4096 × 250 pages =
        // 1,024,000.
        long totalStorage = store.j().compileStatement("PRAGMA page_size").simpleQueryForLong() * totalPages;
        long maxStorageAvailable = ((r5.a_2) r5.e.a).b;
        n5.e storageSize = new n5.e(totalStorage, maxStorageAvailable);
        n5.b_2 storageMetrics = new n5.b_2(storageSize);
        metrics.c = storageMetrics;

        metrics.d = store.k.get();
        
        // The list of per-transport metrics is also exposed read-only.
        return new n5.a_2(metrics.a, Collections.unmodifiableList(metrics.b), metrics.c, metrics.d);

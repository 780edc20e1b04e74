// Out of the build: first-commit lines of app/dashboard/DashboardCallback.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

import metrics.DroppedEvent;
import persistence.EventStore;
import scheduling.PriorityCodes;
import transport.BackendTarget;
import transport.Event;

 * kind picks the branch of f. apply reads owner, dependency and extra as EventStore, Event and
 * BackendTarget. The fields are untyped, so constructor arguments that don't match their use fail
 * with ClassCastException at the cast.

    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.owner;
        Event event = (Event) this.dependency;
        BackendTarget transportContext = (BackendTarget) this.extra;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        long pageCount = eventStore.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long pageSize = eventStore.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong();
        // Database size in bytes, for example 2048 pages × 4096 bytes = 8,388,608.
        long byteSize = pageCount * pageSize;
        long maxStorageSizeInBytes = eventStore.lockUpCodeStorageConfig.getMaxStorageSizeInBytes();
        // At or over the limit nothing is written, and one drop is recorded as CACHE_FULL.
        if (byteSize >= maxStorageSizeInBytes) {
            eventStore.recordDropped(1, DroppedEvent.Reason.CACHE_FULL, event.getTransportName());
            return -1L;

        Long k = eventStore.getContextId(db, transportContext);
        long insert;
        // Reuses an existing context row. Otherwise a new one is inserted with next_request_ms set
        // to 0.
        if (k != null) {
            insert = k.longValue();

            ContentValues values = new ContentValues();
            values.put("backend_name", transportContext.getBackendName());
            values.put("priority", PriorityCodes.toInt(transportContext.getPriority()));
            values.put("next_request_ms", 0);
            if (transportContext.getExtras() != null) {
                // Flag 0 is Base64.DEFAULT.
                values.put("extras", Base64.encodeToString(transportContext.getExtras(), 0));

        int maxBlobByteSizePerRow = eventStore.lockUpCodeStorageConfig.getMaxBlobByteSizePerRow();
        byte[] blobBytes = event.getPayload().bytes;
        // A payload of exactly the row limit still counts as inline, and an empty payload always
        // does.
        boolean isInline = blobBytes.length <= maxBlobByteSizePerRow;
        ContentValues values2 = new ContentValues();
        values2.put("context_id", insert);
        values2.put("transport_name", event.getTransportName());
        values2.put("timestamp_ms", event.getTimestampMillis());
        values2.put("uptime_ms", event.getUptimeMillis());
        values2.put("payload_encoding", event.getPayload().encoding.name);
        values2.put("code", event.getCode());
        values2.put("num_attempts", 0);
        values2.put("inline", isInline);
        // Non-inline events keep an empty payload here; their bytes go to event_payloads.
        values2.put("payload", isInline ? blobBytes : new byte[0]);
        long eventId = db.insert("events", null, values2);
        if (!isInline) {
            // payloads too large for one row are stored in numbered chunks
            int totalChunks = (int) Math.ceil((double) blobBytes.length / maxBlobByteSizePerRow);
            for (int i = 1; i <= totalChunks; i++) {
                byte[] chunkBytes = Arrays.copyOfRange(blobBytes, (i - 1) * maxBlobByteSizePerRow, Math.min(i * maxBlobByteSizePerRow, blobBytes.length));
                ContentValues values3 = new ContentValues();
                values3.put("event_id", eventId);
                values3.put("sequence_num", i);
                values3.put("bytes", chunkBytes);
                db.insert("event_payloads", null, values3);

        // One row is written per metadata entry, and keys and values are cast to String.
        for (Map.Entry entry : Collections.unmodifiableMap(event.getMetadata()).entrySet()) {
            ContentValues values4 = new ContentValues();
            values4.put("event_id", eventId);
            values4.put("name", (String) entry.getKey());
            values4.put("value", (String) entry.getValue());
            db.insert("event_metadata", null, values4);

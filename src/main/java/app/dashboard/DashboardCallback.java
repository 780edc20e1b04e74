package app.dashboard;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Base64;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import metrics.DroppedEvent;
import persistence.EventStore;
import scheduling.PriorityCodes;
import prefs.AppPreferences;
import transport.BackendTarget;
import transport.Event;

/**
 * kind picks the branch of f. apply reads owner, dependency and extra as EventStore, Event and
 * BackendTarget. The fields are untyped, so constructor arguments that don't match their use fail
 * with ClassCastException at the cast.
 */
public final class DashboardCallback implements androidx.lifecycle.Observer, EventStore.Function {

    public final int kind;
    public final Object owner;
    public final Object dependency;
    public final Object extra;

    public DashboardCallback(Object owner, Object dependency,
                             Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dependency = dependency;
        this.extra = extra;
    }

    /**
     * obj is the speed-limit state as a string and must not be null, because equalsIgnoreCase runs
     * outside the try. With SpeedLimitAlarm off (it defaults to on), neither flag changes.
     */
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // kind 0 expects a TripToggleClickListenerLite owner; every other kind expects a
            // TripToggleClickListener.
            case 0: {
                final TripToggleClickListenerLite dashboardFragment;
                dashboardFragment = (TripToggleClickListenerLite) owner;
                Handler mHandler = (Handler) dependency;
                Runnable mTimerTick = (Runnable) extra;
                String isSpeedLimit = (String) obj;
                if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm", true)) {

                    if (isSpeedLimit.equalsIgnoreCase("true")) {
                        try {
                            dashboardFragment.fragment.isStopping = true;
                            // The tick is posted on every "true" that arrives while this flag is
                            // false, so repeated "true" values post it repeatedly.
                            if (!dashboardFragment.fragment.dashboardReady) {
                                mHandler.post(mTimerTick);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        dashboardFragment.fragment.isStopping = false;

                    }
                }


            }
            break;
            default:
            {
                TripToggleClickListener dashboardFragment = (TripToggleClickListener) owner;
                Handler mHandler = (Handler) dependency;
                Runnable mTimerTick = (Runnable) extra;
                String isSpeedLimit = (String) obj;
                if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm", true)) {

                    if (isSpeedLimit.equalsIgnoreCase("true")) {
                        try {
                            dashboardFragment.fragment.speedLimitExceeded = true;
                            if (!dashboardFragment.fragment.paused) {
                                mHandler.post(mTimerTick);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        dashboardFragment.fragment.speedLimitExceeded = false;

                    }
                }

            }

            break;
        }

        return;
    }

    /**
     * Writes one event together with its context, payload chunks and metadata. Returns the new
     * event row id, or -1L when storage is full.
     */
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
        }
        Long k = eventStore.getContextId(db, transportContext);
        long insert;
        // Reuses an existing context row. Otherwise a new one is inserted with next_request_ms set
        // to 0.
        if (k != null) {
            insert = k.longValue();
        } else {
            ContentValues values = new ContentValues();
            values.put("backend_name", transportContext.getBackendName());
            values.put("priority", PriorityCodes.toInt(transportContext.getPriority()));
            values.put("next_request_ms", 0);
            if (transportContext.getExtras() != null) {
                // Flag 0 is Base64.DEFAULT.
                values.put("extras", Base64.encodeToString(transportContext.getExtras(), 0));
            }
            insert = db.insert("transport_contexts", null, values);
        }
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
            }
        }
        // One row is written per metadata entry, and keys and values are cast to String.
        for (Map.Entry entry : Collections.unmodifiableMap(event.getMetadata()).entrySet()) {
            ContentValues values4 = new ContentValues();
            values4.put("event_id", eventId);
            values4.put("name", (String) entry.getKey());
            values4.put("value", (String) entry.getValue());
            db.insert("event_metadata", null, values4);
        }
        return Long.valueOf(eventId);
    }
}

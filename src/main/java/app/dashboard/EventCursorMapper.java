package app.dashboard;

import android.database.Cursor;
import android.os.Handler;

import prefs.AppPreferences;

import java.util.List;

// Shared callback: either reads event rows from a cursor or reacts to speed-limit updates.
public final class EventCursorMapper implements androidx.lifecycle.Observer, r5.s_2.b_2 {
    /**
     * What these fields hold depends on the use. apply reads them as store, list and context; f
     * reads them as listener, handler and tone runnable. Each instance serves only one of the two.
     */
    public final Object primary;
    public final Object collected;
    public final Object source;

    public EventCursorMapper(Object primary, Object collected, Object source) {
        this.primary = primary;
        this.collected = collected;
        this.source = source;
    }

    @Override
    public Object apply(Object source) {
        r5.s_2 eventStore = (r5.s_2) primary;
        List list = (List) collected;
        k5.q_2 context = (k5.q_2) this.source;
        Cursor cursor = (Cursor) source;
        h5.b_2 defaultEncoding = r5.s_2.l;
        // Columns: 0 id, 1 string, 2 and 3 longs, 4 encoding name, 5 inline bytes, 6 nullable int,
        // 7 inline flag.
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            boolean inlinePayload = cursor.getInt(7) != 0;
            k5.m_2.a_2 builder = k5.m_2.a();
            builder.f(cursor.getString(1));
            builder.e(cursor.getLong(2));
            builder.g(cursor.getLong(3));
            if (inlinePayload) {
                String encodingName = cursor.getString(4);
                // A null encoding name falls back to the shared default encoding.
                builder.d(new k5.l_2(encodingName == null ? r5.s_2.l : new h5.b_2(encodingName), cursor.getBlob(5)));
            } else {
                String encodingName = cursor.getString(4);
                // When column 7 is zero the bytes are not in the row. They are read from
                // event_payloads for this event_id, ordered by sequence_num.
                builder.d(new k5.l_2(encodingName == null ? r5.s_2.l : new h5.b_2(encodingName), (byte[]) r5.s_2.s(eventStore.j().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), r5.m_2.b)));
            }
            // Column 6 is set on the builder only when it is not null.
            if (!cursor.isNull(6)) {
                ((k5.h_2.b_2) builder).b = Integer.valueOf(cursor.getInt(6));
            }
            k5.m_2 event = builder.b();
            list.add(new r5.b_2(eventId, context, event));
        }
        // Results go into the collected list; the return value is always null.
        return null;
    }

    @Override
    public void onChanged(Object source) {

        TripToggleClickListener2 tripToggleClickListener2 = (TripToggleClickListener2)primary;
        Handler uiHandler = (Handler)collected;
        Runnable toneRunnable = (Runnable) this.source;
        String exceeded = (String)source;


        // The alarm defaults to on. When it is off, speedLimitExceeded is never updated here.
        if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm",true)) {
            // Only "true", in any case, counts as exceeded. The tone loop is posted only when it
            // is not already alerting, so repeated "true" updates do not start parallel loops.
            if (exceeded.equalsIgnoreCase("true")) {
                try {
                    tripToggleClickListener2.fragment.speedLimitExceeded = true;
                    if (!tripToggleClickListener2.fragment.speedLimitAlerting) {
                        uiHandler.post(toneRunnable);                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                tripToggleClickListener2.fragment.speedLimitExceeded = false;
            }
        }
    }
}

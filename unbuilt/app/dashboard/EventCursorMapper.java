// Out of the build: first-commit lines of app/dashboard/EventCursorMapper.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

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

                String encodingName = cursor.getString(4);
                // When column 7 is zero the bytes are not in the row. They are read from
                // event_payloads for this event_id, ordered by sequence_num.
                builder.d(new k5.l_2(encodingName == null ? r5.s_2.l : new h5.b_2(encodingName), (byte[]) r5.s_2.s(eventStore.j().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), r5.m_2.b)));

            // Column 6 is set on the builder only when it is not null.
            if (!cursor.isNull(6)) {
                ((k5.h_2.b_2) builder).b = Integer.valueOf(cursor.getInt(6));

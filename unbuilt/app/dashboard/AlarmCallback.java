// Out of the build: first-commit lines of app/dashboard/AlarmCallback.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

    public Object apply(Object object) {
        r5.s_2 eventStore = (r5.s_2) owner;
        String str = (String) handler;
        String str2 = (String) task;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) object;
        h5.b_2 ignored = r5.s_2.l;
        Objects.requireNonNull(eventStore);
        // The statement runs before the query, and the 16-attempt cleanup runs only after every
        // query row has gone to EventStoreAction.
        sQLiteDatabase.compileStatement(str).execute();
        r5.s_2.s(sQLiteDatabase.rawQuery(str2, null), new EventStoreAction(eventStore, 2));
        sQLiteDatabase.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();

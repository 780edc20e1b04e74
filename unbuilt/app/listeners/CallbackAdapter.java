// Out of the build: first-commit lines of app/listeners/CallbackAdapter.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

                // Kind 6 groups cursor rows by the long in column 0. The strings in columns 1 and
                // 2 become an entry in that key's set. The map is filled in place, and the call
                // returns null.
                Map<Long, Set<r5.s_2.c_2>> map = (Map<Long, Set<r5.s_2.c_2>>) target;
                Cursor cursor = (Cursor) o;

                while (cursor.moveToNext()) {
                    long j = cursor.getLong(0);
                    Set<r5.s_2.c_2> set = map.get(j);
                    // The set for a key is created on first sight, so rows with the same key end
                    // up in one set.
                    if (set == null) {
                        set = new HashSet<r5.s_2.c_2>();
                        map.put(j, set);

                // Every other kind encodes the event to text, logs it, and returns its bytes in
                // the charset held by ld.a_2.a.
                fc.r_2 event = (fc.r_2) o;
                String encoded = ((ob.d_2) fc.s_2.b).a(event);
                Log.d("EventGDTLogger", "Session Event: " + encoded);
                return encoded.getBytes(ld.a_2.a);

                        if (!tripToggleClickListener.fragment.obdConnected) {
                            MediaPlayer.create(tripToggleClickListener.fragment.o(), R.raw.limit_exceeded).start();
                            tripToggleClickListener.fragment.obdConnected = true;

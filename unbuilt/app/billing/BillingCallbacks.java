// Out of the build: first-commit lines of app/billing/BillingCallbacks.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

import oa.c0_2;
import oa.r_2;

import r5.s_2;

    public String a(Object p0) {
        Context it = (Context) p0;
        String installSource = it.getPackageManager().getInstallerPackageName(it.getPackageName());
        // With no recorded installer this yields an empty string instead of null.
        return installSource != null ? FirebaseCommonRegistrar.a(installSource) : "";

    public Object c(JsonReader reader) throws IOException {
        mb.a_2 encoder = pa.a_2.a;
        String name = null;
        Integer importance = null;
        c0_2 frames = null;

        reader.beginObject();
        // Unknown keys are skipped, so extra fields do not stop parsing.
        while (reader.hasNext()) {
            final String nextName = reader.nextName();
            switch (nextName) {
                case "name":
                    name = reader.nextString();
                    Objects.requireNonNull(name, "Null name");

                case "frames":
                    final ArrayList mutableList = new ArrayList();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Frames are read one by one by pa.a_2.a, in array order.
                        mutableList.add(pa.a_2.a(reader));

        reader.endObject();
        String str = "";
        // Every missing required key is collected before failing, so one exception names all of

    public Object then(Task p0) {
        Object ignored = ac.m_2.c;
        // This always returns -1, whatever the task outcome.

    public Object apply(Object p0) {
        // Returns true while the cursor has another row, and moves the cursor forward on each
        // call.
        return ((Cursor)p0).moveToNext();

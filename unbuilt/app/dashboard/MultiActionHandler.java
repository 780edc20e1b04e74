// Out of the build: first-commit lines of app/dashboard/MultiActionHandler.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

import com.google.firebase.messaging.FirebaseMessaging;

import i5.CctTransportBackend;

import java.io.BufferedReader;
import java.io.BufferedWriter;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;

                // Kind 1 returns a result object instead of throwing for connection and encoding
                // failures: 500 when the host can't be reached or resolved, 400 when the body
                // can't be written.

                    CctTransportBackend cctTransportBackend = (CctTransportBackend) target;
                    CctTransportBackend.a_2 request = (CctTransportBackend.a_2) object;
                    Objects.requireNonNull(cctTransportBackend);
                    o5.a_2.e("CctTransportBackend", "Making request to: %s", request.a);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30 seconds; only the read timeout comes from
                    // the backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(cctTransportBackend.g);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here. A 301, 302 or 307 comes back with its
                    // Location so the caller decides whether to retry.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String string = request.c;
                    if (string != null) {
                        // The key header is sent only when the request carries one.
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", string);

                    // Closing the gzip stream at the end of this block writes the gzip trailer.
                    // That must happen before getResponseCode, or the server gets a truncated
                    // body.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        ob.d_2 encoder = (ob.d_2) cctTransportBackend.a;
                        j5.o requestBody = request.b;
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                        encoder.b(requestBody, bufferedWriter);
                    } catch (ConnectException | UnknownHostException e) {
                        o5.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctTransportBackend.b_2(500, null, 0L);
                    } catch (mb.c_2 | IOException e) {
                        o5.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctTransportBackend.b_2(400, null, 0L);

                    // Exceptions from here on, such as an IOException while reading the status or
                    // the response, are not mapped to a status code. They leave through rethrow.
                    int responseCode = httpURLConnection.getResponseCode();
                    o5.a_2.e("CctTransportBackend", "Status Code: %d", responseCode);
                    o5.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    o5.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            // Any other non-redirect status is returned with no URL and a zero
                            // value, and the body is not read.
                            return new CctTransportBackend.b_2(responseCode, null, 0L);

                        try (InputStream inputStream = httpURLConnection.getInputStream();
                             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            j5.m_2 logResponse = (j5.m_2) j5.s_2.a(new BufferedReader(new InputStreamReader(responseStream)));
                            return new CctTransportBackend.b_2(responseCode, null, logResponse.a);

                    // Any kind other than 1 treats the argument as a cursor of column 0 = int id,
                    // column 1 = string. An empty cursor records nothing and returns null.
                    r5.s_2 eventStore = (r5.s_2) target;
                    Cursor cursor = (Cursor) object;
                    h5.b_2 ignored = r5.s_2.l;
                    Objects.requireNonNull(eventStore);
                    while (cursor.moveToNext()) {
                        eventStore.a(cursor.getInt(0), n5.c_2.a_2.MESSAGE_TOO_OLD, cursor.getString(1));

        } catch (Throwable th) {
            // Writing it as "throw rethrow(...)" lets the compiler see that this branch ends,
            // while checked exceptions pass through unwrapped.
            throw rethrow(th);

    public Object c() {
        // Only the side effect on component.i matters; the return value is always null.
        q5.l_2 component = (q5.l_2) target;
        component.i.i();

    public void d(tb.b_2 provider) {
        wa.c_2 holder = (wa.c_2) target;
        // The provider is resolved at once, and its value replaces whatever holder.b held.
        holder.b.set((fa.b_2) provider.get());

    public void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
        ac.h0_2 subscriber = (ac.h0_2) obj;
        // The default of true means nothing is scheduled unless both checks pass.
        boolean syncing = true;
        if (firebaseMessaging.g.b() && subscriber.h.a() != null) {
            // subscriber.g is read under the subscriber's own lock, so a sync already in progress
            // is not started twice.
            synchronized (subscriber) {
                syncing = subscriber.g;

            Objects.requireNonNull((ac.q_2) target);
            // A failed task whose cause is an IOException rethrows that IOException directly.
            Bundle bundle = (Bundle) task.getResult(IOException.class);

                // Precedence is registration_id, then the unregistered value, then error. "RST"
                // maps to INSTANCE_ID_RESET, any other error text becomes the message, and a
                // bundle with none of them is logged and treated as SERVICE_NOT_AVAILABLE.
                String string = bundle.getString("registration_id");
                if (string == null) {
                    string = bundle.getString("unregistered");
                    if (string == null) {
                        String error = bundle.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");

            // A null bundle is reported the same way as an unusable one.
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable th) {
            throw rethrow(th);

/*
 * Value object pairing an iterable of events with an extras byte array, compared and hashed by
 * both; the constructor keeps the given references without copying, so later changes to the array
 * show through.
 */
package app.transport;

import java.util.Arrays;

import k5.m_2;

public final class BackendRequest extends BackendRequestBase {
    public final Iterable<m_2> events;
    public final byte[] extras;

    public BackendRequest(
            Iterable<m_2> events,
            byte[] extras,
            BackendRequestBuilder builder) {
        this.events = events;
        this.extras = extras;
    }

    @Override
    public Iterable<m_2> getEvents() {
        return events;
    }

    @Override
    public byte[] getExtras() {
        return extras;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BackendRequestBase) {
            BackendRequestBase that = (BackendRequestBase) o;
            // events must not be null, as its own equals decides the match against any
            // BackendRequestBase, while the extras are compared byte by byte, so two distinct
            // arrays with the same bytes count as equal.
            return this.events.equals(that.getEvents())
                    && Arrays.equals(this.extras, that instanceof BackendRequest ? ((BackendRequest) that).extras : that.getExtras());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Each field is mixed in after multiplying by 1000003; Arrays.hashCode hashes the bytes,
        // matching the Arrays.equals used in equals.
        h$ *= 1000003;
        h$ ^= this.events.hashCode();
        h$ *= 1000003;
        h$ ^= Arrays.hashCode(this.extras);
        return h$;
    }

    @Override
    public String toString() {
        return "BackendRequest{"
                + "events=" + events
                + ", "
                + "extras=" + Arrays.toString(extras)
                + "}";
    }

}

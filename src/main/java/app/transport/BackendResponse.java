/*
 * Value object for a backend reply: a status code and the wait in milliseconds before the next
 * request, with equals and hashCode comparing the status through JobStateUtil and the wait
 * directly.
 */
package app.transport;

import androidx.lifecycle.h0_2;

import states.JobStateUtil;

public final class BackendResponse extends BackendResponseBase {
    public final int status;
    public final long nextRequestWaitMillis;

    public BackendResponse(int status, long nextRequestWaitMillis) {
        // Status 0 counts as missing and is rejected, so every built instance holds a non-zero
        // status.
        if (status == 0) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BackendResponseBase) {
            BackendResponseBase that = (BackendResponseBase) o;
            return JobStateUtil.equal(this.status, that.getStatus())
                    && this.nextRequestWaitMillis == that.getNextRequestWaitMillis();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= JobStateUtil.hash(this.status);
        h$ *= 1000003;
        // The long is folded into an int by XORing its high and low 32 bits, as Long.hashCode
        // does; for 5000 the high half is zero, so this gives 5000.
        h$ ^= (int) ((nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis);
        return h$;
    }

    @Override
    public String toString() {
        return "BackendResponse{"
                + "status=" + h0_2.l(status)
                + ", "
                + "nextRequestWaitMillis=" + nextRequestWaitMillis
                + "}";
    }

}

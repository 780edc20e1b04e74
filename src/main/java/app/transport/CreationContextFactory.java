/*
 * Keeps three providers as plain Objects and casts them on each call. get() casts each to sc.a_2,
 * pulls a Context and two t5.a_2 values, and returns a new CreationContext every time. zza() casts
 * the same providers to m2_2 and x_2, wraps the second and third with w_2.a, and returns one of
 * their results.
 */
package app.transport;

import android.content.Context;

import j9.l2_2;
import j9.m2_2;
import j9.n2_2;

import java.util.Objects;

import m9.u_2;
import m9.w_2;
import m9.x_2;

public final class CreationContextFactory implements sc.a_2, x_2 {
    public CreationContextFactory(Object contextProvider, Object wallClockProvider, Object monotonicClockProvider) {
        this.contextProvider = contextProvider;
        this.wallClockProvider = wallClockProvider;
        this.monotonicClockProvider = monotonicClockProvider;
    }

    @Override
    public Object get() {
        Context context = (Context) ((sc.a_2) contextProvider).get();
        t5.a_2 wallClock = (t5.a_2) ((sc.a_2) wallClockProvider).get();
        t5.a_2 monotonicClock = (t5.a_2) ((sc.a_2) monotonicClockProvider).get();
        return new CreationContext(context, wallClock, monotonicClock);
    }

    @Override
    public Object zza() {
        Context applicationContext = ((m2_2) (x_2) contextProvider)
                .a();
        u_2 wallClock = w_2.a((x_2) wallClockProvider);
        u_2 monotonicClock = w_2.a((x_2) monotonicClockProvider);

        // When l2_2.a on the context returns null, the wall-clock provider's result is used,
        // otherwise the monotonic one's; a null result from either throws NullPointerException.
        n2_2 contextFactory = (n2_2) (l2_2.a(applicationContext) == null ? wallClock.zza() : monotonicClock.zza());
        return Objects
                .requireNonNull(contextFactory, "Cannot return null from a non-@Nullable @Provides method");
    }

    public final Object contextProvider;
    public final Object wallClockProvider;
    public final Object monotonicClockProvider;
}

/*
 * Holds an application Context and two t5.a_2 values, stored as the wall and monotonic clocks, all
 * final and set once in the constructor.
 */
package app.transport;

import android.content.Context;

import t5.a_2;

public class CreationContext {

    public CreationContext(Context appContext, a_2 wallClock, a_2 monotonicClock) {
        this.mContext = appContext;
        this.mWallClock = wallClock;
        this.mMonotonicClock = monotonicClock;
    }


    public final Context mContext;
    public final a_2 mWallClock, mMonotonicClock;
}

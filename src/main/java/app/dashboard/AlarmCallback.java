package app.dashboard;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;

import prefs.AppPreferences;

import java.util.Objects;

/**
 * Field types depend on the callback: apply needs (event store, statement SQL, query SQL), and f
 * needs (listener, Handler, Runnable).
 */
public final class AlarmCallback implements androidx.lifecycle.Observer, r5.s_2.b_2 {
    public final Object owner;
    public final Object handler;
    public final Object task;

    public AlarmCallback(Object obj, Object obj2, Object obj3) {
        this.owner = obj;
        this.handler = obj2;
        this.task = obj3;
    }

    @Override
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
        return null;
    }

    @Override
    public void onChanged(Object obj) {
        MeterTripToggleListener meterTripToggleListener = (MeterTripToggleListener) owner;
        Handler handler = (Handler) this.handler;
        Runnable runnable = (Runnable) task;
        String str = (String) obj;
        Objects.requireNonNull(meterTripToggleListener);
        if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm", true)) {
            // "True" marks the speed as near the limit, and the alarm loop is posted only when it
            // isn't already running. isTripRunning is set by that loop, so repeated "true" values
            // don't stack loops.
            if (str.equalsIgnoreCase("true")) {
                try {
                    MeterType2Fragment meterType2Fragment = meterTripToggleListener.fragment;
                    meterType2Fragment.mapReady = true;
                    if (!meterType2Fragment.isTripRunning) {
                        handler.post(runnable);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Clearing mapReady makes the running loop stop on its next tick.
            meterTripToggleListener.fragment.mapReady = false;
        }
    }
}

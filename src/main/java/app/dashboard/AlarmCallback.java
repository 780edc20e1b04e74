package app.dashboard;

import android.os.Handler;

import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;

import prefs.AppPreferences;

import java.util.Objects;
import android.database.sqlite.SQLiteDatabase;

/**
 * Observer of nearSpeedLimit for category 2; the fields are (listener, Handler, Runnable).
 */
public final class AlarmCallback implements androidx.lifecycle.Observer {
    public final Object owner;
    public final Object handler;
    public final Object task;

    public AlarmCallback(Object owner, Object handler, Object task) {
        this.owner = owner;
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void onChanged(Object obj) {
        MeterTripToggleListener meterTripToggleListener = (MeterTripToggleListener) owner;
        Handler handler = (Handler) this.handler;
        Runnable runnable = (Runnable) task;
        String near = (String) obj;
        Objects.requireNonNull(meterTripToggleListener);
        if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm", true)) {
            // "True" marks the speed as near the limit, and the alarm loop is posted only when it
            // isn't already running. nearLimitAlarmOn is set by that loop, so repeated "true" values
            // don't stack loops.
            if (near.equalsIgnoreCase("true")) {
                try {
                    MeterType2Fragment meterType2Fragment = meterTripToggleListener.fragment;
                    meterType2Fragment.nearSpeedLimit = true;
                    if (!meterType2Fragment.nearLimitAlarmOn) {
                        handler.post(runnable);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Clearing nearSpeedLimit makes the running loop stop on its next tick.
            meterTripToggleListener.fragment.nearSpeedLimit = false;
        }
    }
}

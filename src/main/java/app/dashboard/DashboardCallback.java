/*
 * Observer for a string flag that marks whether the dashboard fragment's speed is near its limit.
 * When the SpeedLimitAlarm preference is on (default true), a value equal to "true" in any letter
 * case sets nearSpeedLimit and posts the alarm runnable to the handler, unless nearLimitAlarmOn is
 * already set. Any other value clears nearSpeedLimit. Both branches do the same work and differ
 * only in the listener type that owner is cast to.
 */
package app.dashboard;

import android.os.Handler;

import prefs.AppPreferences;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

/**
 * kind picks the branch of onChanged. The fields are untyped, so constructor arguments that don't
 * match their use fail with ClassCastException at the cast.
 */
public final class DashboardCallback implements androidx.lifecycle.Observer {

    /**
     * Zero selects the TripToggleClickListenerLite cast; any other value selects
     * TripToggleClickListener.
     */
    public final int kind;
    public final Object owner;
    public final Object dependency;
    public final Object extra;

    public DashboardCallback(Object owner, Object dependency,
                             Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dependency = dependency;
        this.extra = extra;
    }

    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                final TripToggleClickListenerLite toggleListener;
                toggleListener = (TripToggleClickListenerLite) owner;
                Handler alarmHandler = (Handler) dependency;
                Runnable alarmTask = (Runnable) extra;
                // A null value throws NullPointerException at the equalsIgnoreCase call below when
                // the preference is on, because that call sits outside the try.
                String near = (String) obj;
                if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm", true)) {

                    if (near.equalsIgnoreCase("true")) {
                        try {
                            toggleListener.fragment.nearSpeedLimit = true;
                            if (!toggleListener.fragment.nearLimitAlarmOn) {
                                // While nearLimitAlarmOn is true, further "true" values do not
                                // post the task again.
                                alarmHandler.post(alarmTask);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // With the preference off, neither branch runs and nearSpeedLimit keeps
                        // its last value.
                        toggleListener.fragment.nearSpeedLimit = false;

                    }
                }

            }
            break;
            default:
            {
                // Same steps as case 0, reaching the fragment through the full listener type.
                TripToggleClickListener toggleListener = (TripToggleClickListener) owner;
                Handler alarmHandler = (Handler) dependency;
                Runnable alarmTask = (Runnable) extra;
                String near = (String) obj;
                if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm", true)) {

                    if (near.equalsIgnoreCase("true")) {
                        try {
                            toggleListener.fragment.nearSpeedLimit = true;
                            if (!toggleListener.fragment.nearLimitAlarmOn) {
                                alarmHandler.post(alarmTask);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        toggleListener.fragment.nearSpeedLimit = false;

                    }
                }

            }

            break;
        }

        return;
    }
}

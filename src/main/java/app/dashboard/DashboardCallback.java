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

    /**
     * obj is the speed-limit state as a string and must not be null, because equalsIgnoreCase runs
     * outside the try. With SpeedLimitAlarm off (it defaults to on), neither flag changes.
     */
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // kind 0 expects a TripToggleClickListenerLite owner; every other kind expects a
            // TripToggleClickListener.
            case 0: {
                final TripToggleClickListenerLite dashboardFragment;
                dashboardFragment = (TripToggleClickListenerLite) owner;
                Handler mHandler = (Handler) dependency;
                Runnable mTimerTick = (Runnable) extra;
                String isSpeedLimit = (String) obj;
                if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm", true)) {

                    if (isSpeedLimit.equalsIgnoreCase("true")) {
                        try {
                            dashboardFragment.fragment.nearSpeedLimit = true;
                            // The tick is posted on every "true" that arrives while this flag is
                            // false, so repeated "true" values post it repeatedly.
                            if (!dashboardFragment.fragment.nearLimitAlarmOn) {
                                mHandler.post(mTimerTick);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        dashboardFragment.fragment.nearSpeedLimit = false;

                    }
                }

            }
            break;
            default:
            {
                TripToggleClickListener dashboardFragment = (TripToggleClickListener) owner;
                Handler mHandler = (Handler) dependency;
                Runnable mTimerTick = (Runnable) extra;
                String isSpeedLimit = (String) obj;
                if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm", true)) {

                    if (isSpeedLimit.equalsIgnoreCase("true")) {
                        try {
                            dashboardFragment.fragment.nearSpeedLimit = true;
                            if (!dashboardFragment.fragment.nearLimitAlarmOn) {
                                mHandler.post(mTimerTick);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        dashboardFragment.fragment.nearSpeedLimit = false;

                    }
                }

            }

            break;
        }

        return;
    }
}

package app.dashboard;

import android.os.Handler;

import prefs.AppPreferences;

// Reacts to speed-limit updates for TripMeterFragment.
public final class EventCursorMapper implements androidx.lifecycle.Observer {
    /**
     * The fields hold the listener, the handler and the tone runnable.
     */
    public final Object owner;
    public final Object handler;
    public final Object task;

    public EventCursorMapper(Object owner, Object handler, Object task) {
        this.owner = owner;
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void onChanged(Object obj) {

        TripToggleClickListener2 tripToggleClickListener2 = (TripToggleClickListener2)owner;
        Handler uiHandler = (Handler)handler;
        Runnable toneRunnable = (Runnable) this.task;
        String near = (String)obj;

        // The alarm defaults to on. When it is off, nearSpeedLimit is never updated here.
        if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm",true)) {
            // Only "true", in any case, counts as near. The tone loop is posted only when it
            // is not already alerting, so repeated "true" updates do not start parallel loops.
            if (near.equalsIgnoreCase("true")) {
                try {
                    tripToggleClickListener2.fragment.nearSpeedLimit = true;
                    if (!tripToggleClickListener2.fragment.nearLimitAlarmOn) {
                        uiHandler.post(toneRunnable);                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                tripToggleClickListener2.fragment.nearSpeedLimit = false;
            }
        }
    }
}

package app.dashboard;

import android.os.Handler;

import prefs.AppPreferences;

// Reacts to speed-limit updates for TripMeterFragment.
public final class EventCursorMapper implements androidx.lifecycle.Observer {
    /**
     * The fields hold the listener, the handler and the tone runnable.
     */
    public final Object primary;
    public final Object collected;
    public final Object source;

    public EventCursorMapper(Object primary, Object collected, Object source) {
        this.primary = primary;
        this.collected = collected;
        this.source = source;
    }

    @Override
    public void onChanged(Object source) {

        TripToggleClickListener2 tripToggleClickListener2 = (TripToggleClickListener2)primary;
        Handler uiHandler = (Handler)collected;
        Runnable toneRunnable = (Runnable) this.source;
        String exceeded = (String)source;

        // The alarm defaults to on. When it is off, speedLimitExceeded is never updated here.
        if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm",true)) {
            // Only "true", in any case, counts as exceeded. The tone loop is posted only when it
            // is not already alerting, so repeated "true" updates do not start parallel loops.
            if (exceeded.equalsIgnoreCase("true")) {
                try {
                    tripToggleClickListener2.fragment.speedLimitExceeded = true;
                    if (!tripToggleClickListener2.fragment.speedLimitAlerting) {
                        uiHandler.post(toneRunnable);                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                tripToggleClickListener2.fragment.speedLimitExceeded = false;
            }
        }
    }
}

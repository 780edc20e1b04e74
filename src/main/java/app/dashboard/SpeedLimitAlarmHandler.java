package app.dashboard;

import android.os.Handler;

import androidx.lifecycle.Observer;

import prefs.AppPreferences;

/**
 * The three fields are untyped. Each method casts them to its own types, so the constructor
 * arguments must match the method that will be called.
 */
public final class SpeedLimitAlarmHandler implements Observer
{
	@Override
	public void onChanged(Object obj)
	{
		TripToggleListener listener = (TripToggleListener) owner;
		Handler alarmHandler = (Handler) handler;
		Runnable alarmTask = (Runnable) task;
		String value = (String) obj;
		// When the alarm preference is off, the near flag is left unchanged.
		if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm", true)) {
			// Only the string "true", in any letter case, counts as near. Any other value
			// clears the flag.
			if (value.equalsIgnoreCase("true")) {
				try {
					MeterType5Fragment fragment = listener.fragment;
					fragment.nearSpeedLimit = true;
					// The flag is set in any case, but the alarm task is posted only while no
					// alarm loop is running.
					if (!fragment.nearLimitAlarmOn) {
						alarmHandler.post(alarmTask);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				listener.fragment.nearSpeedLimit = false;
			}
		}
	}

	public final Object owner;
	public final Object handler;
	public final Object task;
	public SpeedLimitAlarmHandler(Object owner, Object handler, Object task) {
		this.owner = owner;
		this.handler = handler;
		this.task = task;
	}
}

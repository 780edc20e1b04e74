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
		// When the alarm preference is off, the exceeded flag is left unchanged.
		if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm", true)) {
			// Only the string "true", in any letter case, counts as exceeded. Any other value
			// clears the flag.
			if (value.equalsIgnoreCase("true")) {
				try {
					MeterType5Fragment fragment = listener.fragment;
					fragment.isSpeedLimitExceeded = true;
					// The flag is set even when stopped, but the alarm task is posted only while
					// the fragment is not stopped.
					if (!fragment.isStopped) {
						alarmHandler.post(alarmTask);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				listener.fragment.isSpeedLimitExceeded = false;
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

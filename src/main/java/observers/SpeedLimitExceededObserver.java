/*
 * Observes a string flag and plays the limit-exceeded sound when it becomes "true", at most once
 * until some other value arrives. The SpeedLimitAlarm preference, on by default, gates everything,
 * so while it is off neither the sound nor the latch changes.
 */
package observers;

import android.media.MediaPlayer;

import androidx.lifecycle.Observer;

import com.ax.fancydashboard.speedometer.R;

import app.dashboard.MeterTripToggleListener;
import prefs.AppPreferences;

/**
 * Plays the over-limit sound on MeterType2Fragment once per crossing: played latches on "true"
 * and any other value re-arms it.
 */
public class SpeedLimitExceededObserver implements Observer<String> {
    public final MeterTripToggleListener listener;
    public boolean played;

    public SpeedLimitExceededObserver(MeterTripToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChanged(String value) {
        if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm", true)) {
            if (value.equalsIgnoreCase("true")) {
                if (!played) {
                    // requireActivity throws if the fragment is no longer attached.
                    MediaPlayer player = MediaPlayer.create(listener.fragment.requireActivity(), R.raw.limit_exceeded);
                    // Each player frees itself when its sound ends, so repeated alerts do not keep
                    // players alive.
                    player.setOnCompletionListener(MediaPlayer::release);
                    player.start();
                    played = true;
                }
            } else {
                played = false;
            }
        }
    }
}

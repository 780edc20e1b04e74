package app.dashboard;

import android.media.MediaPlayer;

import com.ax.fancydashboard.speedometer.R;

import prefs.AppPreferences;

import java.util.Objects;
import android.database.Cursor;
import com.google.android.gms.tasks.Continuation;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Shared callback holder; which callback it acts as depends on the target it wraps and on {@code kind}.
 */
public final class MultiActionHandler implements androidx.lifecycle.Observer {
    /**
     * Each callback casts target to its own type, so a handler built for one callback throws
     * ClassCastException if it is invoked as another.
     */
    public final Object target;
    public final int kind;

    public MultiActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object obj) {
        TripToggleListener tripToggleListener = (TripToggleListener) target;
        String exceeded = (String) obj;
        Objects.requireNonNull(tripToggleListener);
        // With the alarm preference off (it defaults to on), the flag is left untouched.
        if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm", true)) {
            // Only "true" in any case triggers the alarm; any other value re-arms it. A null value
            // throws.
            if (exceeded.equalsIgnoreCase("true")) {
                MeterType5Fragment meterType5Fragment = tripToggleListener.fragment;
                // overLimitTonePlayed makes the exceeded sound play once per crossing. It stays set
                // until a non-"true" value clears it.
                if (!meterType5Fragment.overLimitTonePlayed) {
                    MediaPlayer tone = MediaPlayer.create(meterType5Fragment.requireActivity(), R.raw.limit_exceeded);
                    // The player is released once the sound has played
                    tone.setOnCompletionListener(MediaPlayer::release);
                    tone.start();
                    tripToggleListener.fragment.overLimitTonePlayed = true;
                    return;
                }
                return;
            }
            tripToggleListener.fragment.overLimitTonePlayed = false;
        }
    }
}

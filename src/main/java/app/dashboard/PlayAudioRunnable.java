/*
 * Plays the startup sound for the current dashboard and then runs a two-stage needle sweep on the
 * fragment reached through parent's owner chain and listener. The sound asset is picked from
 * DashboardID, and playback is skipped when DashboardSound is false. Independently of the sound,
 * startupTimer waits one second and sends all four gauges to their maximum. popupTimer then waits
 * another second, returns them to 0 and calls DashboardFragment.showLoadedPopup.
 */
package app.dashboard;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;

import prefs.AppPreferences;

import java.io.IOException;

public class PlayAudioRunnable implements Runnable {
    public final ThemeIndicatorTarget parent;

    public PlayAudioRunnable(ThemeIndicatorTarget themeIndicatorTarget) {
        parent = themeIndicatorTarget;
    }

    @Override
    public void run() {
        final MediaPlayer mPlayer = new MediaPlayer();
        // The player frees itself once playback completes.
        mPlayer.setOnCompletionListener(MediaPlayer::release);
        // The if guards only the try block; the timers below run whether or not sound is enabled.
        if (AppPreferences.getInstance().preferences.getBoolean("DashboardSound", true))
        try {
            AssetFileDescriptor afd;
            // The asset name is built from DashboardID, default "1": an ID of "3" opens audio3.mp3
            // from the app's assets, and a missing asset raises an IOException.
            afd = parent.owner.owner.owner.owner.owner.owner.listener.fragment.requireActivity().getAssets()
                    .openFd("audio" + AppPreferences.getInstance().preferences.getString("DashboardID", "1") +
                            ".mp3");
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The player has already been given the descriptor range, so the asset descriptor can
            // be closed before prepare.
            afd.close();
            mPlayer.prepare();
            mPlayer.setVolume(100f, 100f);
            mPlayer.start();
        } catch (IOException e) {
            // On failure the player is released here, since the completion listener will never
            // fire.
            mPlayer.release();
            e.printStackTrace();
        }

        parent.owner.owner.owner.owner.owner.owner.listener.fragment.startupTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                parent.owner.owner.owner.owner.owner.owner.listener.fragment.binding.tubeSpeedometer.speedTo(170);
                parent.owner.owner.owner.owner.owner.owner.listener.fragment.binding.pointerSpeedMeter.speedTo(170);
                parent.owner.owner.owner.owner.owner.owner.listener.fragment.binding.tubeRpmometer.speedTo(6000);
                parent.owner.owner.owner.owner.owner.owner.listener.fragment.binding.pointerRpmMeter.speedTo(6000);

                parent.owner.owner.owner.owner.owner.owner.listener.fragment.popupTimer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        parent.owner.owner.owner.owner.owner.owner.listener.fragment.binding.tubeSpeedometer.speedTo(0);
                        parent.owner.owner.owner.owner.owner.owner.listener.fragment.binding.pointerSpeedMeter.speedTo(0);
                        parent.owner.owner.owner.owner.owner.owner.listener.fragment.binding.pointerRpmMeter.speedTo(0);
                        parent.owner.owner.owner.owner.owner.owner.listener.fragment.binding.tubeRpmometer.speedTo(0);
                        DashboardFragment.showLoadedPopup(parent.owner.owner.owner.owner.owner.owner.listener.fragment);
                    }
                };
                parent.owner.owner.owner.owner.owner.owner.listener.fragment.popupTimer.start();
            }
        };
        parent.owner.owner.owner.owner.owner.owner.listener.fragment.startupTimer.start();
    }
}

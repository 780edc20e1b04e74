/*
 * Runs last in a chain begun from a MeterImageTarget, and walks back through owners and parent
 * targets to reach the fragment whose binding, timers and popup it drives. The sound and the
 * two-step gauge sweep are independent: a missing asset only silences the sound, and the timers
 * still start. Both timers are kept in the fragment's refreshTimer and tripTimer fields, and the
 * second is only created when the first finishes.
 */
package app.dashboard;

import android.app.AlertDialog;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;

import prefs.AppPreferences;

import java.io.IOException;

/**
 * End of the MeterType2Fragment style chain: plays the dashboard sound, sweeps the gauges up and
 * back, then shows the "dashboard loaded" popup.
 */
public class MeterSoundRunnable implements Runnable {
    public final MeterImageTarget target;

    public MeterSoundRunnable(MeterImageTarget target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Every link in this chain must be set when run is called, because a null anywhere throws
        // before the sound starts.
        final MeterType2Fragment fragment = target.owner.parentTarget.parentTarget.host.owner.listener.fragment;
        MediaPlayer mPlayer = new MediaPlayer();
        // The player releases itself after playback. When opening or preparing fails, the catch
        // releases it instead.
        mPlayer.setOnCompletionListener(MediaPlayer::release);
        // The if covers only the try, so with DashboardSound off no sound plays but the gauge
        // sweep below still runs.
        if (AppPreferences.getInstance().preferences.getBoolean("DashboardSound", true))
        try {
            AssetFileDescriptor descriptor = fragment.requireActivity().getAssets()
                    .openFd("audio" + AppPreferences.getInstance().preferences.getString("DashboardID", "1") + ".mp3");
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            mPlayer.prepare();
            mPlayer.setVolume(100, 100);
            mPlayer.start();
        } catch (IOException e) {
            mPlayer.release();
            e.printStackTrace();
        }

        // A single 1000 ms tick, so only onFinish matters, and it fires one second after run.
        fragment.refreshTimer = new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                fragment.binding.pointerGauge1.speedTo(6000);
                fragment.binding.pointerGauge2.speedTo(170);
                fragment.binding.tubeGauge.speedTo(170);
                // The nested timer is created and started only here, so the return to zero comes
                // about two seconds after run.
                fragment.tripTimer = new CountDownTimer(1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        fragment.binding.pointerGauge1.speedTo(0);
                        fragment.binding.pointerGauge2.speedTo(0);
                        fragment.binding.tubeGauge.speedTo(0);
                        // ShowLoadedPopup defaults to true. The checkbox is handed to the dismiss
                        // listener, so the effect of ticking it lives there.
                        if (AppPreferences.getInstance().preferences.getBoolean("ShowLoadedPopup", true)) {
                            View popupView = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.popup_dashboard_loaded, null);
                            fragment.alertDialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                            fragment.alertDialog.setView(popupView);
                            fragment.alertDialog.setCanceledOnTouchOutside(true);
                            fragment.alertDialog.show();
                            TextView confirmButton = popupView.findViewById(R.id.tv_confirm_connect);
                            CheckBox neverShowBox = popupView.findViewById(R.id.check_never_show);
                            confirmButton.setOnClickListener(new LoadedPopupDismissListener(fragment, neverShowBox));
                        }
                    }
                };
                fragment.tripTimer.start();
            }
        };
        fragment.refreshTimer.start();
    }
}

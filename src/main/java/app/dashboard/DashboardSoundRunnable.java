/*
 * Plays the selected dashboard's startup sound from the app assets, then runs two one-second
 * countdowns. The first calls speedTo on both pointer meters with 6000 and 170; the second returns
 * both to 0 and may show a popup. Both timers are stored on the TripMeterFragment reached through
 * target.outer.dashboard. The popup replaces that fragment's endTripDialog, the same field the
 * dismiss listeners close.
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

import prefs.AppPreferences;

import java.io.IOException;

public class DashboardSoundRunnable implements Runnable {
    public final BackgroundImageTarget target;

    public DashboardSoundRunnable(BackgroundImageTarget target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Play Dashboard sound and animation
        MediaPlayer mPlayer = new MediaPlayer();
        // Releases the player once playback completes; the catch below releases it when loading
        // fails instead.
        mPlayer.setOnCompletionListener(MediaPlayer::release);
        // Without braces this if covers only the try block, so the countdowns below start whatever
        // the DashboardSound setting is.
        if (AppPreferences.getInstance().preferences.getBoolean("DashboardSound", true))
        try {
            // The asset name joins "audio", the stored DashboardID and ".mp3", so the default ID
            // "1" opens audio1.mp3. A missing asset makes openFd throw IOException, which lands in
            // the catch.
            AssetFileDescriptor descriptor = target.outer.dashboard.requireActivity()
                    .getAssets()
                    .openFd("audio" + AppPreferences.getInstance().preferences.getString("DashboardID", "1") + ".mp3");
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // setDataSource has already taken what it needs from the descriptor, so it can be
            // closed before prepare().
            descriptor.close();
            // prepare() is synchronous, so start() can follow directly without a prepared
            // listener.
            mPlayer.prepare();
            mPlayer.setVolume(100, 100);
            mPlayer.start();

        } catch (IOException e) {
            mPlayer.release();
            e.printStackTrace();
        }

        // Play Animation according to sound
        target.outer.dashboard.startupTimer = new CountDownTimer(1000, 1000) {
            // With total and interval both 1000 ms, ticks carry no work and only onFinish matters,
            // about one second after start.
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {

                target.outer.dashboard.binding.pointerRpmMeter.speedTo(6000);
                target.outer.dashboard.binding.pointerSpeedMeter.speedTo(170);

                // The second timer is created only when the first finishes, so the needles return
                // to 0 about two seconds after run() begins.
                target.outer.dashboard.popupTimer = new CountDownTimer(1000, 1000) {
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        target.outer.dashboard.binding.pointerRpmMeter.speedTo(0);
                        target.outer.dashboard.binding.pointerSpeedMeter.speedTo(0);
                        TripMeterFragment fragment = target.outer.dashboard;
                        // Show the "dashboard loaded" popup unless the user opted out
                        if (AppPreferences.getInstance().preferences.getBoolean("ShowLoadedPopup", true)) {
                            View popupView = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.popup_dashboard_loaded, null);
                            // Storing the dialog in endTripDialog lets the listeners that dismiss
                            // that field close this popup. Any dialog held there before is
                            // replaced.
                            fragment.endTripDialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                            fragment.endTripDialog.setView(popupView);
                            fragment.endTripDialog.setCanceledOnTouchOutside(true);
                            fragment.endTripDialog.show();
                            TextView confirmButton = popupView.findViewById(R.id.tv_confirm_connect);
                            CheckBox neverShowBox = popupView.findViewById(R.id.check_never_show);
                            // The confirm button closes through a CheckBoxDismissListener, which
                            // is given both the fragment and the never-show box.
                            confirmButton.setOnClickListener(new CheckBoxDismissListener(fragment, neverShowBox));
                        }
                    }
                };
                target.outer.dashboard.popupTimer.start();
            }
        };
        // Both timers are kept on the fragment, so code holding the fragment can cancel them.
        target.outer.dashboard.startupTimer.start();
    }
}

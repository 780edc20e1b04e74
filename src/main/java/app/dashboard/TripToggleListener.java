/*
 * Toggles a trip on the type 5 meter when its trip button is clicked, following the same flow as
 * the type 2 meter's toggle listener. With trip_started set, an end-trip popup is shown whose
 * buttons are wired to CancelEndTripListener and TripStartClickListener; otherwise GPS is checked,
 * the trip is marked started, the start time recorded and tickRunnable posted. The activity's
 * LocationViewModel is then observed: tripData through ReportTaskHandler, speedLimitExceeded
 * through MultiActionHandler, which plays the exceeded tone once per crossing, and nearSpeedLimit
 * through SpeedLimitAlarmHandler, which gets the repeating approaching-limit tone built here.
 */
package app.dashboard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ax.fancydashboard.speedometer.R;

import prefs.AppPreferences;
import app.tracking.LocationViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TripToggleListener implements android.view.View.OnClickListener {
    public final MeterType5Fragment fragment;

    @Override
    public void onClick(View view) {
        // The flag is read from preferences, so the click ends the trip while one is running;
        // nothing in this class clears it.
        if (AppPreferences.getInstance().preferences.getBoolean("trip_started", false)) {
            final MeterType5Fragment fragment = this.fragment;
            final int initialState = MeterType5Fragment.INITIAL_STATE;
            View popupView = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.popup_end_trip, null);
            // popupDialog is kept on the fragment so the button listeners can reach it; each click
            // in this branch builds a new dialog.
            fragment.popupDialog = new AlertDialog.Builder(fragment.requireActivity()).create();
            fragment.popupDialog.setView(popupView);
            fragment.popupDialog.setCanceledOnTouchOutside(true);
            fragment.popupDialog.show();
            TextView cancelButton = popupView.findViewById(R.id.tv_cancel);
            TextView confirmButton = popupView.findViewById(R.id.tv_confirm_connect);
            ((TextView) popupView.findViewById(R.id.tv_connect)).setText("Are you sure you want to end this trip?");
            cancelButton.setOnClickListener(new CancelEndTripListener(fragment));
            confirmButton.setOnClickListener(new TripStartClickListener(fragment));
            return;
        }
        try {
            // gpsEnabled holds whether the GPS provider is enabled. If the check throws, the
            // previous value is kept.
            this.fragment.gpsEnabled = this.fragment.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }
        // With GPS off, the user is sent to location settings and no trip state changes; a later
        // click runs the check again.
        if (!this.fragment.gpsEnabled) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.fragment.requireActivity());
            builder.setMessage(R.string.gps_network_not_enabled);
            builder.setPositiveButton(R.string.open_location_settings, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    TripToggleListener.this.fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
            builder.show();
            return;
        }
        // The trip is marked started before the observers are registered, so the next click takes
        // the end-trip branch above.
        AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", true).apply();
        this.fragment.startTime = System.currentTimeMillis();
        // Zero delay queues the first run of tickRunnable right after startTime is set.
        this.fragment.handler.postDelayed(this.fragment.tickRunnable, 0L);
        this.fragment.binding.iconExtraIv.setImageDrawable(this.fragment.requireActivity().getResources().getDrawable(R.drawable.stop_5));
        // clearAnimation stops any animation still running on the toggle icon once the trip
        // begins.
        this.fragment.binding.iconExtraIv.clearAnimation();
        // The same 12-hour format as on meter type 2, so 09:30 local time is stored as "09:30 AM".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        simpleDateFormat.setTimeZone(Calendar.getInstance().getTimeZone());
        this.fragment.tripData.setStartTime(simpleDateFormat.format(new Date()));
        // With activity scope, this fragment shares one LocationViewModel with the activity's
        // other fragments.
        this.fragment.locationViewModel = new androidx.lifecycle.ViewModelProvider(this.fragment.requireActivity()).get(LocationViewModel.class);
        // The observers are tied to the fragment's lifecycle and stop getting values when it is
        // destroyed.
        this.fragment.locationViewModel.tripData.observe(this.fragment, new ReportTaskHandler(this, 0));
        // Kind 0 routes speedLimitExceeded values to MultiActionHandler.onChanged.
        this.fragment.locationViewModel.speedLimitExceeded.observe(this.fragment, new MultiActionHandler(this, 0));
        // Created on the main thread by onClick, so the tone loop runs on the main Looper.
        final Handler alarmHandler = new Handler();
        // Plays the approaching-limit sound every 10 seconds while the speed is near the limit.
        final Runnable alarmRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // nearSpeedLimit is read again on every tick; if it turns false 15 s after the
                    // first tone, the tone at 10 s still plays and the run at 20 s ends the loop.
                    if (TripToggleListener.this.fragment.nearSpeedLimit) {
                        MediaPlayer tone = MediaPlayer.create(TripToggleListener.this.fragment.requireActivity(), R.raw.limit_approaching);
                        // Each tone's player is released once it has played
                        tone.setOnCompletionListener(MediaPlayer::release);
                        tone.start();
                        TripToggleListener.this.fragment.nearLimitAlarmOn = true;
                        // Reposts only while near the limit; otherwise the loop ends here.
                        alarmHandler.postDelayed(this, 10000L);
                    } else {
                        // This drops any other pending post of this runnable, so no second loop
                        // stays queued.
                        alarmHandler.removeCallbacks(this);
                        TripToggleListener.this.fragment.nearLimitAlarmOn = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The handler and runnable are local to this method, and the only place they are passed is
        // SpeedLimitAlarmHandler.
        this.fragment.locationViewModel.nearSpeedLimit.observe(this.fragment, new SpeedLimitAlarmHandler(this, alarmHandler, alarmRunnable));
    }

    public TripToggleListener(final MeterType5Fragment fragment) {
        this.fragment = fragment;
    }
}

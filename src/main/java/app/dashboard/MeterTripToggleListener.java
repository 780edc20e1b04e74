/*
 * Toggles a trip on the type 2 meter when its trip button is clicked. The stored trip_started flag
 * picks the branch: when set, a confirmation popup is shown whose buttons either dismiss it or end
 * the trip; when clear, GPS must be on, then the flag is set, the start time recorded and the
 * duration updater posted. Three LiveData streams of the activity-scoped LocationViewModel are
 * then observed: trip data updates the trip fields, gauges and route, speedLimitExceeded goes to
 * SpeedLimitExceededObserver, and nearSpeedLimit goes to AlarmCallback, which drives a repeating
 * approaching-limit tone through a Handler and Runnable built here.
 */
package app.dashboard;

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
import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;

import prefs.AppPreferences;
import app.tracking.LocationViewModel;
import model.SpeedSnapshot;
import observers.SpeedLimitExceededObserver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MeterTripToggleListener implements android.view.View.OnClickListener {
    public final MeterType2Fragment fragment;

    @Override
    public void onClick(View view) {
        // trip_started lives in preferences, so it still reads true if the screen is recreated
        // mid-trip; only EndTripConfirmListener clears it.
        if (AppPreferences.getInstance().preferences.getBoolean("trip_started", false)) {
            final MeterType2Fragment meterType2Fragment = this.fragment;
            final int defaultValue = MeterType2Fragment.DEFAULT_VALUE;
            View popupView = LayoutInflater.from(meterType2Fragment.requireActivity()).inflate(R.layout.popup_end_trip, null);
            // The dialog is kept on the fragment so DismissDialogListener and
            // EndTripConfirmListener can close it; each click in this branch builds a new one.
            meterType2Fragment.alertDialog = new android.app.AlertDialog.Builder(meterType2Fragment.requireActivity()).create();
            meterType2Fragment.alertDialog.setView(popupView);
            meterType2Fragment.alertDialog.setCanceledOnTouchOutside(true);
            meterType2Fragment.alertDialog.show();
            TextView tvCancel = popupView.findViewById(R.id.tv_cancel);
            TextView tvConfirm = popupView.findViewById(R.id.tv_confirm_connect);
            ((TextView) popupView.findViewById(R.id.tv_connect)).setText("Are you sure you want to end this trip?");
            // Cancel only closes the dialog; confirm saves the trip, stops the duration updater
            // and clears trip_started.
            tvCancel.setOnClickListener(new DismissDialogListener(meterType2Fragment));
            tvConfirm.setOnClickListener(new EndTripConfirmListener(meterType2Fragment));
            return;
        }
        try {
            // If isProviderEnabled throws, gpsEnabled keeps the value it held before, and the
            // check below uses that value.
            this.fragment.gpsEnabled = this.fragment.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }
        // With GPS off no trip state changes; the dialog only offers the system location settings,
        // and the user must click the toggle again after turning GPS on.
        if (!this.fragment.gpsEnabled) {
            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this.fragment.requireActivity());
            dialogBuilder.setMessage(R.string.gps_network_not_enabled);
            dialogBuilder.setPositiveButton(R.string.open_location_settings, new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MeterTripToggleListener.this.fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
            dialogBuilder.show();
            return;
        }
        // The idle overlay and label take no space while a trip runs.
        this.fragment.binding.icon9.setVisibility(View.GONE);
        this.fragment.binding.valueText4.setVisibility(View.GONE);
        // The flag is written before the observers are attached, so any later click during the
        // trip takes the end-trip branch above.
        AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", true).apply();
        // Recorded before durationUpdater is posted with zero delay, so its first run already sees
        // this start time.
        this.fragment.tripStartMillis = System.currentTimeMillis();
        this.fragment.handler.postDelayed(this.fragment.durationUpdater, 0L);
        // The icon shows stop while the trip runs; EndTripConfirmListener sets it back to start.
        this.fragment.binding.icon16.setImageDrawable(this.fragment.requireActivity().getResources().getDrawable(R.drawable.stop));
        // A 12-hour clock with an AM/PM marker: a trip started at 14:05 local time is stored as
        // "02:05 PM", and Locale.US keeps the marker in English.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        simpleDateFormat.setTimeZone(Calendar.getInstance().getTimeZone());
        this.fragment.trip.setStartTime(simpleDateFormat.format(new Date()));
        // Scoping to the activity returns the same LocationViewModel instance to every fragment of
        // that activity, so they share its LiveData.
        this.fragment.locationViewModel = new androidx.lifecycle.ViewModelProvider(this.fragment.requireActivity()).get(LocationViewModel.class);
        // The fragment is the lifecycle owner, so updates stop once it is destroyed; a new
        // observer is added on each trip start.
        this.fragment.locationViewModel.tripData.observe(this.fragment, new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object obj) {
                SpeedSnapshot speedSnapshot = (SpeedSnapshot) obj;
                // Null snapshots are skipped; each update below has its own try, so one bad value
                // does not stop the others.
                if (speedSnapshot != null) {
                    try {
                        // Distance is rounded to one decimal, so 12.345 becomes "12.3";
                        // String.format uses the default locale, which may print a comma as the
                        // separator.
                        MeterTripToggleListener.this.fragment.trip.setDistance(String.format("%.1f", Float.parseFloat(String.valueOf(speedSnapshot.getDistance()))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Average speed is stored as it arrives, without rounding.
                    MeterTripToggleListener.this.fragment.trip.setAvgSpeed(String.valueOf(speedSnapshot.getTotalAvgSpeed()));
                    try {
                        MeterTripToggleListener.this.fragment.trip.setMaxSpeed(String.format("%.1f", Float.parseFloat(String.valueOf(speedSnapshot.getMaxSpeed()))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        MeterTripToggleListener.this.fragment.binding.valueText1.setText(String.format("%.1f", Float.parseFloat(String.valueOf(speedSnapshot.getCurrentspeed()))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The gauges take an int, so a current speed such as "42.5" makes
                        // Integer.parseInt throw; the catch leaves that gauge where it was.
                        MeterTripToggleListener.this.fragment.binding.pointerGauge2.speedTo(Integer.parseInt(speedSnapshot.getCurrentspeed()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        MeterTripToggleListener.this.fragment.binding.tubeGauge.speedTo(Integer.parseInt(speedSnapshot.getCurrentspeed()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // If any of these three steps throws, the steps after it in this block are
                        // skipped: rebinding the trip, reading the DistanceUnit label (default
                        // "km"), and adding the snapshot's location to the route.
                        MeterTripToggleListener.this.fragment.binding.setViewModel(MeterTripToggleListener.this.fragment.trip);
                        MeterTripToggleListener.this.fragment.binding.valueText3.setText(AppPreferences.getInstance().preferences.getString("DistanceUnit", "km"));
                        MeterType2Fragment.addRoutePoint(MeterTripToggleListener.this.fragment, speedSnapshot.getLocation());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // SpeedLimitExceededObserver gets this listener as its reference, through which it can
        // reach the fragment.
        this.fragment.locationViewModel.speedLimitExceeded.observe(this.fragment, new SpeedLimitExceededObserver(this));
        // A Handler built with no arguments binds to the calling thread's Looper; onClick runs on
        // the main thread, so the tone loop runs there too.
        final Handler alarmHandler = new Handler();
        // Plays the approaching-limit sound every 10 seconds while the speed is near the limit.
        final Runnable alarmRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Unlike the polling loop in TripToggleListener, this loop reposts only while
                    // nearSpeedLimit is set and stops by itself otherwise. nearLimitAlarmOn marks whether
                    // it is alive.
                    if (MeterTripToggleListener.this.fragment.nearSpeedLimit) {
                        // requireActivity throws once the fragment is detached; the catch below
                        // then ends the loop, because nothing is reposted.
                        MediaPlayer tone = MediaPlayer.create(MeterTripToggleListener.this.fragment.requireActivity(), R.raw.limit_approaching);
                        // Each tone's player is released once it has played
                        tone.setOnCompletionListener(MediaPlayer::release);
                        tone.start();
                        MeterTripToggleListener.this.fragment.nearLimitAlarmOn = true;
                        // Example: if nearSpeedLimit stays true for 25 seconds, tones play at 0,
                        // 10 and 20 s, and the run at 30 s sees false and ends the loop.
                        alarmHandler.postDelayed(this, 10000L);
                    } else {
                        // removeCallbacks also drops any other pending post of this runnable, so
                        // no second loop is left queued.
                        alarmHandler.removeCallbacks(this);
                        MeterTripToggleListener.this.fragment.nearLimitAlarmOn = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // AlarmCallback starts this loop on "true" only when nearLimitAlarmOn is false, and clears
        // nearSpeedLimit on any other value; it does both only while the SpeedLimitAlarm
        // preference is on, which defaults to true.
        this.fragment.locationViewModel.nearSpeedLimit.observe(this.fragment, new AlarmCallback(this, alarmHandler, alarmRunnable));
    }

    public MeterTripToggleListener(final MeterType2Fragment meterType2Fragment) {
        this.fragment = meterType2Fragment;
    }
}

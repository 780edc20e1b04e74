/*
 * Click handler for the start/end-trip button of DashboardFragment, switching on the trip_started
 * preference. During a trip it shows the end-trip confirmation popup, whose cancel text runs
 * DismissPopupClickListenerLite and whose confirm text runs MeterType1StopClickListener. Otherwise
 * it reads the GPS provider state: if GPS is off it offers the location settings screen; if on it
 * sets the trip flag, records the start time, starts durationUpdater, shows the stop icon and
 * observes the activity-scoped LocationViewModel's trip, speed-limit and near-limit data. The
 * near-limit observer receives a Handler and a Runnable that repeat a warning tone every 10 s.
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

import app.listeners.CallbackAdapter;
import prefs.AppPreferences;
import app.tracking.LocationViewModel;

import com.ax.fancydashboard.speedometer.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TripToggleClickListenerLite implements View.OnClickListener {

    public final DashboardFragment fragment;

    public TripToggleClickListenerLite(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // With no stored flag the default false applies, so a first press starts a trip.
        if (AppPreferences.getInstance().preferences.getBoolean("trip_started", false)) {

            DashboardFragment fragment = this.fragment;
            View loadedPopupView = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.popup_end_trip, null);

            // Kept on the fragment so DismissPopupClickListenerLite can dismiss this same dialog.
            fragment.loadedDialog = new AlertDialog.Builder(fragment.requireActivity()).create();
            fragment.loadedDialog.setView(loadedPopupView);
            fragment.loadedDialog.setCanceledOnTouchOutside(true);
            fragment.loadedDialog.show();

            TextView cancel = loadedPopupView.findViewById(R.id.tv_cancel);
            TextView accept = loadedPopupView.findViewById(R.id.tv_confirm_connect);
            TextView message = loadedPopupView.findViewById(R.id.tv_connect);
            message.setText("Are you sure you want to end this trip?");

            cancel.setOnClickListener(new DismissPopupClickListenerLite(fragment));
            accept.setOnClickListener(new MeterType1StopClickListener(fragment));

        } else {

            // If the provider check throws, gpsEnabled keeps whatever value it held before, and
            // the branch below goes by that.
            try {
                this.fragment.gpsEnabled = this.fragment.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ignored) {
            }
            if (!this.fragment.gpsEnabled) {
                androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this.fragment.requireActivity());
                dialog.setMessage(R.string.gps_network_not_enabled);
                dialog.setPositiveButton(R.string.open_location_settings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Opening settings does not start the trip; after enabling GPS the user
                        // has to press again.
                        TripToggleClickListenerLite.this.fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
                dialog.show();
            } else {
                // apply() changes the in-memory value immediately, so the next press already takes
                // the end-trip branch while the disk write is still pending.
                AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", true).apply();
                this.fragment.tripStartTime = System.currentTimeMillis();
                // Posting with 0 ms runs durationUpdater on the next pass of the handler's loop,
                // not within this click.
                this.fragment.handler.postDelayed(this.fragment.durationUpdater, 0);
                this.fragment.binding.startEndTripIcon.setImageDrawable(this.fragment.requireActivity().getResources().getDrawable(R.drawable.stop));
                this.fragment.binding.startEndTripIcon.clearAnimation();

                // Formats the start as 12-hour time with AM/PM, e.g. 09:30 reads 09:30 AM and
                // 21:30 reads 09:30 PM, in the device's default zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                simpleDateFormat.setTimeZone(Calendar.getInstance().getTimeZone());
                this.fragment.tripData.setStartTime(simpleDateFormat.format(new Date()));

                // The provider is keyed to the activity, so this fragment shares one
                // LocationViewModel with everything else in that activity.
                this.fragment.locationViewModel = new androidx.lifecycle.ViewModelProvider(this.fragment.requireActivity()).get(LocationViewModel.class);
                this.fragment.locationViewModel.tripData.observe(this.fragment, new TripCallback(this, 0));

                this.fragment.locationViewModel.speedLimitExceeded.observe(this.fragment, new CallbackAdapter(this, 2));

                // Uses the looper of the calling thread, which for a click is the main thread, so
                // every tone check runs there.
                final Handler handler = new Handler();
                // Every 10 s while nearSpeedLimit holds, plays the warning sound and sets
                // nearLimitAlarmOn; otherwise it clears nearLimitAlarmOn. It reposts itself only
                // while near, so the loop ends when the speed drops back.
                final Runnable alertSoundCheck = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (fragment.nearSpeedLimit) {
                                MediaPlayer tone = MediaPlayer.create(fragment.requireActivity(), R.raw.limit_approaching);
                                // Each tone's player is released once it has played
                                tone.setOnCompletionListener(MediaPlayer::release);
                                tone.start();
                                fragment.nearLimitAlarmOn = true;
                                handler.postDelayed(this, 10000);
                            } else {
                                // Dropping queued copies ends the loop.
                                handler.removeCallbacks(this);
                                fragment.nearLimitAlarmOn = false;
                            }
                        } catch (Exception e) {
                            // Any exception, for example requireActivity() throwing after the
                            // fragment is detached, is printed and stops the loop, since no repost
                            // follows.
                            e.printStackTrace();
                        }
                    }
                };


                // alertSoundCheck is posted nowhere else here; DashboardCallback receives the
                // handler and the runnable together with the nearSpeedLimit data and is what
                // starts the loop.
                this.fragment.locationViewModel.nearSpeedLimit.observe(this.fragment, new DashboardCallback(this, handler, alertSoundCheck, 0));


            }

        }
    }

}

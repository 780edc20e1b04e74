/*
 * Handles taps on the trip start/end button of TripMeterFragment and branches on the trip_started
 * preference. With a trip running it shows a confirmation popup whose buttons get
 * DialogDismissClickListener and StartTripClickListener. Otherwise it re-checks GPS and offers the
 * location settings if GPS is off. With GPS on it starts the trip: it marks the trip started,
 * starts the duration updater, records the start time and subscribes to the activity's
 * LocationViewModel for trip snapshots, over-limit events and near-limit events, the last of which
 * drive a repeating warning tone.
 */
package app.dashboard;

import android.annotation.SuppressLint;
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
import app.listeners.PurchaseCallback;
import model.SpeedSnapshot;
import prefs.AppPreferences;
import app.tracking.LocationViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TripToggleClickListener2 implements View.OnClickListener {
    public final TripMeterFragment fragment;

    public TripToggleClickListener2(TripMeterFragment tripMeterFragment) {
        fragment = tripMeterFragment;
    }

    @Override
    public void onClick(View v) {
        if (AppPreferences.getInstance().preferences.getBoolean("trip_started", false)) {
            View view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.popup_end_trip, null);
            // Kept in endTripDialog on the fragment; touching outside the dialog closes it.
            fragment.endTripDialog = new AlertDialog.Builder(fragment.requireActivity()).create();
            fragment.endTripDialog.setView(view);
            fragment.endTripDialog.setCanceledOnTouchOutside(true);
            fragment.endTripDialog.show();
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            TextView tvConfirmConnect = view.findViewById(R.id.tv_confirm_connect);
            TextView connectTextView = view.findViewById(R.id.tv_connect);
            connectTextView.setText("Are you sure you want to end this trip?");
            tvCancel.setOnClickListener(new DialogDismissClickListener(fragment));
            tvConfirmConnect.setOnClickListener(new StartTripClickListener(fragment));
        } else {
            try {
                // Read again on each tap, since GPS may have been turned on after onCreateView; if
                // the call throws, the previous value stays.
                fragment.gpsEnabled = fragment.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
            }
            if (!fragment.gpsEnabled) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireActivity());
                builder.setMessage(R.string.gps_network_not_enabled);
                // This only opens the settings screen; the trip does not start on return, so the
                // user must tap again.
                builder.setPositiveButton(R.string.open_location_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        fragment.startActivity(callGPSSettingIntent);
                    }
                });
                builder.show();
            } else {
                // commit writes the flag synchronously, so the next tap sees a running trip.
                AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", true).commit();
                fragment.tripStartTime = System.currentTimeMillis();
                // A delay of 0 runs the first update at the next turn of the UI handler, after
                // which durationUpdater reposts itself.
                fragment.uiHandler.postDelayed(fragment.durationUpdater, 0);
                // Stops the pulsing started in onCreateView.
                fragment.binding.ivStartEndTrip.clearAnimation();
                fragment.binding.ivStartEndTrip.setImageDrawable(fragment.requireActivity().getResources().getDrawable(R.drawable.stop));
                @SuppressLint("SimpleDateFormat") SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                Calendar calendar = Calendar.getInstance();
                timeFormat.setTimeZone(calendar.getTimeZone());
                fragment.tripData.setStartTime(timeFormat.format(new Date()));
                // The view model comes from the activity's ViewModelProvider, so the same instance
                // is shared with the activity's other fragments.
                fragment.locationViewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity()).get(LocationViewModel.class);
                // Observed with the fragment as lifecycle owner, so updates stop when it is
                // destroyed; each field sits in its own try, so a bad value skips only that field.
                fragment.locationViewModel.tripData.observe(fragment, new androidx.lifecycle.Observer() {
                    @Override
                    public void onChanged(Object value) {
                        SpeedSnapshot snapshot = (SpeedSnapshot) value;
                        if (snapshot != null) {
                            try {
                                // Distance is shown with one decimal, e.g. 12.345 becomes "12.3";
                                // String.format uses the default locale, so the separator may be a
                                // comma.
                                fragment.tripData.setDistance(String.format("%.1f", Float.parseFloat(String.valueOf(snapshot.getDistance()))));
                            } catch (Exception ex) {
                            }
                            try {
                                fragment.tripData.setAvgSpeed(String.valueOf(snapshot.getTotalAvgSpeed()));
                            } catch (Exception ex) {
                            }
                            try {
                                fragment.tripData.setMaxSpeed(String.format("%.1f", Float
                                        .parseFloat(String.valueOf(snapshot.getMaxSpeed()))));
                            } catch (Exception ex) {
                            }
                            try {
                                // Current speed must be a whole-number string: "42" moves the
                                // needle, while "42.5" throws, is ignored and leaves the needle
                                // where it was.
                                fragment.binding.pointerSpeedMeter.speedTo(Integer.parseInt(snapshot.getCurrentspeed()));
                            } catch (Exception ex) {
                            }
                            try {
                                // Rebinding pushes all the fields updated above into the layout,
                                // and the distance unit label is refreshed from preferences.
                                fragment.binding.setTripData(fragment.tripData);
                                fragment.binding.tvDistanceUnit.setText(AppPreferences.getInstance().preferences.getString("DistanceUnit", "km"));
                            } catch (Exception ex) {
                            }
                        }
                    }
                });

                fragment.locationViewModel.speedLimitExceeded.observe(fragment, new PurchaseCallback(this, 1));

                // Created on the UI thread during the click, so the tone loop runs there too.
                final Handler handler = new Handler();
                // While nearSpeedLimit is set, this plays the tone every 10 s and sets
                // nearLimitAlarmOn. Once the flag clears it resets nearLimitAlarmOn and stops
                // reposting.
                Runnable nearLimitAlarm = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (fragment.nearSpeedLimit) {
                                MediaPlayer mp = MediaPlayer.create(fragment.requireActivity(), R.raw.limit_approaching);
                                // and released once it has played
                                mp.setOnCompletionListener(MediaPlayer::release);
                                mp.start();
                                fragment.nearLimitAlarmOn = true;
                                // Checks again in 10 s; the tone plays each time for as long as
                                // the flag stays set.
                                handler.postDelayed(this, 10000);
                            } else {
                                // Removing callbacks clears any pending repost before the loop
                                // marks itself off.
                                handler.removeCallbacks(this);
                                fragment.nearLimitAlarmOn = false;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                };

                // EventCursorMapper gets this listener, the handler and the loop; its onChanged
                // starts the loop when the limit is near.
                fragment.locationViewModel.nearSpeedLimit.observe(fragment, new EventCursorMapper(this, handler, nearLimitAlarm));
            }
        }
    }
}

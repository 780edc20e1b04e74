/*
 * Builds the trip dashboard from stored preferences, then keeps it live from three sources: a
 * sticky battery broadcast, a half-second clock on the handler, and the intro sound with its
 * needle sweep. Clicks go to listener classes that receive this fragment and work on its public
 * fields, such as tripData, startTime and popupDialog. saveTrip closes a trip: it adds units to
 * the shown values, stores them through TripRepository and moves to the summary screen. The
 * receiver is registered in onCreateView and removed, together with the clock callbacks, in
 * onDestroy.
 */
package app.dashboard;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.TripSummaryActivity;

import app.databinding.AbstractDashboardBinding;
import app.tracking.LocationViewModel;
import trip.TripData;
import tripdata.TripRepository;
import prefs.AppPreferences;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shows a live trip clock, the battery level, the speed gauges and the start/stop control. Fields
 * are public so the click listeners and callbacks in this package can read and update them.
 */
public class MeterType5Fragment extends Fragment {

    /**
     * Set in onCreateView. The receiver, the clock and the timers all write through it, so none of
     * them may run before the view exists.
     */
    public AbstractDashboardBinding binding;
    /**
     * Pulses the start icon while no trip is running. It is built in onCreateView.
     */
    public ScaleAnimation blinkAnimation;
    public LocationManager locationManager;
    /**
     * Counted in the milliseconds of System.currentTimeMillis, the same clock that tickRunnable
     * reads.
     */
    public long startTime = 0;
    public LocationViewModel locationViewModel;
    public boolean gpsEnabled = false;
    /**
     * Holds the values the binding shows. A new one is created in every onCreateView with zero
     * placeholders and the preference units, and saveTrip completes it.
     */
    public TripData tripData;
    /**
     * Holds the loaded popup once the intro in onViewCreated ends. CancelEndTripListener also
     * dismisses this field as the end-trip dialog, so whichever dialog was stored last is the one
     * it closes.
     */
    public AlertDialog popupDialog;
    public static final int INITIAL_STATE = 0;
    /**
     * Each battery change rewrites speedMeterInnerLabel, replacing any text that other code put
     * there.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {

        @Override

        public void onReceive(Context context, Intent intent) {
            // Without the extras, level and scale stay -1 and the text below reads "-1 %".
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            double batteryPct = -1;
            // The scale > 0 check keeps the division below from dividing by zero.
            if (level >= 0 && scale > 0) {
                // Integer division runs before widening to double, so the result is always whole:
                // level 57, scale 100 gives 57; level 1, scale 3 gives 33.
                batteryPct = level * 100 / scale;
            }

            // The cast only turns 57.0 into 57 for the label, giving "57 %".
            binding.speedMeterInnerLabel.setText((int) batteryPct + " %");
        }
    };
    public boolean nearLimitAlarmOn;
    public boolean overLimitTonePlayed = false;
    public boolean nearSpeedLimit = false;
    /**
     * Bound to the Looper of the thread that constructs this fragment, so tickRunnable runs on
     * that thread.
     */
    public Handler handler = new Handler();

    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Elapsed time is measured from startTime, so startTime and tripData must be set
            // before this is posted. Minutes are not capped at 59: 3700 s shows "61:40", and 125 s
            // shows "02:05".
            long currentTime = System.currentTimeMillis();
            // Integer division truncates, so 1999 ms counts as 1 s. The half-second repost keeps
            // the shown second at most about 0.5 s behind.
            int elapsedSeconds = (int) ((currentTime - startTime) / 1000);
            int minutes = elapsedSeconds / 60;
            int seconds = elapsedSeconds % 60;
            // Written with no trailing space or unit, unlike the "00.00 " placeholder set in
            // onCreateView. saveTrip adds " min" later.
            tripData.setDuration(String.format("%02d:%02d", minutes, seconds));
            // Rebinding the whole trip object is what pushes the new duration to the layout.
            binding.setTrip(tripData);
            // Reposts itself, so the clock keeps ticking until this runnable is removed from the
            // handler.
            handler.postDelayed(this, 500); // Update every half second
        }
    };

    public CountDownTimer loadedTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. Its root is what onCreateView returns.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_meter_type5, container, false);
        // Scales from 100% to 115% around the view's centre. With infinite reverse repeat this
        // gives a 500 ms pulse out and 500 ms back.
        blinkAnimation = new ScaleAnimation(1f, 1.15f, 1f, 1.15f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        blinkAnimation.setDuration(500);
        blinkAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        blinkAnimation.setRepeatMode(ScaleAnimation.REVERSE);
        // saveTrip clears trip_started, so a true value here means a trip was running when this
        // view was built.
        boolean started = AppPreferences.getInstance().preferences.getBoolean("trip_started", false);
        // A trip already marked as started shows the stop icon without the pulse. Otherwise the
        // start icon pulses.
        if (started) {
            binding.iconExtraIv.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.stop_5));
        } else binding.iconExtraIv.startAnimation(blinkAnimation);

        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        SensorManager sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
        // The stored address "0", which is also the default, means no OBD device. The dashboard
        // then runs on GPS, and the OBD-only icons are dimmed to 20%.
        boolean noObdDevice = AppPreferences.getInstance().preferences.getString("ObdDeviceAddress", "0").equalsIgnoreCase("0");
        if (noObdDevice) {
            try {
                // The try swallows any failure of these alpha calls, so the GPS label below is
                // still set.
                binding.basicAlert.setAlpha(0.2f);
                binding.basicRim.setAlpha(0.2f);
            } catch (Exception e) {
            }
            binding.valueHighlight.setText("GPS");
        } else {
            binding.valueHighlight.setText("OBD");
        }
        // A new TripData on every view creation, so values from an earlier view are not carried
        // over.
        tripData = new TripData();
        try {
            // These maximums must match the values the intro sweep in onViewCreated drives the
            // needles to (170 and 6000).
            binding.speedMeter2.setMaxSpeed(170f);
            binding.speedMeter2.setTrembleDegree(0);
            binding.speedMeter.setMaxSpeed(6000f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The units are read from preferences once, when the view is built.
        tripData.setSpeedUnit(AppPreferences.getInstance().preferences.getString("SpeedUnit", "km/h"));
        tripData.setDistanceUnit(AppPreferences.getInstance().preferences.getString("DistanceUnit", "km"));
        tripData.setSpeedLimitUnit(AppPreferences.getInstance().preferences.getString("SpeedLiimitUnit", "km/h"));
        // These placeholders carry a trailing space. saveTrip later appends a space and the unit
        // to whatever text these fields hold at save time.
        tripData.setDistance("0 ");
        tripData.setMaxSpeed("0 ");
        tripData.setAvgSpeed("0 ");
        tripData.setSpeedLimit(AppPreferences.getInstance().preferences.getString("SpeedLiimit", "100") + " ");
        tripData.setDuration("00.00 ");
        binding.setTrip(tripData);
        binding.iconExtraIv.setOnClickListener(new TripToggleListener(this));
        binding.basicAlert.setOnClickListener(new TroubleCodesClickListener3(this));
        binding.basicRim.setOnClickListener(new AllObdDetailsClickListener2(this));
        Calendar calendar = Calendar.getInstance();
        // Twelve-hour clock with AM/PM marker. The time and date are set once here and do not
        // refresh while the view is shown.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
        simpleDateFormat.setTimeZone(calendar.getTimeZone());
        String time = simpleDateFormat.format(calendar.getTime());
        // Gives the short month name and a two-digit day in the device's default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd");

        String date = dateFormat.format(new Date());
        binding.titleLabel.setText(time);
        binding.title.setText(date);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level
        // right after registering.
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registered on the activity, not the fragment, so onDestroy must unregister it from that
        // same activity.
        requireActivity().registerReceiver(batteryReceiver, ifilter);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requireActivity().unregisterReceiver(batteryReceiver);
        // Stops the self-reposting clock. Without this, the clock would keep running and writing
        // to the binding.
        handler.removeCallbacks(tickRunnable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The player releases itself when playback completes. If both assets fail, the inner catch
        // releases it.
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        // The if covers only the try, so with DashboardSound off the sweep below still runs.
        if (AppPreferences.getInstance().preferences.getBoolean("DashboardSound", true))
        try {
            // Plays the sound for the stored dashboard ID. If that asset cannot be opened or
            // prepared, audio1.mp3 is tried instead.
            AssetFileDescriptor descriptor = requireActivity().getAssets().openFd("audio" + AppPreferences.getInstance().preferences.getString("DashboardID", "1") + ".mp3");
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.setVolume(100.0f, 100.0f);
            mediaPlayer.start();
        } catch (IOException e) {
            try {
                // For example, a DashboardID of "7" with no audio7.mp3 plays audio1.mp3.
                AssetFileDescriptor fallbackDescriptor = requireActivity().getAssets().openFd("audio" + "1" + ".mp3");
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(fallbackDescriptor.getFileDescriptor(), fallbackDescriptor.getStartOffset(), fallbackDescriptor.getLength());
                fallbackDescriptor.close();
                mediaPlayer.prepare();
                mediaPlayer.setVolume(100.0f, 100.0f);
                mediaPlayer.start();
            } catch (IOException e1) {
                mediaPlayer.release();
                e1.printStackTrace();
            }
            e.printStackTrace();
        }

        // Intro sequence: after 1 s both needles sweep to full scale. After another 1 s they
        // return to zero, and then the "loaded" popup may appear.
        if (AppPreferences.getInstance().preferences.getBoolean("DashboardSweep", true))
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                binding.speedMeter.speedTo(6000);
                binding.speedMeter2.speedTo(170);
                loadedTimer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        binding.speedMeter.speedTo(0);
                        binding.speedMeter2.speedTo(0);
                        // The popup appears unless the user has turned it off. Its checkbox is
                        // handed to the dismiss listener.
                        boolean show = AppPreferences.getInstance().preferences.getBoolean("ShowLoadedPopup", true);
                        if (show) {
                            try {
                                // This local view hides the view parameter of onViewCreated. It is
                                // the popup's layout, inflated with no parent.
                                View view = LayoutInflater.from(requireActivity()).inflate(R.layout.popup_dashboard_loaded, null);
                                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                                // Stored in popupDialog, replacing any dialog already held there.
                                popupDialog = builder.create();
                                popupDialog.setView(view);
                                popupDialog.setCanceledOnTouchOutside(true);
                                popupDialog.show();
                                TextView confirmButton = view.findViewById(R.id.tv_confirm_connect);
                                CheckBox neverShowBox = view.findViewById(R.id.check_never_show);
                                confirmButton.setOnClickListener(new PopupDismissListener(MeterType5Fragment.this, neverShowBox));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };
                loadedTimer.start();
            }
        }.start();
    }

    /**
     * Expects tripData to hold the final trip values as text, because the units are appended to
     * whatever it holds.
     */
    public void saveTrip() {
        // Locale.US keeps the AM/PM marker in English, unlike the clock text set in onCreateView.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        Calendar calendar = Calendar.getInstance();
        simpleDateFormat.setTimeZone(calendar.getTimeZone());
        // The date text is split on "-". Element 0 is stored as the day and element 2 as the year,
        // so the text must have at least three parts.
        tripData.setEndTime(simpleDateFormat.format(new Date()));
        // The "dd-MM-yyyy" pattern always yields three parts: day, month and year. The month part
        // is not used, because the name from %tB is stored instead.
        String[] dateParts = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()).split("-");
        // With Locale.US, %tB gives the full English month name, for example "March".
        tripData.setMonth(String.format(Locale.US, "%tB", calendar));
        tripData.setDate(dateParts[0]);
        tripData.setYear(dateParts[2]);
        // Cleared before storing, so a later onCreateView shows the start icon pulsing.
        AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", false).apply();

        tripData.setSpeedLimit(tripData.getSpeedLimit() + " " + AppPreferences.getInstance().preferences.getString("SpeedLiimitUnit", "km/h"));
        tripData.setMaxSpeed(tripData.getMaxSpeed() + " " + AppPreferences.getInstance().preferences.getString("SpeedUnit", "km/h"));
        tripData.setDistance(tripData.getDistance() + " " + AppPreferences.getInstance().preferences.getString("DistanceUnit", "km"));
        tripData.setAvgSpeed(tripData.getAvgSpeed() + " " + AppPreferences.getInstance().preferences.getString("SpeedUnit", "km/h"));
        // This runs once per save, so saving the same tripData again would append " min" a second
        // time.
        tripData.setDuration(tripData.getDuration() + " " + "min");
        TripRepository repo = new TripRepository(requireActivity().getApplication());
        repo.insert(tripData);
        Toast.makeText(requireActivity(), "Trip Saved Successfully", Toast.LENGTH_SHORT).show();
        // The trip is stored before the summary screen starts and this screen finishes.
        startActivity(new Intent(requireActivity(), TripSummaryActivity.class));
        // finish removes this dashboard from the back stack, so pressing Back on the summary
        // screen does not return here.
        requireActivity().finish();
    }
}

package app.dashboard;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.TripSummaryActivity;

import com.google.firebase.database.FirebaseDatabase;
import app.databinding.DashboardBaseBinding;
import trip.TripData;
import prefs.AppPreferences;
import app.tracking.LocationViewModel;
import tripdata.TripRepository;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dashboard screen with gauges, trip timer, compass, battery and clock. Its fields are public
 * because other classes in this package write them; PopupDismissListener2, for one, dismisses
 * loadedDialog.
 */
public class DashboardFragment2 extends androidx.fragment.app.Fragment implements SensorEventListener {


    public static final int NO_FLAGS = 0;
    public SensorManager sensorManager;
    public TripData tripData;
    public DashboardBaseBinding binding;
    public LocationManager locationManager;
    public LocationViewModel dataSource;
    public float currentHeading = 0;
    public long tripStartTime = 0;
    public boolean loaded = false;
    public boolean limitTonePlayed = false;
    public boolean speedLimitExceeded = false;
    public String logTag = DashboardFragment.class.getSimpleName();
    public CountDownTimer dismissTimer;
    public CountDownTimer startupTimer;
    public ScaleAnimation pulseAnimation;
    public String speedLimitValue, dashboardIdValue, speedUnitLabel, distanceUnitLabel, speedLimitUnitLabel;
    public String categoryId, tripDuration;
    public String trackingLabel;
    public AlertDialog loadedDialog;
    public boolean paused;

    /**
     * This is static so the startup timer can call it. It runs only while ShowLoadedPopup is true,
     * which is the default when the key is unset. The dialog is kept in loadedDialog so the
     * confirm listener can dismiss it. Any failure while building it is printed and the popup is
     * skipped.
     */
    public static void showLoadedPopup(DashboardFragment2 loadedDialogInstance) {
        if (AppPreferences.getInstance().preferences.getBoolean("ShowLoadedPopup", true)) {
            try {
                View popupView = LayoutInflater.from(loadedDialogInstance.requireActivity()).inflate(R.layout.popup_dashboard_loaded, null);
                loadedDialogInstance.loadedDialog = new AlertDialog.Builder(loadedDialogInstance.requireActivity()).create();
                loadedDialogInstance.loadedDialog.setView(popupView);
                loadedDialogInstance.loadedDialog.setCanceledOnTouchOutside(true);
                loadedDialogInstance.loadedDialog.show();
                TextView confirm = popupView.findViewById(R.id.tv_confirm_connect);
                CheckBox neverShow = popupView.findViewById(R.id.check_never_show);
                confirm.setOnClickListener(
                        new PopupDismissListener2(loadedDialogInstance, neverShow)
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Stamps tripData with the date, sets trip_started to false, stores the trip and then opens
     * TripSummaryActivity.
     */
    public void saveTrip() {
        Locale l = Locale.US;
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", l);
        Calendar calendar = Calendar.getInstance();

        sdf.setTimeZone(calendar.getTimeZone());
        // split the "dd-MM-yyyy" trip date into day, month and year
        tripData.setEndTime(sdf.format(new Date()));
        String dateMonthYear[] = new SimpleDateFormat("dd-MM-yyyy", l).format(new Date()).split("-");
        // The month comes from the current calendar as a full US-English name, not from the split
        // date.
        tripData.setMonth(String.format(l, "%tB", calendar));
        // Index 0 is the day and index 2 the year of the dd-MM-yyyy string. Index 1 is unused
        // because the month is set by name above.
        tripData.setDate(dateMonthYear[0]);
        tripData.setYear(dateMonthYear[2]);
        // With trip_started false, the next view build shows the pulsing start icon instead of the
        // stop icon.
        AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", false).apply();
        StringBuilder speedLimitText = new StringBuilder();
        tripData.setSpeedLimit(tripData.getSpeedLimit() + " " + AppPreferences.getInstance().preferences.getString("SpeedLiimitUnit", "km/h"));
        StringBuilder maxSpeedText = new StringBuilder();
        tripData.setMaxSpeed(tripData.getMaxSpeed() + " " + AppPreferences.getInstance().preferences.getString("SpeedUnit", "km/h"));
        StringBuilder distanceText = new StringBuilder();
        tripData.setDistance(tripData.getDistance() + " " + AppPreferences.getInstance().preferences.getString("DistanceUnit", "km"));
        StringBuilder avgSpeedText = new StringBuilder();
        tripData.setAvgSpeed(tripData.getAvgSpeed() + " " + AppPreferences.getInstance().preferences.getString("SpeedUnit", "km/h"));
        // The unit is appended to whatever duration already holds, so "02:05" from timerTick
        // becomes "02:05 min".
        tripData.setDuration(tripData.getDuration() + " min");

        // The insert happens before the toast and the navigation.
        new TripRepository(this.requireActivity().getApplication()).insert(tripData);
        Toast.makeText(requireActivity(), "Trip Saved Successfully", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(requireActivity(), TripSummaryActivity.class));
        requireActivity().finish();
    }

    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as -1. The guard below then shows "-1 %" instead of dividing
            // by zero.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            int batteryPct = -1;
            if (level >= 0 && scale > 0) {
                // Integer percentage, truncated: level 37 of scale 50 gives 74, and level 1 of 3
                // gives 33.
                batteryPct = level * 100 / scale;
            }
            binding.tvBatteryPercentage.setText(batteryPct + " %");
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(
                        inflater, R.layout.fragment_meter_type6, viewGroup, false);

        // The pulse grows to 115% about the centre and back, 500 ms each way, forever. It only
        // runs while no trip is flagged as started.
        pulseAnimation = new ScaleAnimation(
                1f, 1.15f, // Start and end values for the X axis scaling
                1f, 1.15f, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        pulseAnimation.setDuration(500); // Animation duration in milliseconds

        pulseAnimation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        pulseAnimation.setRepeatMode(Animation.REVERSE); // Reverse animation at end

        boolean prefs = AppPreferences.getInstance().preferences.getBoolean("trip_started", false);
        // When preferences still flag a trip as started, the stop icon is shown and the pulse is
        // not.
        if (prefs) {
            binding.ivStartEndTrip.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.stop_5));

        } else {
            binding.ivStartEndTrip.startAnimation(pulseAnimation);

        }

        requireActivity().getSystemService(Context.SENSOR_SERVICE);
        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);


        String obdMac = AppPreferences.getInstance().preferences.getString("ObdDeviceAddress", "0");

        // "0" is the default when no OBD address has been saved. In that case both OBD icons are
        // dimmed to 40% and the source is labelled GPS.
        if (obdMac.equalsIgnoreCase("0")) {
            try {
                binding.ivDtc.setAlpha(0.4f);
                binding.ivObd.setAlpha(0.4f);

            } catch (Exception e) {
            }
            binding.tvDataSource.setText("GPS");
        } else {
            binding.tvDataSource.setText("OBD");

        }
        tripData = new TripData();

        try {

            // The speedometer top of 170 matches the value the startup sweep in e0 passes to it.
            binding.tubeSpeedometer.setMaxSpeed(170f);
            binding.tubeSpeedometer.setTrembleDegree(0f);
            binding.tubeRpmMeter.setMaxSpeed(7500f);
            binding.tubeSpeedometerForTemperature.setMaxSpeed(125f);

        } catch (Exception e) {
            e.printStackTrace();

        }
        // Units are read from preferences once here, so a later preference change does not reach
        // this tripData.
        tripData.setSpeedUnit(AppPreferences.getInstance().preferences.getString("SpeedUnit", "km/h"));
        tripData.setDistanceUnit(AppPreferences.getInstance().preferences.getString("DistanceUnit", "km"));
        tripData.setSpeedLimitUnit(AppPreferences.getInstance().preferences.getString("SpeedLiimitUnit", "km/h"));
        // These are placeholders until the first update, and each keeps a trailing space.
        tripData.setDistance("0 ");
        tripData.setMaxSpeed("0 ");
        tripData.setAvgSpeed("0 ");
        tripData.setSpeedLimit(AppPreferences.getInstance().preferences.getString("SpeedLiimit", "100") + " ");
        tripData.setDuration("00.00 ");
        binding.setTripInfo(tripData);
        binding.ivStartEndTrip.setOnClickListener(new TripToggleClickListener(this));
        binding.ivDtc.setOnClickListener(new TroubleCodesClickListener(this));
        binding.ivObd.setOnClickListener(new AllObdDetailsClickListener(this));


        Calendar calendar = Calendar.getInstance();

        // The clock uses the default locale, unlike the US locale in saveTrip. It is set once here
        // and nothing shown refreshes it.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        sdf.setTimeZone(calendar.getTimeZone());
        String clockTimeString = sdf.format(calendar.getTime());
        sdf = new SimpleDateFormat("MMM dd");
        String clockDateString = sdf.format(new Date());

        binding.tvClockTime.setText(clockTimeString);
        binding.tvClockDate.setText(clockDateString);
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current level right after
        // registering.
        requireActivity().registerReceiver(batteryReceiver, ifilter);


        return binding.C;
    }

    public Handler timerHandler = new Handler();
    /**
     * Shows the time elapsed since tripStartTime as "mm:ss". For example, 125,400 ms gives 125 s,
     * shown as "02:05". Minutes are not wrapped, so 3725 s gives "62:05".
     */
    public Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            long millis = System.currentTimeMillis() - tripStartTime;
            int seconds = (int) (millis / 1000);
            int minutes = seconds / 60;
            seconds = seconds % 60;
            tripData.setDuration(String.format("%02d:%02d", minutes, seconds));
            DashboardFragment2.this.binding.setTripInfo(tripData);
            // Re-posting every 500 ms keeps the shown seconds at most half a second behind. The
            // loop continues until the runnable is removed from timerHandler.
            timerHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        requireActivity().unregisterReceiver(batteryReceiver);
        timerHandler.removeCallbacks(timerTick);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Orientation events at game rate drive onSensorChanged, and each event restarts the
        // compass animation.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String pref = AppPreferences.getInstance().preferences.getString("DashboardID", "1");
        // Dashboard "6" skips the loading dialog and the remote style lookup. Any other ID reads
        // DashboardStyles/<category>/dashboard_<id>.
        if (!pref.equalsIgnoreCase("6")) {

            androidx.fragment.app.DialogFragment loadingDialog = new ProgressDialogFragment();
            loadingDialog.setCancelable(false);
            loadingDialog.setCancelable(false);
            androidx.fragment.app.FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            loadingDialog.show
                    (
                            fragmentManager.beginTransaction(), "Loading Dialog");
            FirebaseDatabase.getInstance().getReference("DashboardStyles").child(AppPreferences.getInstance().preferences.getString("DashboardCategory", "1"))
                    .child("dashboard_" + AppPreferences.getInstance().preferences.getString("DashboardID", "1")).addValueEventListener(new ThemeValueListener(DashboardFragment2.this, loadingDialog));
        } else {

        MediaPlayer mp = new MediaPlayer();
        mp.setOnCompletionListener(MediaPlayer::release);
        if (AppPreferences.getInstance().preferences.getBoolean("DashboardSound", true))
        try {
            // The sound asset follows the dashboard ID, so ID 3 plays audio3.mp3. A missing asset
            // falls back to audio1.mp3.
            AssetFileDescriptor descriptor = requireActivity().getAssets().openFd("audio" + AppPreferences.getInstance().preferences.getString("DashboardID", "1") + ".mp3");
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            mp.prepare();

            mp.setVolume(100, 100);
            mp.start();
        } catch (IOException e1) {
            // fall back to the default dashboard sound
            try {
                AssetFileDescriptor descriptor = requireActivity().getAssets().openFd("audio1.mp3");
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
                mp.prepare();

                mp.setVolume(100, 100);
                mp.start();
            } catch (IOException e11) {
                mp.release();
                e11.printStackTrace();
            }
            // The first failure is printed after the fallback attempt, whether or not the fallback
            // worked.
            e1.printStackTrace();
        }
        // Two chained one-second timers run here. After 1 s the meters get 6000, 170 and 100;
        // after another second they all get 0, and only then does the loaded popup appear.
        if (AppPreferences.getInstance().preferences.getBoolean("DashboardSweep", true))
        startupTimer = new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                binding.tubeRpmMeter.j(6000f);

                binding.tubeSpeedometer.j(170f);

                binding.tubeSpeedometerForTemperature.j(100f);


                dismissTimer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        binding.tubeRpmMeter.j(0f);

                        binding.tubeSpeedometer.j(0f);

                        binding.tubeSpeedometerForTemperature.j(0f);
                        showLoadedPopup(DashboardFragment2.this);
                    }
                }.start();

            }


        }.start();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // get the angle around the z-axis rotated
        float degree = Math.round(event.values[0]);

        Log.i("Heading: ", Float.toString(degree) + " degrees");

        // create a rotation animation (reverse turn degree degrees)
        RotateAnimation ra = new RotateAnimation(
                currentHeading,
                -degree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        // how long the animation will take place
        ra.setDuration(210);

        // keep the final rotation after the animation ends
        ra.setFillAfter(true);

        // Start the animation
        binding.compassBg.startAnimation(ra);
        // Stored negated so it matches the end angle of the animation above.
        currentHeading = -degree;

    }
}

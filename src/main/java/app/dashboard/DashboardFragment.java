package app.dashboard;

import android.annotation.SuppressLint;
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
import androidx.fragment.app.Fragment;

import app.databinding.SpeedometerBinding2;
import trip.TripData;
import prefs.AppPreferences;
import app.tracking.LocationViewModel;
import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.TripSummaryActivity;
import tripdata.TripRepository;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dashboard screen with gauges, a compass, battery level and trip data. It also receives
 * orientation sensor events to rotate the compass background.
 */
public class DashboardFragment extends Fragment implements SensorEventListener {

    public static final int DEFAULT_MODE = 0;
    public boolean dashboardReady;
    public SpeedometerBinding2 binding;
    public SensorManager sensorManager;
    public LocationManager locationManager;
    public LocationViewModel locationViewModel;
    public ScaleAnimation pulseAnimation;
    public AlertDialog loadedDialog;
    public CountDownTimer startupTimer;
    public CountDownTimer popupTimer;
    public float lastHeading = 0;
    public long tripStartTime = 0L;
    public boolean tripActive = false;
    public String logTag = DashboardFragment.class.getSimpleName();
    public TripData tripData;
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            int batteryPercent = -1;
            // A percentage is computed only for a valid level and a positive scale; otherwise -1
            // goes to the view. Integer division truncates, so level 45 and scale 50 give 90, and
            // level 1 and scale 3 give 33.
            if (level >= 0 && scale > 0) {
                batteryPercent = (int) ((level * 100) / scale);
            }
            binding.batteryView.setProgress(batteryPercent);
        }
    };
    public boolean limitTonePlayed = false;
    public boolean isStopping = false;
    public Handler handler = new Handler();
    public Runnable durationUpdater = new Runnable() {
        @Override
        public void run() {
            // For example, 125000 ms elapsed gives 125 s, shown as "02:05". Minutes are not capped
            // at 59, so 3700 s shows as "61:40".
            long elapsedMillis = System.currentTimeMillis() - tripStartTime;
            int seconds = (int) (elapsedMillis / 1000);
            int minutes = seconds / 60;
            seconds = seconds % 60;

            // Update duration string
            tripData.setDuration(String.format("%02d:%02d", minutes, seconds));
            binding.setViewModel(tripData);

            // Repeat every 500 ms
            handler.postDelayed(this, 500);
        }
    };
    public String
            speedText,
            unitText,
            distanceText,
            timeText,
            maxText,
            limitText,
            avgText, saveTripText,
            backgroundUrl;

    public static void showLoadedPopup(DashboardFragment dashboardFragment) {

        // The popup shows while "ShowLoadedPopup" is true, and it defaults to true. The popup
        // listeners set it to false when the never-show box is checked.
        if (AppPreferences.getInstance().preferences.getBoolean("ShowLoadedPopup", true)) {

            // Any failure while inflating or showing the dialog is printed, and the popup is
            // skipped.
            try {

                LayoutInflater inflater = LayoutInflater.from(dashboardFragment.requireActivity());
                @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.popup_dashboard_loaded, null);

                AlertDialog.Builder builder = new AlertDialog.Builder(dashboardFragment.requireActivity());
                dashboardFragment.loadedDialog = builder.create();
                dashboardFragment.loadedDialog.setView(dialogView);
                dashboardFragment.loadedDialog.setCanceledOnTouchOutside(true);
                dashboardFragment.loadedDialog.show();

                TextView confirmButton = dialogView.findViewById(R.id.tv_confirm_connect);
                CheckBox neverShowAgain = dialogView.findViewById(R.id.check_never_show);

                // The listener dismisses through loadedDialog, so that field must be assigned
                // before any click can arrive.
                confirmButton.setOnClickListener(new LoadedPopupClickListener(dashboardFragment, neverShowAgain));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends unit suffixes to the numeric trip fields, stores the trip, then opens
     * TripSummaryActivity. Calling this twice on the same TripData would append the units again.
     */
    public void saveTrip() {

        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        Calendar calendar = Calendar.getInstance();
        sdf.setTimeZone(calendar.getTimeZone());

        String saveTime = sdf.format(calendar.getTime());
        tripData.setEndTime(saveTime);
        // Splitting "dd-MM-yyyy" gives {day, month, year}. The month element is not used, because
        // the month name comes from %tB below.
        String[] time = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()).split("-");

        // %tB with Locale.US gives the full month name, e.g. "October".
        tripData.setMonth(String.format(Locale.US, "%tB", calendar));
        tripData.setDate(time[0]);
        tripData.setYear(time[2]);

        // Clearing this flag makes onCreateView show the pulsing start icon next time, instead of
        // the stop icon.
        AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", false).apply();

        // This preference key must match, character for character, the key read in onCreateView.
        tripData.setSpeedLimit(tripData.getSpeedLimit() + " " + AppPreferences.getInstance().preferences.getString("SpeedLiimitUnit", "km/h"));
        tripData.setMaxSpeed(tripData.getMaxSpeed() + " " + AppPreferences.getInstance().preferences.getString("SpeedUnit", "km/h"));
        tripData.setDistance(tripData.getDistance() + " " + AppPreferences.getInstance().preferences.getString("DistanceUnit", "km"));
        tripData.setAvgSpeed(tripData.getAvgSpeed() + " " + AppPreferences.getInstance().preferences.getString("SpeedUnit", "km/h"));
        tripData.setDuration(tripData.getDuration() + " min");
        TripRepository repo = new TripRepository(requireActivity().getApplication());
        repo.insert(tripData);
        Toast.makeText(requireActivity(), "Trip Saved Successfully", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(requireActivity(), TripSummaryActivity.class);
        startActivity(intent);
        requireActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceBundle) {

        binding = (SpeedometerBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_jaguar_dashoard, container, false);

        // Scales the icon from 1.0 to 1.15 around its centre over 500 ms and reverses endlessly,
        // so the start icon pulses until another animation replaces it.
        pulseAnimation = new ScaleAnimation(1.0f, 1.15f, 1.0f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setDuration(500);
        pulseAnimation.setRepeatCount(-1);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
        // While a trip is running, the stop icon is shown and no pulse is started.
        if (AppPreferences.getInstance().preferences.getBoolean("trip_started", false))
            binding.startEndTripIcon.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.stop));
        else
            binding.startEndTripIcon.startAnimation(pulseAnimation);
        requireActivity().getSystemService(Context.SENSOR_SERVICE);
        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);

        sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);

        // "0" is the default when no OBD device address is stored. In that case the OBD-related
        // icons are dimmed to 20% opacity and the data source reads "GPS".
        if (AppPreferences.getInstance().preferences.getString("ObdDeviceAddress", "0").equalsIgnoreCase("0")) {
            try {
                binding.dtcInfoIcon.setAlpha(0.2f);
                binding.obdInfoIcon.setAlpha(0.2f);
                binding.oilInfoIcon.setAlpha(0.2f);
                binding.dtcIcon.setAlpha(0.2f);
                binding.obdIcon.setAlpha(0.2f);
                binding.oilIcon.setAlpha(0.2f);
            } catch (Exception ignored) {
            }
            binding.dataSourceText.setText("GPS");
        } else {
            binding.dataSourceText.setText("OBD");
        }
        tripData = new TripData();

        try {
            // The startup sweep in onViewCreated passes these same values (170 and 6000) to j, so
            // change both places together.
            binding.tubeRpmometer.setMaxSpeed(6000);
            binding.tubeRpmometer.setTrembleDegree(0);
            binding.pointerRpmMeter.setMaxSpeed(6000);
            binding.pointerRpmMeter.setTrembleDegree(0);
            binding.tubeSpeedometer.setMaxSpeed(170);
            binding.pointerSpeedMeter.setMaxSpeed(170);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tripData.setSpeedUnit(AppPreferences.getInstance().preferences.getString("SpeedUnit", "km/h"));
        tripData.setDistanceUnit(AppPreferences.getInstance().preferences.getString("DistanceUnit", "km"));
        tripData.setSpeedLimitUnit(AppPreferences.getInstance().preferences.getString("SpeedLiimitUnit", "km/h"));
        tripData.setDistance("0 ");
        tripData.setMaxSpeed("0 ");
        tripData.setAvgSpeed("0 ");
        tripData.setSpeedLimit(AppPreferences.getInstance().preferences.getString("SpeedLiimit", "100") + " ");
        tripData.setDuration("00.00 ");
        binding.setViewModel(tripData);
        binding.startEndTripIcon.setOnClickListener(new TripToggleClickListenerLite(this));
        binding.dtcInfoIcon.setOnClickListener(new TroubleCodesClickListenerLite(this));
        binding.obdInfoIcon.setOnClickListener(new AllObdDetailsClickListenerLite(this));

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        sdf.setTimeZone(calendar.getTimeZone());
        String currentTime = sdf.format(calendar.getTime());

// get the day of the week
        SimpleDateFormat dayOfWeekFormat = new SimpleDateFormat("EEE");
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.US);
        Date currentDate = new Date();
        String currentDayOfWeek = dayOfWeekFormat.format(currentDate); // short day of week (e.g. "Thu")
        String currentMonth = monthFormat.format(currentDate); // short month (e.g. "Oct")
        // The time is written once, when the view is created, and is not refreshed here.
        binding.dateTimeText.setText(currentTime);
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level as
        // soon as it is registered. It is unregistered in onPause().
        requireActivity().registerReceiver(batteryReceiver, filter);
        return binding.C;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(durationUpdater);
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws if the receiver is not registered. Both failures are printed
        // rather than propagated.
        try {
            sensorManager.unregisterListener(this);
            requireActivity().unregisterReceiver(batteryReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here pairs with unregisterListener in onPause(), so heading updates stop between
        // the two.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
        requireActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceBundle) {

        // DashboardID "1" uses the bundled audio and the startup sweep. Any other id shows a
        // progress dialog and fetches DashboardStyles/<category>/dashboard_<id>, e.g.
        // "dashboard_3".
        String dashboardId = AppPreferences.getInstance().preferences.getString("DashboardID", "1");

        if (!dashboardId.equalsIgnoreCase("1")) {

            ProgressDialogFragment progressDialog = new ProgressDialogFragment();
            progressDialog.setCancelable(false);
            binding.blackFrame.setVisibility(View.VISIBLE);
            progressDialog.setCancelable(false);
            // Fetch the style data of the chosen dashboard
            androidx.fragment.app.FragmentManager chosenDashboardDetails = requireActivity().getSupportFragmentManager();
            progressDialog.show(chosenDashboardDetails.beginTransaction(), "Loading Dialog");
            com.google.firebase.database.FirebaseDatabase.getInstance().getReference("DashboardStyles")
                    .child(AppPreferences.getInstance().preferences.getString("DashboardCategory", "1"))
                    .child("dashboard_".concat(AppPreferences.getInstance().preferences.getString("DashboardID", "1")))
                    .addValueEventListener(new ThemeDataListener(this, progressDialog));
        } else {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);

            if (AppPreferences.getInstance().preferences.getBoolean("DashboardSound", true))
            try {
                //load audio file from assets
                AssetFileDescriptor afd = requireActivity().getAssets().openFd("audio"
                        + AppPreferences.getInstance().preferences.getString("DashboardID", "1") + ".mp3");
                //set source
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(afd.getFileDescriptor(),
                        afd.getStartOffset(), afd.getLength());
                afd.close();
                mediaPlayer.prepare();
                //play audio file
                mediaPlayer.setVolume(100, 100);
                mediaPlayer.start();
            } catch (IOException e) {
                mediaPlayer.release();
                e.printStackTrace();
            }

            // This is a two-step sweep. After 1 s each gauge gets j with its maximum from
            // onCreateView, and after another 1 s it gets j with 0. The loaded popup follows,
            // about 2 s after start.
            startupTimer = new CountDownTimer(1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    binding.tubeSpeedometer.j(170);
                    binding.pointerSpeedMeter.j(170);
                    binding.tubeRpmometer.j(6000);
                    binding.pointerRpmMeter.j(6000);
                    popupTimer = new CountDownTimer(1000L, 1000L) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            binding.tubeSpeedometer.j(0);
                            binding.pointerSpeedMeter.j(0);
                            binding.pointerRpmMeter.j(0);
                            binding.tubeRpmometer.j(0);
                            showLoadedPopup(DashboardFragment.this);
                        }
                    };

                    popupTimer.start();
                }
            };

            if (AppPreferences.getInstance().preferences.getBoolean("DashboardSweep", true))
            startupTimer.start();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // values[0] of the orientation sensor is the azimuth in degrees, here rounded to a whole
        // degree.
        float heading = Math.round(event.values[0]);

        Log.i("Heading: ", Float.toString(heading) + " degrees");

        // The rotation runs from the previous angle to the negated heading, so the background
        // turns against the device. The negated value is stored so the next animation starts where
        // this one ended.
        RotateAnimation animation = new RotateAnimation(this.lastHeading, -heading, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(210);
        // fillAfter keeps the final rotation once the 210 ms animation ends.
        animation.setFillAfter(true);

        binding.compassBg.startAnimation(animation);
        this.lastHeading = -heading;
    }
}

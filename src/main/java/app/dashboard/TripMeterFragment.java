package app.dashboard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.TripSummaryActivity;
import app.databinding.SpeedBindingBase;
import trip.TripData;
import prefs.AppPreferences;
import app.tracking.LocationViewModel;
import tripdata.TripRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Trip meter screen with a speed and RPM gauge, a start/stop trip button and a TripData bound into
 * the layout. Whether a trip is running is kept in the "trip_started" preference, not in this
 * fragment.
 */
public class TripMeterFragment extends androidx.fragment.app.Fragment {

    public String fragmentTag = "MeterType2Fragment";
    public SpeedBindingBase binding;
    public long tripStartTime = 0;
    public TripData tripData;
    public static final int NO_TRIP;
    public AlertDialog endTripDialog;
    public ScaleAnimation pulseAnimation;
    public Handler uiHandler = new Handler();
    public String startTimeText;
    public CountDownTimer resetTimer;
    public CountDownTimer flashTimer;
    private ArrayList tripLocations = new ArrayList();
    public LocationManager locationManager;
    public boolean gpsEnabled = false;
    public String tripStatus;
    public LocationViewModel tripViewModel;
    public boolean limitTonePlayed = false;
    public boolean speedLimitExceeded = false;
    public boolean speedLimitAlerting;

    static {
        NO_TRIP = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflates fragment_meter_type4 and keeps the binding; every later step writes into it, so
        // this has to come first.
        binding = (SpeedBindingBase) androidx.databinding.c_2.c(inflater, R.layout.fragment_meter_type4, container,
                false);
        // Style loading runs only when the stored DashboardID is not "2". The black frame covers
        // the gauges while the style for the stored category and ID is fetched, and
        // ColorValueListener gets the loading dialog with the result.
        if (!AppPreferences.getInstance().preferences.getString("DashboardID", "1")
                .equalsIgnoreCase("2")) {
            ProgressDialogFragment newFragment = new ProgressDialogFragment();
            newFragment.setCancelable(false);
            binding.blackFrame.setVisibility(View.VISIBLE);
            newFragment.setCancelable(false);
            androidx.fragment.app.FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            newFragment.show(fragmentManager.beginTransaction(), "Loading Dialog");
            com.google.firebase.database.FirebaseDatabase.getInstance().getReference("DashboardStyles")
                    .child(AppPreferences.getInstance().preferences.getString("DashboardCategory", "1"))
                    .child("dashboard_" + AppPreferences.getInstance().preferences.getString("DashboardID", "1"))
                    .addValueEventListener(new ColorValueListener(this, newFragment));
        }

        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);

        // isProviderEnabled can throw; gpsEnabled then stays false. The trip button checks it
        // again on each tap anyway.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        tripData = new TripData();

        // Scales from 1.0 to 1.15 about the view centre, 500 ms each way, reversing forever. It
        // marks the start button while no trip is running.
        pulseAnimation = new ScaleAnimation(1f, 1.15f, 1f, 1.15f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setDuration(500);
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
        binding.pointerSpeedMeter.setMaxSpeed(170);
        binding.pointerSpeedMeter.setTrembleDegree(0f);
        binding.tvDistanceUnit.setText(AppPreferences.getInstance().preferences.getString("DistanceUnit", "km"));
        binding.pointerRpmMeter.setMaxSpeed(6000);
        tripData.setSpeedUnit(AppPreferences.getInstance().preferences.getString("SpeedUnit", "km/h"));
        tripData.setDistanceUnit(AppPreferences.getInstance().preferences.getString("DistanceUnit", "km"));
        tripData.setSpeedLimitUnit(AppPreferences.getInstance().preferences.getString(
                "SpeedLiimitUnit", "km/h"));
        // Placeholders until the first location update. saveTripAndFinish later appends a unit to
        // whatever these fields hold.
        tripData.setDistance("0 ");
        tripData.setMaxSpeed("0 ");
        tripData.setAvgSpeed("0 ");
        tripData.setSpeedLimit(AppPreferences.getInstance().preferences.getString(
                "SpeedLiimit", "100") + " ");
        tripData.setDuration("00.00 ");
        binding.setTripData(tripData);

        // An ObdDeviceAddress of "0" means no OBD device is stored. The OBD icons are then dimmed
        // to 20% and the data source reads "GPS".
        if (AppPreferences.getInstance().preferences.getString("ObdDeviceAddress",
                "0").equalsIgnoreCase("0")) {
            try {
                binding.ivDtcInfo.setAlpha(0.2f);
                binding.ivObdInfo.setAlpha(0.2f);
                binding.ivDtc.setAlpha(0.2f);
                binding.ivObd.setAlpha(0.2f);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            binding.tvDataSource.setText("GPS");
        } else {
            binding.tvDataSource.setText("OBD");
        }
        // Matches the button to the persisted flag, so a trip that is still running when the view
        // is recreated shows the stop icon instead of pulsing.
        if (AppPreferences.getInstance().preferences.getBoolean("trip_started", false)) {
            binding.ivStartEndTrip.setImageDrawable(requireActivity().getResources()
                    .getDrawable(R.drawable.stop));
        } else {
            binding.ivStartEndTrip.startAnimation(pulseAnimation);
        }
        binding.ivStartEndTrip.setOnClickListener(new TripToggleClickListener2(this));
        binding.ivDtcInfo.setOnClickListener(new TroubleCodesClickListener2(this));
        binding.ivObdInfo.setOnClickListener(new ObdDetailsClickListener(this));

        // The clock and date are formatted once here and are not refreshed while the view stays
        // up.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateformat = new SimpleDateFormat("hh:mm a");
        dateformat.setTimeZone(c.getTimeZone());
        String displayValue = dateformat.format(c.getTime());
        binding.tvTime.setText(displayValue);

        SimpleDateFormat dateformat2 = new SimpleDateFormat("EEE");
        SimpleDateFormat dateformat3 = new SimpleDateFormat("MMM", Locale.US);
        Date date = new Date();
        String displayValue2 = dateformat2.format(date);
        String displayValue3 = dateformat3.format(date);
        // Gives text like "Mon,Jan 5": the weekday in the default locale, the month always in US
        // English, and the day without padding.
        binding.tvDate.setText(displayValue2.concat(",").concat(displayValue3).concat(
                " ").concat(String.valueOf(date.getDate())));

        return binding.C;
    }

    /**
     * Once posted it reposts itself every 500 ms until it is removed from uiHandler. Example: diff
     * 125400 ms is 125 s, shown as "02:05". Minutes are not capped at 59, so 75 minutes shows
     * "75:00".
     */
    public Runnable durationUpdater = new Runnable() {
        @Override
        public void run() {
            long currentTime = System.currentTimeMillis();
            long diff = (currentTime - tripStartTime);

            int seconds = (int) (diff / 1000);
            int minutes = seconds / 60;
            seconds = seconds % 60;

            tripData.setDuration(String.format("%02d:%02d", minutes, seconds));
            binding.setTripData(tripData);

            uiHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        uiHandler.removeCallbacks(durationUpdater);
    }

    /**
     * Stamps the end time and date, clears trip_started, appends units to the figures, stores the
     * trip, then opens the summary and closes the activity.
     */
    public void saveTripAndFinish() {
        SimpleDateFormat dateformat = new SimpleDateFormat("hh:mm a", Locale.US);
        Calendar c = Calendar.getInstance();
        dateformat.setTimeZone(c.getTimeZone());
        tripData.setEndTime(dateformat.format(new Date()));
        SimpleDateFormat dateformat2 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String displayValue2 = dateformat2.format(new Date());
        // "dd-MM-yyyy" split on "-" puts the day at index 0 and the year at index 2.
        String[] dateTime = displayValue2.split("-");
        // %tB gives the full month name from the Calendar in US English, e.g. "March".
        tripData.setMonth(String.format(Locale.US, "%tB", c));
        tripData.setDate(dateTime[0]);
        tripData.setYear(dateTime[2]);
        AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", false).commit();
        tripData.setSpeedLimit(tripData.getSpeedLimit() + " " + AppPreferences.getInstance().preferences.getString(
                "SpeedLiimitUnit", "km/h"));
        tripData.setMaxSpeed(tripData.getMaxSpeed() + " " + AppPreferences.getInstance().preferences.getString(
                "SpeedUnit", "km/h"));
        tripData.setDistance(tripData.getDistance() + " " + AppPreferences.getInstance().preferences.getString(
                "DistanceUnit", "km"));
        tripData.setAvgSpeed(tripData.getAvgSpeed() + " " + AppPreferences.getInstance().preferences.getString(
                "SpeedUnit", "km/h"));
        // durationUpdater holds "mm:ss" here; the " min" suffix is added only when saving.
        String dur = tripData.getDuration() + " min";
        tripData.setDuration(dur);
        TripRepository mrepo = new TripRepository(requireActivity().getApplication());
        mrepo.insert(tripData);
        Toast.makeText(requireActivity(), "Trip Saved Successfully",
                Toast.LENGTH_SHORT).show();
        startActivity(new Intent(requireActivity(), TripSummaryActivity.class));
        requireActivity().finish();
    }
}

/*
 * Runs one dashboard screen. It inflates a data-bound layout, sets up gauges and status icons from
 * stored preferences, and shows a TripData object through binding.setViewModel. onViewCreated
 * creates trip and sets up the gauges, icons and listeners, so it must run before durationUpdater
 * or saveTrip. durationUpdater, once posted on handler, keeps reposting itself to refresh the
 * duration until onDestroy or saveTrip removes it. A one-shot location request is handed to
 * LocationMapCallback, addRoutePoint collects route points in routePoints, and onMapReady styles
 * the map and places a car marker at currentPosition. saveTrip fills in the trip's date, end time
 * and unit strings, stores it through TripRepository and opens the summary screen.
 */
package com.ax.fancydashboard.speedometer.fragments;

import app.dashboard.MeterConfigListener;
import app.dashboard.MeterTripToggleListener;
import app.dashboard.ProgressDialogFragment;
import app.dashboard.LocationMapCallback;
import app.dashboard.RouteCameraAnimatorListener;

import app.listeners.ButtonClickListener;
import app.listeners.MenuClickListener;

import com.google.android.gms.maps.CameraUpdateFactory;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.TripSummaryActivity;
import com.ax.fancydashboard.speedometer.utilities.FancyDashboards;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.BitmapDescriptor;

import com.google.android.gms.common.internal.Preconditions;

import trip.TripData;

import prefs.AppPreferences;
import app.helpers.GpsLocationListener;
import app.helpers.NetworkLocationListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.tracking.LocationViewModel;

import com.google.android.gms.common.util.IOUtils;

import com.google.android.gms.maps.GoogleMap;

import app.databinding.SpeedometerBaseBinding;

import tripdata.TripRepository;

/**
 * Implements OnMapReadyCallback so onMapReady can receive the GoogleMap. Fields are public, and
 * the static addRoutePoint reads and changes them through its fragment argument.
 */
public class MeterType2Fragment extends Fragment implements com.google.android.gms.maps.OnMapReadyCallback {

    /**
     * Cast to float and used as the tremble degree of both speed gauges, so they start with zero
     * tremble.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Built in onViewCreated and started on icon16 only when no trip is marked as started.
     */
    public ScaleAnimation pulseAnimation;
    public SpeedometerBaseBinding binding;
    /**
     * Null until onViewCreated runs, so durationUpdater and saveTrip must not run before it.
     */
    public TripData trip;
    public LocationViewModel locationViewModel;
    /**
     * Trip start in epoch milliseconds. durationUpdater measures elapsed time from this value, so
     * it must be set before that runnable is posted.
     */
    public long tripStartMillis = 0;
    public String dateText, monthText, yearText;
    public String startTimeText, endTimeText;
    public String speedUnit, distanceUnit, speedLimitUnit;
    public CountDownTimer refreshTimer, tripTimer;
    public LocationManager locationManager;
    /**
     * Refreshed in onViewCreated and onResume. If the provider query throws, it keeps its previous
     * value, which is false the first time.
     */
    public boolean gpsEnabled = false;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * durationUpdater runs on that thread.
     */
    public Handler handler = new Handler();
    public Runnable durationUpdater;
    public boolean nearLimitAlarmOn;
    public String unitLabel;
    public String textColor, dividerSource, timeSource, meterSource, rpmSource, maxSource, needleSource, frameSource, horizontalDividerSource;

    // route points collected from location updates
    public ArrayList<LatLng> routePoints;
    /**
     * Null until onMapReady. While it is null, addRoutePoint returns without storing the point.
     */
    public GoogleMap googleMap = null;
    public SupportMapFragment mapFragment = null;
    /**
     * Assigned in onMapReady only when currentPosition was already known at that moment.
     */
    public com.google.android.gms.maps.model.Marker carMarker;
    public String logTag = MeterType2Fragment.class.getSimpleName();
    public boolean permissionRequested = false;
    public boolean nearSpeedLimit = false;
    /**
     * Passed to requestPermissions in onMapReady, so the permission result must be matched against
     * 111.
     */
    public int locationPermissionRequestCode = 111;
    /**
     * onMapReady reads currentPosition. If it is null there, no marker is added and the camera is
     * not moved.
     */
    public LatLng previousPosition, currentPosition;
    public AlertDialog alertDialog;

    /**
     * Creates routePoints and the duration runnable before any view exists. The runnable uses trip
     * and binding, so it only works once onViewCreated has run.
     */
    public MeterType2Fragment() {
        routePoints = new ArrayList<>();
        durationUpdater = new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                // Integer division truncates. Started at 10:00:00.000 and now 10:01:05.700 gives
                // 65700 ms, so 65 s, minutes 1, seconds 5, shown as "01:05". Minutes are not
                // wrapped at 60, so 3725 s shows "62:05".
                int elapsed = (int) ((now - tripStartMillis) / 1000);
                int minutes = (elapsed / 60);
                int seconds = (elapsed % 60);
                // Format time manually
                String formattedTime = String.format("%02d:%02d", minutes, seconds);
                trip.setDuration(formattedTime);
                // Setting the view model again pushes the new duration to the layout.
                binding.setViewModel(trip);
                // Reposting itself keeps the loop going. Each shown second is refreshed about
                // twice, and removeCallbacks on handler is the only way shown here to stop it.
                handler.postDelayed(this, 500); // update every 500ms
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, com.ax.fancydashboard.speedometer.R.layout.fragment_meter_type_2, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Grows the view by 15% around its centre.
        pulseAnimation = new ScaleAnimation(
                1f, 1.15f,   // X scale
                1f, 1.15f,   // Y scale
                Animation.RELATIVE_TO_SELF, 0.5f, // pivot X (center)
                Animation.RELATIVE_TO_SELF, 0.5f  // pivot Y (center)
        );

        // With REVERSE and INFINITE, each cycle scales from 1 up to 1.15 in 500 ms and back again,
        // so one full pulse takes one second.
        pulseAnimation.setDuration(500);        // 500ms
        pulseAnimation.setRepeatCount(Animation.INFINITE); // repeat forever
        pulseAnimation.setRepeatMode(Animation.REVERSE);  // go up and back down


        // The default is "1". When the stored id equals "2" (ignoring case), no remote style is
        // fetched and the layout keeps its inflated look.
        String dashboardId = AppPreferences.getInstance().preferences.getString("DashboardID", "1");
        if (!dashboardId.equalsIgnoreCase("2")) {
            // The dialog is non-cancelable and is passed, along with this fragment, to
            // MeterConfigListener, which receives the fetched style.
            DialogFragment dialogFragment = new ProgressDialogFragment();
            dialogFragment.setCancelable(false);

            binding.titleText.setVisibility(View.VISIBLE);

            // Show the loading dialog
            dialogFragment.setCancelable(false);
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            // Shown through a new transaction under the tag "Loading Dialog".
            dialogFragment.show(fragmentManager.beginTransaction(), "Loading Dialog");

            // Fetch the dashboard style
            com.google.firebase.database.FirebaseDatabase.getInstance()
                    .getReference("DashboardStyles")
                    .child(AppPreferences.getInstance().preferences.getString("DashboardCategory", "1"))
                    .child("dashboard_" + AppPreferences.getInstance().preferences.getString("DashboardID", "1"))
                    .addValueEventListener(new MeterConfigListener(this, dialogFragment));
        }


        // Kept in the field so onResume can query the GPS provider again.
        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);

        // Any exception from the provider query is swallowed, leaving gpsEnabled unchanged.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }
        // This only shows the indicators. Hiding them again when GPS is on happens in onResume.
        if (!gpsEnabled) {
            binding.icon9.setVisibility(View.VISIBLE);
            binding.valueText4.setVisibility(View.VISIBLE);
        }


        // The local locationManager below comes from the application-wide context and shadows the
        // field; the field itself is not changed.
        Context context = FancyDashboards.getInstance();
        LocationMapCallback locationCallback = new LocationMapCallback(this);

        android.location.LocationManager locationManager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        android.location.LocationListener locationListener;
        // The network provider is preferred, and GPS is used only when network is disabled.
        // Without either location permission nothing is requested, so no fix reaches
        // locationCallback from here.
        if (locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)) {
            android.location.Criteria criteria = new android.location.Criteria();
            criteria.setAccuracy(android.location.Criteria.ACCURACY_COARSE);
            if (ContextCompat.checkSelfPermission(FancyDashboards.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(FancyDashboards.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationListener = new NetworkLocationListener(locationCallback);
                // requestSingleUpdate delivers one fix. The null looper makes the callback run on
                // the calling thread's looper.
                locationManager.requestSingleUpdate(criteria, locationListener, null);
            }

        } else if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            android.location.Criteria criteria = new android.location.Criteria();
            criteria.setAccuracy(android.location.Criteria.ACCURACY_FINE);
            if (ContextCompat.checkSelfPermission(FancyDashboards.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(FancyDashboards.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationListener = new GpsLocationListener(locationCallback);
                locationManager.requestSingleUpdate(criteria, locationListener, null);
            }
        }

        // A started trip shows the stop drawable and no pulse; otherwise the toggle icon pulses.
        if (AppPreferences.getInstance().preferences.getBoolean("trip_started", false)) {
            binding.icon16.setImageDrawable(requireActivity().getResources().getDrawable(com.ax.fancydashboard.speedometer.R.drawable.stop));
        } else {
            binding.icon16.startAnimation(pulseAnimation);
        }

        // "0" is the default, meaning no device address is saved. In that case the label shows the
        // GPS text and six icons are dimmed to 20% opacity.
        if (AppPreferences.getInstance().preferences.getString("ObdDeviceAddress", "0").equalsIgnoreCase("0")) {
            binding.valueText2.setText(requireActivity().getResources().getString(com.ax.fancydashboard.speedometer.R.string.gps_text));
            try {
                binding.icon3.setAlpha(0.2f);
                binding.icon11.setAlpha(0.2f);
                binding.icon13.setAlpha(0.2f);
                binding.icon2.setAlpha(0.2f);
                binding.icon10.setAlpha(0.2f);
                binding.icon12.setAlpha(0.2f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binding.valueText2.setText(requireActivity().getResources().getString(com.ax.fancydashboard.speedometer.R.string.obd_text));
        }

        // A fresh TripData is made each time the view is created, so values from an earlier view
        // are dropped.
        trip = new TripData();
        // Both speed gauges top out at 170, while pointerGauge1 gets a scale of 6000.
        binding.tubeGauge.setMaxSpeed(170.0f);
        binding.tubeGauge.setTrembleDegree((float) DEFAULT_VALUE);
        binding.pointerGauge2.setMaxSpeed(170.0f);
        binding.pointerGauge2.setTrembleDegree((float) DEFAULT_VALUE);
        binding.pointerGauge1.setMaxSpeed(6000.0f);

        // Preference keys are read exactly as spelled here. saveTrip reads "SpeedLiimitUnit" with
        // the same spelling, so a writer must use it too.
        trip.setSpeedUnit(AppPreferences.getInstance().preferences.getString("SpeedUnit", "km/h"));
        trip.setDistanceUnit(AppPreferences.getInstance().preferences.getString("DistanceUnit", "km"));
        trip.setSpeedLimitUnit(AppPreferences.getInstance().preferences.getString("SpeedLiimitUnit", "km/h"));
        trip.setDistance("0 ");
        trip.setMaxSpeed("0 ");
        trip.setAvgSpeed("0 ");
        trip.setSpeedLimit(AppPreferences.getInstance().preferences.getString("SpeedLiimit", "100") + " ");
        trip.setDuration("00.00 ");
        // Pushes the initial values to the layout before any updates arrive.
        binding.setViewModel(trip);


        // The integer arguments 6 and 7 are passed unchanged to the listener classes.
        binding.icon16.setOnClickListener(new MeterTripToggleListener(this));

        binding.icon3.setOnClickListener(new MenuClickListener(this, 6));

        binding.icon11.setOnClickListener(new ButtonClickListener(this, 7));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike onViewCreated, this also hides the indicators when GPS is on, so the state
        // refreshes each time the screen resumes.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }
        if (!gpsEnabled) {
            binding.icon9.setVisibility(View.VISIBLE);
            binding.valueText4.setVisibility(View.VISIBLE);
        } else {
            binding.icon9.setVisibility(View.GONE);
            binding.valueText4.setVisibility(View.GONE);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops the self-reposting loop. Without it, the loop would
        // keep touching binding after the fragment is destroyed.
        handler.removeCallbacks(durationUpdater);
    }


    @Override
    public void onMapReady(GoogleMap map) {
        // map and googleMap refer to the same object for the rest of this method.
        googleMap = map;

        if (ContextCompat.checkSelfPermission(this.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            // Only the fine permission is requested. The map setup below continues whether or not
            // it is granted.
            ActivityCompat.requestPermissions(this.requireActivity(), permissions, locationPermissionRequestCode);
        } else {
            // already permission granted
            googleMap.setMyLocationEnabled(false);
        }

        // Normal map type, which the style JSON loaded below then restyles.
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // Load the map style from the raw resource
        Context context = requireActivity();
        // The style JSON is read from a raw resource. copyStream with true closes the streams,
        // using a 1024-byte buffer.
        InputStream styleStream = context.getResources().openRawResource(R.raw.style_json);
        com.google.android.gms.maps.model.MapStyleOptions mapStyle;
        try {
            ByteArrayOutputStream styleBytes = new ByteArrayOutputStream();
            IOUtils.copyStream(styleStream, styleBytes, true, 1024);
            String styleJson = new String(styleBytes.toByteArray(), "UTF-8");
            mapStyle = new com.google.android.gms.maps.model.MapStyleOptions(styleJson);
        } catch (IOException e) {
            // IOException is rethrown as the unchecked Resources.NotFoundException, so a read
            // failure escapes onMapReady.
            throw new Resources.NotFoundException("Failed to read resource 2131820550: " + e.toString());
        }
        map.setMapStyle(mapStyle);
        googleMap.setBuildingsEnabled(false);
        googleMap.setIndoorEnabled(false);
        googleMap.setTrafficEnabled(false);

        // Each getUiSettings call returns settings for the same map, so the three changes all
        // apply.
        com.google.android.gms.maps.UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings = googleMap.getUiSettings();
        uiSettings.setMapToolbarEnabled(false);
        uiSettings = googleMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);

        // Place the car marker and move the camera to the current position
        if (currentPosition != null) {
            // A flat marker lies on the map surface and turns with the map when the camera
            // rotates.
            com.google.android.gms.maps.model.MarkerOptions markerOpt = new com.google.android.gms.maps.model.MarkerOptions();
            markerOpt.position(currentPosition);
            markerOpt.flat(true);
            BitmapDescriptor carIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.car);
            markerOpt.icon(carIcon);
            // addMarker may give null, which leaves carMarker null, so code that uses the marker
            // must allow for that.
            carMarker = googleMap.addMarker(markerOpt);

            Preconditions.checkNotNull(currentPosition, "location must not be null.");
            // Zoom 15.5, tilt 0 and bearing 0 give a north-up, top-down view centred on the car.
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(currentPosition, 15.5f, 0.0f, 0.0f)));
        }
    }

    // Adds a location to the route and starts the route animation
    public static void addRoutePoint(MeterType2Fragment fragment, Location location) {
        // Points that arrive before the map is ready are dropped, not stored, because this check
        // comes before the add.
        if (fragment.googleMap == null || location == null) return;

        // The boxed Doubles are unboxed into the LatLng constructor.
        Double lat = location.getLatitude();
        Double lon = location.getLongitude();
        LatLng point = new LatLng(lat, lon);
        fragment.routePoints.add(point);
        // The first two points are only stored; the animation starts from the third point on. Each
        // later call starts its own 500 ms linear animator from 0 to 1, and
        // RouteCameraAnimatorListener receives every frame's value.
        if (fragment.routePoints.size() > 2) {

            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);

            // Set the duration of the animation (in milliseconds)
            valueAnimator.setDuration(500);

            // Set an interpolator
            valueAnimator.setInterpolator(new LinearInterpolator());

            // Add an update listener to get the animated value at each frame
            valueAnimator.addUpdateListener(new RouteCameraAnimatorListener(fragment));

            // Start the animation
            valueAnimator.start();
        }
    }


    /**
     * Tints stay until a later call in another band changes them, and icon5 is white in every
     * band. For example, 60 gives red icon8 only, 30 adds icon7, and 10 adds icon6 as well.
     */
    public void updateSpeedIndicator(float speed) {
        // Each band includes its upper bound: 25 falls in the lowest band and 25.1 in the next. Only
        // above 100 or below 0, the icon colours are left as they were.
        if (speed > 75.0f && speed <= 100.0f) {
            // ✅ High speed: every segment back to white
            DrawableCompat.setTint(binding.icon8.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.white));
            DrawableCompat.setTint(binding.icon5.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.white));
            DrawableCompat.setTint(binding.icon6.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.white));
            DrawableCompat.setTint(binding.icon7.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.white));

        } else if (speed > 50.0f && speed <= 75.0f) {
            // ⚠️ Medium speed
            DrawableCompat.setTint(binding.icon8.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.red));
            DrawableCompat.setTint(binding.icon5.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.white));
            DrawableCompat.setTint(binding.icon6.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.white));
            DrawableCompat.setTint(binding.icon7.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.white));

        } else if (speed > 25.0f && speed <= 50.0f) {
            // 🟡 Low-medium speed
            DrawableCompat.setTint(binding.icon8.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.red));
            DrawableCompat.setTint(binding.icon5.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.white));
            DrawableCompat.setTint(binding.icon6.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.white));
            DrawableCompat.setTint(binding.icon7.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.red));

        } else if (speed >= 0.0f && speed <= 25.0f) {
            // 🔴 Very low speed
            DrawableCompat.setTint(binding.icon8.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.red));
            DrawableCompat.setTint(binding.icon5.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.white));
            DrawableCompat.setTint(binding.icon6.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.red));
            DrawableCompat.setTint(binding.icon7.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.red));

        }
    }

    public void updateTemperatureIndicator(float temperature) {
        // Shows the raw float, so 90.5 reads "90.5° C". The text is updated even when no band
        // below matches.
        binding.valueText7.setText(temperature + "° C");
        // icon17 is red in every band, and each higher band adds one red icon: 150 turns icon17
        // and icon18 red, 250 adds icon19, and 350 turns all four red. At 0 or below, or above
        // 405, the tints stay unchanged.
        if (temperature > 0.0f && temperature <= 105.0f) {
            DrawableCompat.setTint(binding.icon17.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.red));
            DrawableCompat.setTint(binding.icon20.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.white));
            DrawableCompat.setTint(binding.icon19.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.white));
            DrawableCompat.setTint(binding.icon18.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.white));

        } else if (temperature > 105.0f && temperature <= 205.0f) {
            DrawableCompat.setTint(binding.icon17.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.red));
            DrawableCompat.setTint(binding.icon20.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.white));
            DrawableCompat.setTint(binding.icon19.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.white));
            DrawableCompat.setTint(binding.icon18.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.red));

        } else if (temperature > 205.0f && temperature <= 305.0f) {
            DrawableCompat.setTint(binding.icon17.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.red));
            DrawableCompat.setTint(binding.icon20.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.white));
            DrawableCompat.setTint(binding.icon19.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.red));
            DrawableCompat.setTint(binding.icon18.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.red));

        } else if (temperature > 305.0f && temperature <= 405.0f) {
            DrawableCompat.setTint(binding.icon17.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.red));
            DrawableCompat.setTint(binding.icon20.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.red));
            DrawableCompat.setTint(binding.icon19.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.red));
            DrawableCompat.setTint(binding.icon18.getDrawable(),
                    ContextCompat.getColor(requireActivity(), R.color.red));

        }
    }

    public void saveTrip() {
        // Stops the duration loop first, so the saved duration no longer changes while the trip is
        // being finished.
        handler.removeCallbacks(durationUpdater);

        // 12-hour clock with an AM/PM marker, so 14:05 becomes "02:05 PM". Locale.US keeps the
        // digits and the marker in English.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        timeFormat.setTimeZone(Calendar.getInstance().getTimeZone());


        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Date currentDate = new Date();
        trip.setEndTime(timeFormat.format(currentDate));
        String formattedDate = dateFormat.format(currentDate);
        // "07-03-2024" splits into day "07" and year "2024"; the month name comes from the
        // separate format below.
        String[] dateComponents = formattedDate.split("-");
        String day = dateComponents[0];
        String year = dateComponents[2];

        // Get month name (February)
        String monthName = String.format(Locale.US, "%tB", Calendar.getInstance());
        trip.setMonth(monthName);
        trip.setDate(day);
        trip.setYear(year);

        // commit writes synchronously, so the flag is already false before the activity finishes.
        AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", false).commit();

        // Append the configured units to the trip values
        trip.setSpeedLimit(trip.getSpeedLimit() + " " + AppPreferences.getInstance().preferences.getString("SpeedLiimitUnit", "km/h"));
        trip.setMaxSpeed(trip.getMaxSpeed() + " " + AppPreferences.getInstance().preferences.getString("SpeedUnit", "km/h"));
        trip.setDistance(trip.getDistance() + " " + AppPreferences.getInstance().preferences.getString("DistanceUnit", "km"));
        trip.setAvgSpeed(trip.getAvgSpeed() + " " + AppPreferences.getInstance().preferences.getString("SpeedUnit", "km/h"));
        trip.setDuration(trip.getDuration() + " min");

        // The repository is built on the Application, which outlives the activity finished below.
        TripRepository repository = new TripRepository(requireActivity().getApplication());
        repository.insert(trip);

        Toast.makeText(requireActivity(), "Trip Saved Successfully", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(requireActivity(), TripSummaryActivity.class);
        startActivity(intent);
        // Finishing the activity removes the dashboard, so the user cannot navigate back to it
        // from the summary screen.
        requireActivity().finish();
    }

}

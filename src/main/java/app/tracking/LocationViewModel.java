/*
 * A view model that turns platform GPS fixes into trip statistics, kept in one SpeedSnapshot and
 * published through LiveData with two flags for the speed limit. The constructor registers this
 * object for GPS updates and satellite status, and when GPS is switched off it starts a Play
 * services settings check so the user can be asked to turn location on. Each onLocationChanged
 * reads unit and limit preferences from AppPreferences, converts distance, speed and limit into
 * the chosen units, updates the snapshot and posts it. onCleared removes the same registrations.
 * currentSpeed and speedLimit are static, so all instances share them.
 */
package app.tracking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;



import prefs.AppPreferences;

import java.util.Locale;
import java.util.Objects;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.Priority;



import model.SpeedSnapshot;




public class LocationViewModel extends AndroidViewModel implements LocationListener, GpsStatus.Listener {

    public LocationManager locationManager;
    public double longitude = 0.0;
    public double latitude = 0.0;
    /**
     * Anchor point that distance is measured from; it moves only when a step is counted in
     * onLocationChanged.
     */
    public double prevLatitude = 0.0;
    public double prevLongitude = 0.0;
    /**
     * Reused Location holding the anchor coordinates so that distanceTo can be called on each fix.
     */
    public Location lastLocation = new Location("last");
    /**
     * Recomputed on every fix that has a speed, already converted to the display unit; 0 means no
     * limit is set.
     */
    public static int speedLimit;
    public GoogleApiClient apiClient;
    public final MutableLiveData<SpeedSnapshot> tripData = new MutableLiveData<>();
    public SpeedSnapshot trip;

    /**
     * Set to "true" or "false" on each fix that has a speed and a parseable currentSpeed;
     * observers compare the strings.
     */
    public final MutableLiveData<String> speedLimitExceeded = new MutableLiveData<>();
    public final MutableLiveData<String> nearSpeedLimit = new MutableLiveData<>();

    /**
     * Whole-number speed string in the display unit; it keeps its last value when the speed unit
     * preference matches neither branch.
     */
    public static String currentSpeed;

    public GnssStatus.Callback gnssCallback;

    /**
     * Builds and connects the client only once; the application object must implement both
     * connection callback interfaces or the casts fail.
     */
    public void initApiClient() {
        if (apiClient == null) {

            // Build and connect the location services client.
            Context context = getApplication();
            apiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API)
                    .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) getApplication())
                    .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) getApplication()).build();


            apiClient.connect();

            // High-accuracy request with a 30 s interval and a 5 s fastest interval.
            final LocationRequest locationRequest = LocationRequest.create().setPriority(Priority.PRIORITY_HIGH_ACCURACY).setInterval(30000L).setFastestInterval(5000L);
            // The settings check runs asynchronously; setAlwaysShow asks for the dialog without a
            // "never" option.
            LocationServices.SettingsApi.checkLocationSettings(apiClient, new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true).build()).setResultCallback(new ResultCallback() {
                @Override
                public void onResult(Result result) {
                    final Status status = ((LocationSettingsResult) result).getStatus();
                    // Only RESOLUTION_REQUIRED is handled; success and other failure codes leave
                    // things as they are.
                    if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        // Location settings are not satisfied, but could be
                        // fixed by showing the user a dialog.
                        try {
                            Activity activity = (Activity) getApplication().getApplicationContext();
                            PendingIntent resolution = status.getResolution();
                            if (resolution != null) {
                                Objects.requireNonNull(resolution, "null reference");
                                // 1000 is the request code that the activity's result callback
                                // receives.
                                activity.startIntentSenderForResult(resolution.getIntentSender(), 1000, null, 0, 0, 0);
                            }
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                    }
                }
            });
        }
    }

    /**
     * Location permission is not checked here; without it requestLocationUpdates throws, the catch
     * at the end prints it, and the later registrations are skipped.
     */
    @SuppressLint("MissingPermission")
    public LocationViewModel(Application application) {
        super(application);
        trip = new SpeedSnapshot();
        // Marks the next fix as the first, so onLocationChanged uses it as the distance anchor.
        trip.setFirstTime(true);
        locationManager = (LocationManager) getApplication().getSystemService(Context.LOCATION_SERVICE);
        try {
            if (locationManager.getAllProviders().indexOf(LocationManager.GPS_PROVIDER) >= 0) {
                // Updates at most every 100 ms and only after at least 1 m of movement, delivered
                // on the looper of the creating thread.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 1, this);

            } else {
                Log.w("MainActivity", "No GPS location provider found. GPS data display will not be available.");
            }
            // When GPS is off, the settings client is started to offer the user a dialog that
            // turns location on.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                initApiClient();
            }
            // API 24 and later use GnssStatus, earlier versions use the GpsStatus listener;
            // onCleared unregisters along the same branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                gnssCallback = new GnssStatus.Callback() {
                    @Override
                    public void onSatelliteStatusChanged(GnssStatus status) {
                        Log.e("testing", "" + status.getSatelliteCount());
                    }
                };
                locationManager.registerGnssStatusCallback(gnssCallback);
            } else {
                locationManager.addGpsStatusListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            trip.setLocation(location);
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            // On the first fix the anchor is the fix itself, so the first distance is 0 and
            // nothing is added.
            if (trip.isFirstTime()) {
                prevLatitude = latitude;
                prevLongitude = longitude;
                trip.setFirstTime(false);
            }
            lastLocation.setLatitude(prevLatitude);
            lastLocation.setLongitude(prevLongitude);

            // Distance in metres from the anchor, not from the previous fix, so small steps add up
            // until one exceeds the accuracy.
            double distance = location.distanceTo(lastLocation);
            // Steps within the accuracy radius are treated as jitter: with 8 m accuracy a 5 m step
            // is skipped and the anchor stays, while 12 m from the anchor is counted and the
            // anchor moves to this fix.
            if (location.getAccuracy() < distance) {
                String distanceUnit = AppPreferences.getInstance().preferences.getString("DistanceUnit", "km");
                // Metres are converted to the stored unit: 1500 m adds 1.5 km or about 0.932 mi;
                // any other unit value adds raw metres.
                if (distanceUnit.equalsIgnoreCase("km")) {
                    distance = distance / 1000;
                } else if (distanceUnit.equalsIgnoreCase("mi")) {
                    distance = distance * 0.00062137;
                }

                trip.addDistance(distance);

                prevLatitude = latitude;
                prevLongitude = longitude;
            }

            // Without a speed the speed fields, limit and flags stay as they are, but the snapshot
            // is still posted below.
            if (location.hasSpeed()) {
                String speedUnit = AppPreferences.getInstance().preferences.getString("SpeedUnit", "km/h");
                if (speedUnit.equals("km/h")) {
                    // getSpeed is m/s, so 10 m/s becomes 36 km/h and is rounded to "36"; the
                    // whole-number string lets Integer.parseInt below succeed.
                    currentSpeed = String.format(Locale.ENGLISH, "%.0f", location.getSpeed() * 3.6);
                    trip.setCurrentspeed(currentSpeed);
                    trip.addSpeedSample(currentSpeed);
                    trip.updateMaxSpeed(Double.parseDouble(currentSpeed));
                }
                else if (speedUnit.equals("m/h")) {
                    // 10 m/s is 36 km/h, times 0.62137 gives 22.37, formatted as "22".
                    currentSpeed = String.format(Locale.ENGLISH, "%.0f", location.getSpeed() * 3.6 * 0.62137119);
                    trip.setCurrentspeed(currentSpeed);
                    trip.addSpeedSample(currentSpeed);
                    trip.updateMaxSpeed(Double.parseDouble(currentSpeed));
                }
                // The limit is stored in its own unit and converted to the display unit with
                // truncation: 100 km/h becomes 62 m/h, and 60 m/h becomes 96 km/h. A non-numeric
                // value counts as no limit.
                try { speedLimit = (int) Double.parseDouble(AppPreferences.getInstance().preferences.getString("SpeedLiimit", "0")); } catch (NumberFormatException e) { speedLimit = 0; }
                Log.d("speedlimit", speedLimit + "");
                // Unit the limit was entered in; if it matches neither branch the limit is used
                // unconverted.
                String speedLimitUnit = AppPreferences.getInstance().preferences.getString("SpeedLiimitUnit", "km/h");
                if (speedLimitUnit.equals("km/h")) {
                    if (speedUnit.equals("km/h")) {

                    }
                    else if (speedUnit.equals("m/h")) {
                        speedLimit = (int) (speedLimit * 0.62137119);
                    }
                }
                else if (speedLimitUnit.equals("m/h")) {
                    if (speedUnit.equals("km/h")) {
                        speedLimit = (int) (speedLimit / 0.62137119);
                    }
                    else if (speedUnit.equals("m/h")) {

                    }
                }
                // The snapshot stores the limit after conversion to the display unit.
                trip.setSpeedLimit(speedLimit);
                try {

                    if (currentSpeed != null) {
                        // With a limit of 50, a speed of 51 sets "true" and 50 sets "false"; a
                        // limit of 0 always gives "false".
                        if (Integer.parseInt(currentSpeed) > speedLimit && speedLimit != 0) {

                            Log.d("speedlimit", "going to post on speeddashboard model");
                            speedLimitExceeded.setValue("true");
                        } else {
                            Log.d("speedlimit", "going to post on speeddashboard model");
                            speedLimitExceeded.setValue("false");
                        }
                        // The speed is near the limit when it is within 10 units below it; over
                        // the limit is not near.
                        if (speedLimit - Integer.parseInt(currentSpeed) <= 10 && Integer.parseInt(currentSpeed) <= speedLimit && speedLimit != 0) {
                            // Example with limit 50: speeds 40 to 50 give "true", 39 and 51 give
                            // "false".
                            Log.d("speedlimit", "going to post on speeddashboard model");
                            nearSpeedLimit.setValue("true");
                        } else {
                            Log.d("speedlimit", "going to post on speeddashboard model");
                            nearSpeedLimit.setValue("false");
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // setValue must run on the main thread, which holds when the view model is created
            // there and fixes arrive on its looper; any exception above skips this post.
            tripData.setValue(trip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCleared() {
        locationManager.removeUpdates(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.unregisterGnssStatusCallback(gnssCallback);
            Log.i("testing", "onCleared ");
        } else {
            locationManager.removeGpsStatusListener(this);
        }
        // Disconnects the settings client that initApiClient connected
        if (apiClient != null) {
            apiClient.disconnect();
        }
    }

    @Override
    public void onGpsStatusChanged(int event) {
        if (event == GpsStatus.GPS_EVENT_STOPPED) {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
    }

}

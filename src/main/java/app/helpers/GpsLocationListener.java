/*
 * Wraps each location update it receives in a LocationPoint holding only latitude and longitude,
 * and passes it to the callback. Speed, accuracy, altitude and the time of the update are dropped.
 */
package app.helpers;

import android.location.Location;
import android.location.LocationListener;

import util.LocationPoint;
import util.LocationUpdateListener;

/**
 * Hands each fix of the GPS provider on as a LocationPoint.
 */
public class GpsLocationListener implements LocationListener {
    public final LocationUpdateListener callback;

    public GpsLocationListener(LocationUpdateListener callback) {
        this.callback = callback;
    }

    @Override
    public void onLocationChanged(Location location) {
        callback.onLocationChanged(new LocationPoint(location.getLatitude(), location.getLongitude()));
    }

}

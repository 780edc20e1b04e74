/*
 * Animator update listener that follows the route's newest fix. On each frame it stores the
 * second-to-last point of fragment.routePoints in previousPosition, puts the car marker on the
 * last point, and turns the marker to face the direction from the one to the other. It then moves
 * the map camera to the last point at zoom 15.5 with no tilt or bearing. routePoints must hold at
 * least two points, or get(size - 2) throws.
 */
package app.dashboard;

import android.animation.ValueAnimator;

import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class RouteCameraAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final MeterType2Fragment fragment;

    public RouteCameraAnimatorListener(MeterType2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        // The previous point is read fresh from the list each frame, not carried over from the
        // last update.
        this.fragment.previousPosition = new LatLng(this.fragment.routePoints.get(this.fragment.routePoints.size() - 2).latitude, this.fragment.routePoints.get(this.fragment.routePoints.size() - 2).longitude);
        final LatLng latLng = new LatLng(this.fragment.routePoints.get(this.fragment.routePoints.size() - 1).latitude, this.fragment.routePoints.get(this.fragment.routePoints.size() - 1).longitude);

        this.fragment.carMarker.setPosition(latLng);
        // A centred anchor makes the marker turn about its middle when rotated.
        this.fragment.carMarker.setAnchor(0.5f, 0.5f);
        com.google.android.gms.maps.model.Marker marker = this.fragment.carMarker;
        float bearing;
        LatLng previous = this.fragment.previousPosition;
        double latDelta = Math.abs(previous.latitude - latLng.latitude);
        double lngDelta = Math.abs(previous.longitude - latLng.longitude);

        // Bearing from the previous to the current point, by quadrant
        if (previous.latitude < latLng.latitude && previous.longitude < latLng.longitude) {
            // Bearings run clockwise from north: moving 1 north and 1 east gives atan(1/1) = 45°.
            bearing = (float) Math.toDegrees(Math.atan(lngDelta / latDelta));
        } else if (previous.latitude >= latLng.latitude && previous.longitude < latLng.longitude) {
            // Moving 1 south and 1 east gives (90 − 45) + 90 = 135°; due east (no latitude change)
            // gives atan(∞) = 90°.
            bearing = (float) ((90 - Math.toDegrees(Math.atan(lngDelta / latDelta))) + 90);
        } else if (previous.latitude >= latLng.latitude && previous.longitude >= latLng.longitude) {
            // Moving 1 south and 1 west gives 45 + 180 = 225°.
            bearing = (float) (Math.toDegrees(Math.atan(lngDelta / latDelta)) + 180);
        } else if (previous.latitude < latLng.latitude && previous.longitude >= latLng.longitude) {
            // Moving 1 north and 1 west gives (90 − 45) + 270 = 315°; due north gives 360°.
            bearing = (float) ((90 - Math.toDegrees(Math.atan(lngDelta / latDelta))) + 270);
        } else {
            bearing = -1;
        }
        // Two equal points (the same fix twice) give 0/0 above: the marker keeps its heading.
        if (Float.isNaN(bearing)) {
            bearing = marker.getRotation();
        }
        marker.setRotation(bearing);

        {
            CameraPosition cameraPosition = new CameraPosition(latLng, 15.5f, 0.0f, 0.0f);
            this.fragment.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }
}

/*
 * Receives location updates for a map screen and stores each fix as that screen's current
 * position. While the screen has no map fragment reference, each update looks up the child map
 * fragment and asks it to deliver its map to the screen, which acts as the map callback.
 */
package app.dashboard;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import util.LocationPoint;
import util.LocationUpdateListener;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class LocationMapCallback implements LocationUpdateListener {

    public final Object owner;
    public LocationMapCallback(Object owner) {
        this.owner = owner;
    }

    public void onLocationChanged(LocationPoint location) {
        // An owner of another type throws ClassCastException here, and a null owner fails at
        // requireNonNull.
        MeterType2Fragment fragment = (MeterType2Fragment) owner;
        Objects.requireNonNull(fragment);
        fragment.currentPosition = new LatLng(location.latitude, location.longitude);
        if (fragment.mapFragment == null) {
            try {
                fragment.mapFragment = (SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map_fragment);
                SupportMapFragment mapFragment = fragment.mapFragment;
                // If the child map fragment is not found yet, the field stays null and the lookup
                // repeats on the next update.
                if (mapFragment != null) {
                    mapFragment.getMapAsync(fragment);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}

// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not served by the package registry here.
// The map's delegate, called with the SDK's one-letter member names as the code calls them; it records
// every setting and marker.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzaa;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class IGoogleMapDelegate {
    public boolean myLocationEnabled, buildingsEnabled = true, indoorEnabled = true, trafficEnabled;
    public int mapType = 1;
    public MapStyleOptions style;
    public final List<zzaa> markers = new ArrayList<>();

    /** setMyLocationEnabled */
    public void Z(boolean enabled) throws RemoteException {
        myLocationEnabled = enabled;
    }

    /** setMapType */
    public void c(int type) throws RemoteException {
        mapType = type;
    }

    /** setMapStyle */
    public boolean e(MapStyleOptions options) throws RemoteException {
        style = options;
        return true;
    }

    /** setBuildingsEnabled */
    public void q0(boolean enabled) throws RemoteException {
        buildingsEnabled = enabled;
    }

    /** setIndoorEnabled */
    public void u(boolean enabled) throws RemoteException {
        indoorEnabled = enabled;
    }

    /** setTrafficEnabled */
    public void d(boolean enabled) throws RemoteException {
        trafficEnabled = enabled;
    }

    /** addMarker */
    public zzaa R(MarkerOptions options) throws RemoteException {
        zzaa marker = new zzaa(options);
        markers.add(marker);
        return marker;
    }
}

// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not served by the package registry here.
// The UI settings' delegate, under the SDK's one-letter member names as the code calls them.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public class IUiSettingsDelegate {
    public boolean compassEnabled = true, mapToolbarEnabled = true, myLocationButtonEnabled = true;

    /** setCompassEnabled */
    public void n0(boolean enabled) throws RemoteException {
        compassEnabled = enabled;
    }

    /** setMapToolbarEnabled */
    public void B(boolean enabled) throws RemoteException {
        mapToolbarEnabled = enabled;
    }

    /** setMyLocationButtonEnabled */
    public void a0(boolean enabled) throws RemoteException {
        myLocationButtonEnabled = enabled;
    }
}

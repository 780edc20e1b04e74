// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not served by the package registry here.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    /** position */
    public LatLng a;
    /** icon */
    public BitmapDescriptor j;
    /** flat */
    public boolean o;
}

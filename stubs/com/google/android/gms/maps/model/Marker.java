// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not served by the package registry here.
package com.google.android.gms.maps.model;

import com.google.android.gms.internal.maps.zzaa;

public final class Marker {
    /** the marker delegate */
    public final zzaa a;

    public Marker(zzaa delegate) {
        a = delegate;
    }

    public void setPosition(LatLng latLng) {
        a.position = latLng;
    }

    public void setAnchor(float anchorU, float anchorV) {
        a.anchorU = anchorU;
        a.anchorV = anchorV;
    }

    public void setRotation(float rotation) {
        a.rotation = rotation;
    }

    public float getRotation() {
        return a.rotation;
    }
}

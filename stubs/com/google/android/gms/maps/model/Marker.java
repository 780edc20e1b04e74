// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not served by the package registry here.
package com.google.android.gms.maps.model;

import com.google.android.gms.internal.maps.zzaa;

public final class Marker {
    /** the marker delegate */
    public final zzaa a;

    public Marker(zzaa delegate) {
        a = delegate;
    }

    public float getRotation() {
        return a.rotation;
    }
}

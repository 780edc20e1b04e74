// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not served by the package registry here.
package com.google.android.gms.maps.model;

import com.google.android.gms.internal.maps.zzi;

public final class BitmapDescriptorFactory {
    /** the factory delegate */
    public static final zzi zza = new zzi();

    private BitmapDescriptorFactory() {
    }
}

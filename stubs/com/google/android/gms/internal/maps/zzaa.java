// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not served by the package registry here.
// The marker's delegate, under the SDK's obfuscated name as the code builds it; it keeps the marker's state.
package com.google.android.gms.internal.maps;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class zzaa {
    public LatLng position;
    public float anchorU = 0.5f, anchorV = 1.0f, rotation;
    public final boolean flat;
    public final BitmapDescriptor icon;

    public zzaa(MarkerOptions options) {
        position = options.getPosition();
        flat = options.isFlat();
        icon = options.getIcon();
    }
}

// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not served by the package registry here.
package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** Wraps the drawable id. */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(ObjectWrapper.wrap(resourceId));
    }
}

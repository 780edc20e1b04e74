// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not served by the package registry here.
package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptor {
    final IObjectWrapper wrapper;

    public BitmapDescriptor(IObjectWrapper wrapper) {
        this.wrapper = wrapper;
    }
}

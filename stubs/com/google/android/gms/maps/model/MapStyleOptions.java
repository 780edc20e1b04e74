// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not served by the package registry here.
package com.google.android.gms.maps.model;

public final class MapStyleOptions {
    final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }
}

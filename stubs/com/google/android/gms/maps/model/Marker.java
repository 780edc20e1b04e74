// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not served by the package registry here.
// A marker keeps its state; nothing is drawn.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private float anchorU = 0.5f, anchorV = 1.0f, rotation;
    private final boolean flat;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        flat = options.isFlat();
        icon = options.getIcon();
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
    }

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getRotation() {
        return rotation;
    }
}

// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not served by the package registry here.
// A marker keeps its position and rotation; nothing is drawn.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private float rotation;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
    }

    /**
     * The anchor is dropped here, though the SDK places the icon by it.
     */
    public void setAnchor(float anchorU, float anchorV) {
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getRotation() {
        return rotation;
    }
}

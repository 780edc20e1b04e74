// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not served by the package registry here.
// The map keeps what it is told: its settings and markers in its delegate, and the camera position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;

public final class GoogleMap {
    /** the map delegate */
    public final IGoogleMapDelegate a = new IGoogleMapDelegate();
    private final UiSettings uiSettings = new UiSettings(new IUiSettingsDelegate());
    private CameraPosition cameraPosition;

    GoogleMap() {
    }

    /** getUiSettings */
    public UiSettings b() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }
}

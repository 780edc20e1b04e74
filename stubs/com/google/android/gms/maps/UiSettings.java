// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not served by the package registry here.
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.IUiSettingsDelegate;

public final class UiSettings {
    /** the settings delegate */
    public final IUiSettingsDelegate b;

    UiSettings(IUiSettingsDelegate delegate) {
        b = delegate;
    }
}

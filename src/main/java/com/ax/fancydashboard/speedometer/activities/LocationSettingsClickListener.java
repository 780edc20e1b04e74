/*
 * Dialog button handler that, on any click, opens the system location source settings screen from
 * the SpeedLimitActivity it was given; the button id is ignored.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final SpeedLimitActivity activity;

    public LocationSettingsClickListener(SpeedLimitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}

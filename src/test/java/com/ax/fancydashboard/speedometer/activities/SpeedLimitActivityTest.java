/*
 * Tests SpeedLimitActivity: unit buttons convert the typed limit, and the set button either stores
 * the limit and opens the dashboard when GPS is on, or asks for location settings when GPS is off.
 * launch sets the GPS provider's state on the application's LocationManager before building the
 * activity, so the activity starts with that state.
 */
package com.ax.fancydashboard.speedometer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SpeedLimitActivityTest {

    private SpeedLimitActivity launch(boolean gpsOn) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        return Robolectric.buildActivity(SpeedLimitActivity.class).setup().get();
    }

    @Test
    public void switchingUnitsConvertsTypedValue() {
        SpeedLimitActivity activity = launch(true);
        activity.binding.speedLimitInput.setText("80");
        // 80 km/h is about 49.7 mph, expected as "50"; switching back must show "80" again.
        activity.binding.mphUnitButton.performClick();
        assertEquals("50", activity.binding.speedLimitInput.getText().toString());
        activity.binding.kmphUnitButton.performClick();
        assertEquals("80", activity.binding.speedLimitInput.getText().toString());
    }

    @Test
    public void setWithGpsOnStoresLimitAndOpensDashboard() {
        SpeedLimitActivity activity = launch(true);
        // Miles are chosen before typing, so "55" must be stored as typed, with unit "m/h".
        activity.binding.mphUnitButton.performClick();
        activity.binding.speedLimitInput.setText("55");
        activity.binding.setButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("55", AppPreferences.getInstance().preferences.getString("SpeedLiimit", null));
        assertEquals("m/h", AppPreferences.getInstance().preferences.getString("SpeedLiimitUnit", null));
        assertEquals(MainDashboardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setWithGpsOffShowsLocationSettingsDialog() {
        SpeedLimitActivity activity = launch(false);
        activity.binding.setButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing may be stored while GPS is off.
        assertTrue(!AppPreferences.getInstance().preferences.contains("SpeedLiimit"));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button must start the system location source settings screen, identified by
        // its action string.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }
}

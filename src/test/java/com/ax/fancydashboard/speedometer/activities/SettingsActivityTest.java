/*
 * Tests SettingsActivity through its views: switches and icons written to AppPreferences, unit
 * icons converting the typed speed limit, and where saving goes. launch adds the "activity" extra
 * only when given a caller; with none, saving takes the first-setup path. click idles after each
 * tap so work posted by the tap has run before preferences or views are read.
 */
package com.ax.fancydashboard.speedometer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;
import prefs.PrefKeys;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * The same SharedPreferences the activity writes, read directly by the asserts.
     */
    private final SharedPreferences prefs = AppPreferences.getInstance().preferences;

    private SettingsActivity launch(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        if (from != null) intent.putExtra("activity", from);
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    private void click(android.view.View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next intent the activity started and returns its class name.
     */
    private String started(SettingsActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void togglesStoreUnderTheKeysTheirReadersRead() {
        SettingsActivity activity = launch(null);
        // Each click flips a switch from its default of on to off; the asserts read every key with
        // default true, so false proves a write.
        click(activity.binding.toggleSwitch1);
        click(activity.binding.toggleSwitch15);
        click(activity.binding.toggleSwitch5);
        click(activity.binding.leadingIconA);
        click(activity.binding.leadingIconB);
        click(activity.binding.leadingIconG);

        // ObdLiveDataFragment and the dashboards read these keys with default true
        assertFalse(prefs.getBoolean("Ambient Air Temperature", true));
        assertFalse(prefs.getBoolean("Throttle Position", true));
        assertFalse(prefs.getBoolean(PrefKeys.CONTROL_MODULE_VOLTAGE, true));
        assertFalse(prefs.getBoolean("DashboardSound", true));
        assertFalse(prefs.getBoolean("DashboardSweep", true));
        assertFalse(prefs.getBoolean("SpeedLimitAlarm", true));
        // A reopened screen shows what was stored
        assertFalse(launch(null).binding.toggleSwitch5.isChecked());
    }

    @Test
    public void unitIconsStoreUnitsAndConvertTheTypedLimit() {
        SettingsActivity activity = launch(null);
        // leadingIconF switches to miles. 100 km/h times about 0.621 is 62.1, shown as "62", and
        // the speed and distance units become "m/h" and "mi".
        activity.binding.inputEditText.setText("100");
        click(activity.binding.leadingIconF);
        assertEquals("62", activity.binding.inputEditText.getText().toString());
        assertEquals("m/h", prefs.getString("SpeedUnit", "km/h"));
        assertEquals("mi", prefs.getString("DistanceUnit", "km"));
        assertEquals("m/h", activity.binding.subtitleText.getText().toString());

        // leadingIconD switches back. 62 times about 1.609 is 99.8, shown as "99", so the fraction
        // is dropped and the round trip ends one lower. The limit unit is stored under
        // "SpeedLiimitUnit".
        click(activity.binding.leadingIconD);
        assertEquals("99", activity.binding.inputEditText.getText().toString());
        assertEquals("km/h", prefs.getString("SpeedLiimitUnit", null));
        assertEquals("km", prefs.getString("DistanceUnit", null));
    }

    @Test
    public void saveFromHomeReturnsHome() {
        // Opened from Home, a tap on the title saves the typed limit under "SpeedLiimit", returns
        // to HomeActivity and finishes.
        SettingsActivity activity = launch("Home");
        activity.binding.inputEditText.setText("90");
        click(activity.binding.titleText);
        assertEquals(HomeActivity.class.getName(), started(activity));
        assertEquals("90", prefs.getString("SpeedLiimit", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveOnFirstSetupOpensDashboardAndClearsFirstSetupFlag() {
        // The location permission is granted so the first-setup save can go on to the dashboard.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SettingsActivity activity = launch(null);
        click(activity.binding.titleText);
        assertEquals(MainDashboardActivity.class.getName(), started(activity));
        // Both flags are read with default true, so false means the save stored them.
        assertFalse(AppPreferences.getInstance().getBoolean(PrefKeys.SHOW_SETTINGS, true));
        assertFalse(AppPreferences.getInstance().getBoolean(PrefKeys.KEY_FIRST_SETUP, true));
    }
}

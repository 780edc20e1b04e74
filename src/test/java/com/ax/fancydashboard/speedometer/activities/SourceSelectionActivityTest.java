/*
 * Tests SourceSelectionActivity's two choices, GPS and OBD, in portrait and landscape. opens
 * builds a new activity per call, taps one choice and pops the intent it started, so calls made in
 * a row each read their own. GPS leads to Settings while FIRST_RUN is unset, and to the speed
 * limit screen once it is false.
 */
package com.ax.fancydashboard.speedometer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import prefs.AppPreferences;
import prefs.PrefKeys;

@RunWith(RobolectricTestRunner.class)
public class SourceSelectionActivityTest {

    // Clicks a choice on a fresh source screen and returns the screen it opened
    private String opens(boolean gps) {
        SourceSelectionActivity activity = Robolectric.buildActivity(SourceSelectionActivity.class).setup().get();
        View choice = gps ? activity.binding.ivGps : activity.binding.ivObd;
        // A nonzero width shows the choice is laid out on screen in this orientation before it is
        // tapped.
        assertTrue(choice.getWidth() > 0);
        choice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void gpsOpensSettingsOnFirstSetupAndSpeedLimitAfterwards() {
        assertEquals(SettingsActivity.class.getName(), opens(true));
        // Marks the first run as done, so the next GPS tap skips Settings.
        AppPreferences.getInstance().putBoolean(PrefKeys.FIRST_RUN, false);
        assertEquals(SpeedLimitActivity.class.getName(), opens(true));
    }

    @Test
    public void obdOpensObdConnection() {
        assertEquals(OBDConnectionActivity.class.getName(), opens(false));
    }

    @Test
    @Config(qualifiers = "land")
    public void bothChoicesShowInLandscape() {
        assertEquals(SettingsActivity.class.getName(), opens(true));
        assertEquals(OBDConnectionActivity.class.getName(), opens(false));
    }
}

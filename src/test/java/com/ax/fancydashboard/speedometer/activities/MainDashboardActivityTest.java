/*
 * Tests MainDashboardActivity in landscape: the arrow button bringing back the slide menu, each
 * menu entry starting its screen, and Back going Home. launch writes the dashboard category and
 * id, builds the activity, then lets five seconds of looper time pass for the dashboard's start-up
 * work. Every media player is given a fixed short duration, so any sound the dashboard plays can
 * finish.
 */
package com.ax.fancydashboard.speedometer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MainDashboardActivityTest {

    @Before
    public void media() {
        // Every data source reports 100 ms and no preparation delay, so players the dashboard
        // creates prepare and finish within the looper time the tests idle.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    // Opens the host on a category with its built-in style
    private MainDashboardActivity launch(String category, String id) {
        // commit() writes synchronously, so the category and id are stored before the activity is
        // built.
        AppPreferences.getInstance().preferences.edit().putString("DashboardCategory", category)
                .putString("DashboardID", id).commit();
        MainDashboardActivity a = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return a;
    }

    // The arrow brings the slide menu back; each of its three entries shows and a tap opens its screen
    @Test
    public void arrowShowsMenuEntriesThatOpenTheirScreens() {
        Class<?>[] screens = {DashboardsActivity.class, OBDConnectionActivity.class, SettingsActivity.class};
        for (int i = 0; i < 3; i++) {
            // A fresh host each round, because the previous round's tap started another screen.
            // Entry i of the layouts below must open screens[i].
            MainDashboardActivity a = launch("1", "1");
            // hidden, as the slide-down leaves it
            a.binding.bottomNavView.setVisibility(View.GONE);
            a.binding.ivShowHideNav.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View entry = new View[]{a.binding.galleryLayout, a.binding.obdLayout, a.binding.settingsLayout}[i];
            // The entry must actually be shown and laid out with a nonzero size, not merely marked
            // visible.
            assertTrue(entry.isShown() && entry.getHeight() > 0 && entry.getWidth() > 0);
            ((ViewGroup) entry).getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The started intent is read from the application's queue of started activities.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    // Back with no overlay and no trip goes Home
    @Test
    public void backWithNoTripGoesHome() {
        MainDashboardActivity a = launch("1", "1");
        a.onBackPressed();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Back must also finish the dashboard, not only start Home.
        assertTrue(a.isFinishing());
    }
}

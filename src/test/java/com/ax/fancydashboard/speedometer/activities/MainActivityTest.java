package com.ax.fancydashboard.speedometer.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ax.fancydashboard.speedometer.R;

import ui.dashboard.ConnectionFragment;
import ui.dashboard.DashboardsFragment;
import ui.dashboard.NavigationFragment;
import ui.dashboard.SettingsFragment;
import ui.dashboard.TripHistoryFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Class<?> pageShown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_main).getClass();
    }

    private static void click(MainActivity activity, View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void explicitIntentShowsDashboardsThenEachBottomButtonItsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(DashboardsFragment.class, pageShown(activity));

        click(activity, activity.binding.bottomNavBar.ivBluetooth);
        assertEquals(ConnectionFragment.class, pageShown(activity));
        click(activity, activity.binding.bottomNavBar.ivSettings);
        assertEquals(SettingsFragment.class, pageShown(activity));
        click(activity, activity.binding.bottomNavBar.ivTrips);
        assertEquals(TripHistoryFragment.class, pageShown(activity));
        click(activity, activity.binding.bottomNavBar.ivMenu);
        assertEquals(NavigationFragment.class, pageShown(activity));
        click(activity, activity.binding.bottomNavBar.ivDashboard);
        assertEquals(DashboardsFragment.class, pageShown(activity));
    }
}

/*
 * Drives MainActivity under Robolectric and checks several things: which fragment fills
 * R.id.fragment_main, what a dashboard tap stores and starts, how a failed gallery read and the
 * landscape row behave, and the permission request and night-mode switch. Each test builds the
 * activity with setup(). It then idles the main looper so fragment transactions and posted work
 * have run before anything is read. The static FirebaseDatabase instance is cleared after every
 * test, so each test begins with a new one.
 */
package com.ax.fancydashboard.speedometer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import prefs.AppPreferences;

import com.google.firebase.database.FirebaseDatabase;

import com.ax.fancydashboard.speedometer.R;

import ui.dashboard.ConnectionFragment;
import ui.dashboard.DashboardsFragment;
import ui.dashboard.NavigationFragment;
import screens.ContentFragment;
import ui.dashboard.TripHistoryFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Idles the main looper first so a pending fragment replacement has committed; without that,
     * the container could still hold the previous page. Returns the class of the fragment now in
     * the main container.
     */
    private static Class<?> pageShown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_main).getClass();
    }

    /**
     * Clicks, then idles the main looper so the replacement posted by the click runs before
     * pageShown reads the container.
     */
    private static void click(MainActivity activity, View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clears the static instance field by reflection, so the next test's FirebaseDatabase calls
     * create a new instance.
     */
    @After
    public void freshDatabase() {
        ReflectionHelpers.setStaticField(FirebaseDatabase.class, "instance", null);
    }

    @Test
    public void explicitIntentShowsDashboardsThenEachBottomButtonItsPage() {
        // An explicit intent naming MainActivity must still open on the dashboards page. After
        // that, each bottom-bar button switches to its own page, and the last tap returns to
        // dashboards.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(DashboardsFragment.class, pageShown(activity));

        click(activity, activity.binding.bottomNavBar.ivBluetooth);
        assertEquals(ConnectionFragment.class, pageShown(activity));
        click(activity, activity.binding.bottomNavBar.ivSettings);
        assertEquals(ContentFragment.class, pageShown(activity));
        click(activity, activity.binding.bottomNavBar.ivTrips);
        assertEquals(TripHistoryFragment.class, pageShown(activity));
        click(activity, activity.binding.bottomNavBar.ivMenu);
        assertEquals(NavigationFragment.class, pageShown(activity));
        click(activity, activity.binding.bottomNavBar.ivDashboard);
        assertEquals(DashboardsFragment.class, pageShown(activity));
    }

    // Applying a free dashboard on the first page stores it and opens source selection
    @Test
    public void applyOnTheDashboardsPageOpensSourceSelection() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs main-looper tasks due within the next second, so the dashboards page has its data
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = ((DashboardsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_main)).binding.recyclerView;
        // A RecyclerView creates view holders only once it is laid out. Measuring and laying it
        // out at 1080 by 8000 px makes position 0 exist; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 8000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_dashboard_item).performClick();
        // The item click shows a dialog, and its price button applies the dashboard.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_price).performClick();

        // The first card must be stored under "DashboardID" as "1", and the next activity started
        // must be SourceSelectionActivity.
        assertEquals("1", AppPreferences.getInstance().preferences.getString("DashboardID", null));
        assertEquals(SourceSelectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // A denied gallery read closes the loading dialog over the dashboards page
    @Test
    public void deniedGalleryReadClosesTheLoadingDialog() {
        // The denial is set before the activity is built, so the dashboards page's first gallery
        // read fails.
        FirebaseDatabase.denyReadForTest("Gallery");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DashboardsFragment page = (DashboardsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_main);
        // The loading dialog shows as soon as setup returns. After a second of looper time the
        // failed read must have dismissed it, so the fragment is no longer added.
        assertTrue(page.loadingDialog.getDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(page.loadingDialog.isAdded());
    }

    // In landscape the dashboards page is one horizontal row of cards; dragged back to its start, the first card rests in the middle
    @Test
    @Config(qualifiers = "w891dp-h411dp-land")
    public void landscapeDashboardsRowStopsWithTheFirstCardInTheMiddle() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = ((DashboardsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_main)).binding.recyclerView;
        // Scrolls back by a whole list width, enough to reach the start of the row from wherever
        // it rests.
        list.scrollBy(-list.getWidth(), 0);

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The first card's centre must lie within 1 px of half the list's width.
        assertEquals(list.getWidth() / 2f, (first.getLeft() + first.getRight()) / 2f, 1f);
    }

    // On start it asks for the notification permission; the switch turns night mode on and off
    @Test
    public void asksForNotificationsAndSwitchesDayNight() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first permission in the most recent request must be POST_NOTIFICATIONS.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Each switch change is followed by an idle, so the night-mode change and the
        // configuration update it causes are applied before the delegate and resources are read.
        activity.binding.uiSwitcher.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, activity.getDelegate().getLocalNightMode());
        // The uiMode night bits must equal UI_MODE_NIGHT_YES, so the resources follow the local
        // mode and not only the delegate.
        assertTrue((activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
        activity.binding.uiSwitcher.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, activity.getDelegate().getLocalNightMode());
    }
}

/*
 * Checks the home screen's navigation: the go title, the trips, settings and upgrade tiles, the
 * drawer cards, the exit dialog and how fine location permission is asked for. launch grants the
 * permission first, so resume starts nothing and each click can then be checked through the
 * application's record of started activities. Tests about the permission request skip launch and
 * read the shadow activity's last permission request, comparing request objects to tell whether a
 * new request was made.
 */
package com.ax.fancydashboard.speedometer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.ax.fancydashboard.speedometer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import prefs.AppPreferences;
import prefs.PrefKeys;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    // Home as the app opens it with location granted; the first resume opens nothing
    private HomeActivity launch() {
        // Granted before the activity is built, so its first resume already sees the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // An activity started here would be mistaken for one a click opened, so none may be
        // pending.
        assertNull(nextStarted());
        return home;
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private String clickAndGetStarted(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // When the click starts nothing, nextStarted is null and this line throws, failing the
        // test.
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void goWithPermissionOpensDashboards() {
        HomeActivity home = launch();
        assertEquals(DashboardsActivity.class.getName(), clickAndGetStarted(home.binding.tvAppTitle));
    }

    @Test
    public void goWithoutPermissionRequestsIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the grant, the first resume already requests the permission; that request is
        // kept for comparison and the started activities so far are cleared.
        ShadowActivity.PermissionsRequest onResume = shadowOf(home).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        home.binding.tvAppTitle.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest onGo = shadowOf(home).getLastRequestedPermission();
        // A different request object shows that the click asked again, instead of the resume's
        // request still being the last one.
        assertNotSame(onResume, onGo);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, onGo.requestedPermissions[0]);
        assertNull(nextStarted());
    }

    // Location denied for good: the app's settings page opens, and coming back from it asks no more
    @Test
    public void deniedForGoodOpensSettingsAndTheReturnAsksNoMore() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // Answers the resume's own request with a denial.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        // The denial opens the app's details page in system Settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());

        // Coming back from Settings runs restart, start and resume; the last request must still be
        // the original object, so no new one was made.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(asked, shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void tripsSettingsAndUpgradeOpenTheirScreens() {
        HomeActivity home = launch();
        assertEquals(TripsActivity.class.getName(), clickAndGetStarted(home.binding.layoutTop));

        home.binding.layoutBottom.performClick();
        Intent settings = nextStarted();
        // Checked without idling; the extra names Home as the screen Settings was opened from.
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("Home", settings.getStringExtra("activity"));

        assertEquals(PremiumActivity.class.getName(), clickAndGetStarted(home.binding.layoutNav));
    }

    @Test
    public void premiumUserSeesNoUpgrade() {
        // Set before launch, so the screen is built as for a premium user.
        AppPreferences.getInstance().putBoolean(PrefKeys.PREMIUM_KEY, true);
        HomeActivity home = launch();
        assertEquals(View.GONE, home.binding.layoutNav.getVisibility());
    }

    @Test
    public void backShowsExitDialogAndNoClosesIt() {
        HomeActivity home = launch();
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back does not finish Home; it shows exitDialog.
        assertTrue(home.exitDialog.isShowing());

        home.exitDialog.findViewById(R.id.dialog_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.exitDialog.isShowing());
        assertFalse(home.isFinishing());
    }

    // On a phone screen the exit dialog shows its three buttons with their words; Yes closes Home
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void exitDialogShowsItsButtonsAndYesClosesHome() {
        // The phone-sized qualifier fixes the screen width the buttons are laid out in; each
        // button must come out wider than its text so no label is cut off.
        HomeActivity home = launch();
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.dialog_rate_us, R.id.dialog_no, R.id.dialog_yes}) {
            TextView button = home.exitDialog.findViewById(id);
            assertTrue(button.getWidth() > button.getPaint().measureText(button.getText().toString()));
        }
        home.exitDialog.findViewById(R.id.dialog_yes).performClick();
        // Yes finishes Home directly, with no looper run needed.
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerAboutCardOpensAboutUs() {
        HomeActivity home = launch();
        // The menu fragment that Home puts into the drawer (the included copy is hidden)
        View menu = home.getSupportFragmentManager().findFragmentById(R.id.navigation_view).getView();
        // Looked up in the drawer fragment's own view, not in the hidden included copy.
        View about = menu.findViewById(R.id.card_about_us);
        assertEquals(AboutUsActivity.class.getName(), clickAndGetStarted(about));
    }

    // The drawer's Privacy card shows the ads consent form, naming the app's privacy policy
    @Test
    public void drawerPrivacyCardShowsConsentFormWithPrivacyPolicy() {
        HomeActivity home = launch();
        View menu = home.getSupportFragmentManager().findFragmentById(R.id.navigation_view).getView();
        menu.findViewById(R.id.card_privacy_policy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The consent form is the latest AlertDialog, and its message must contain the
        // privacy_policy_url string.
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertTrue(shadowOf(form).getMessage().toString().contains(home.getString(R.string.privacy_policy_url)));
    }
}

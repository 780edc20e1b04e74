/*
 * Checks the dashboard gallery screen: which items each tab lists from the database, the loading
 * dialog, applying a free item, the sign-in that a paid item starts, navigation and the offline
 * state. FirebaseDatabase here takes a test tree and denied paths, and a completed sign-in is
 * recorded directly through zbn; signOut clears both after every test. rows lays the RecyclerView
 * out in a tall frame so every position has a bound view holder, and tab switches tabs through the
 * radio buttons before reading them.
 */
package com.ax.fancydashboard.speedometer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ax.fancydashboard.speedometer.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.Status;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class DashboardsActivityTest {

    private DashboardsActivity open() {
        DashboardsActivity activity = Robolectric.buildActivity(DashboardsActivity.class).setup().get();
        // One looper second lets the gallery's database read finish before a test looks at the
        // list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    // Names shown by the list's rows, "ad" for an ad slot
    private static List<String> rows(DashboardsActivity activity) {
        RecyclerView list = activity.binding.recyclerView;
        // Measuring with no constraints and laying out 1080 by 8000 pixels gives room for every
        // row, so findViewHolderForAdapterPosition returns a holder for each position instead of
        // null for rows off screen.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 8000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView name = row.findViewById(R.id.tv_name);
            // An ad slot's row has no tv_name view, so it is recorded as "ad".
            names.add(name == null ? "ad" : name.getText().toString());
        }
        return names;
    }

    private static List<String> tab(DashboardsActivity activity, RadioButton radio) {
        radio.performClick();
        // Idles after the click so whatever the tab switch posted runs before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        return rows(activity);
    }

    @After
    public void signOut() {
        // Ends the sign-in recorded by eachTabListsItsItemsOfTheDatabase and drops the database
        // instance, so the next test gets a new one.
        zbn.zbc(RuntimeEnvironment.getApplication()).zbd();
        ReflectionHelpers.setStaticField(FirebaseDatabase.class, "instance", null);
    }

    @Test
    public void eachTabListsItsItemsOfTheDatabase() throws Exception {
        // The sample database with one user, who owns dashboard 8
        Context app = RuntimeEnvironment.getApplication();
        // The sample tree comes from the app's assets; a Users entry is added with id 1, an email
        // and the key 8 set to true.
        try (InputStream in = app.getAssets().open("firebase_database.json")) {
            JSONObject tree = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
            tree.put("Users", new JSONObject().put("1",
                    new JSONObject().put("email", "driver@example.com").put("8", true)));
            FirebaseDatabase.setTreeForTest(tree.toString());
        }
        // (the sign-in library's own record of a completed sign-in, cached across tests)
        zbn.zbc(app).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN,
                GoogleSignInAccount.fromAccount(new Account("driver@example.com", "com.google")));
        DashboardsActivity activity = Robolectric.buildActivity(DashboardsActivity.class).setup().get();
        // The loading dialog shows while the database is read, and closes once the data came
        assertTrue(activity.loadingDialog.getDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.loadingDialog.isAdded());
        // The default tab: the ad slot sits fourth, between Trip Meter and Tube Meter.
        assertEquals(Arrays.asList("Jaguar Dashboard", "Route Meter", "Trip Meter", "ad", "Tube Meter"), rows(activity));
        assertEquals(Arrays.asList("Classic Meter", "Neon Jaguar"), tab(activity, activity.binding.radioOption1));
        // Tapping the first option must not leave the second one checked as well.
        assertFalse(activity.binding.radioOption2.isChecked());
        assertEquals(Arrays.asList("Night Route"), tab(activity, activity.binding.radioOption4));
        // radioOption3 lists what the user owns, here Sport Tubes, while radioOption4 lists only
        // Night Route.
        assertEquals(Arrays.asList("Sport Tubes"), tab(activity, activity.binding.radioOption3));
    }

    // A denied read closes the loading dialog; leaving before the read lands stops the screen hearing it
    @Test
    public void deniedGalleryReadClosesTheLoadingDialog() {
        // Reads of the Gallery path fail; the dialog must still close once the failure arrives.
        FirebaseDatabase.denyReadForTest("Gallery");
        DashboardsActivity activity = Robolectric.buildActivity(DashboardsActivity.class).setup().get();
        assertTrue(activity.loadingDialog.getDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.loadingDialog.isAdded());
    }

    @Test
    public void leavingBeforeTheGalleryLoadsStopsItsUpdates() {
        ActivityController<DashboardsActivity> controller = Robolectric.buildActivity(DashboardsActivity.class).setup();
        // The screen is destroyed before the looper runs, so the database answer can only arrive
        // afterwards; freeItems must stay empty.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(controller.get().freeItems.isEmpty());
    }

    @Test
    public void applyingAFreeItemStoresItAndOpensSourceSelection() {
        DashboardsActivity activity = open();
        tab(activity, activity.binding.radioOption1);
        // "Neon Jaguar": category 1, id 7
        activity.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.layout_dashboard_item).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // btn_price in the item's dialog applies a free item at once, with no sign-in.
        dialog.findViewById(R.id.btn_price).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The item's category and id are stored as the dashboard choice, both as strings.
        assertEquals("1", AppPreferences.getInstance().preferences.getString("DashboardCategory", null));
        assertEquals("7", AppPreferences.getInstance().preferences.getString("DashboardID", null));
        assertEquals(SourceSelectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    // A paid item starts Google Sign-In; a cancelled sign-in stores nothing, a signed-in one the item's purchase id
    @Test
    public void paidItemSignsInAndStoresItsPurchaseId() {
        DashboardsActivity activity = open();
        // Looked up by name so the test does not depend on where Sport Tubes sits in the premium
        // tab.
        List<String> premium = tab(activity, activity.binding.radioOption4);
        int sportTubes = premium.indexOf("Sport Tubes");
        activity.binding.recyclerView.findViewHolderForAdapterPosition(sportTubes).itemView
                .findViewById(R.id.layout_dashboard_item).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_price).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10001, signIn.requestCode);
        assertEquals(SignInHubActivity.class.getName(), signIn.intent.getComponent().getClassName());

        // A cancelled result with no data must store nothing and show the failure toast.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertNull(AppPreferences.getInstance().preferences.getString("Purchase_id", null));
        assertEquals("Sign-in failed. please try again", ShadowToast.getTextOfLatestToast());

        // A successful result carries the signed-in account and a success status; it answers the
        // same sign-in intent again, and the stored purchase id is the one for Sport Tubes.
        Intent signedIn = new Intent()
                .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(new Account("driver@example.com", "com.google")))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, signedIn);
        assertEquals("dashboard_sport_tubes", AppPreferences.getInstance().preferences.getString("Purchase_id", null));
    }

    // Skip opens source selection; Back closes the gallery
    @Test
    public void skipOpensSourceSelectionAndBackCloses() {
        DashboardsActivity activity = open();
        // The title view acts as Skip.
        activity.binding.title.performClick();
        assertEquals(SourceSelectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // Online, an empty tab (My Dashboards, nothing bought) says nothing about the internet
    @Test
    public void emptyTabOnlineShowsNoOfflineMessage() {
        DashboardsActivity activity = open();
        // With nothing bought, My Dashboards lists nothing and the subtitle stays empty rather
        // than showing the offline text.
        assertEquals(Arrays.asList(), tab(activity, activity.binding.radioOption3));
        assertEquals("", activity.binding.subtitle.getText().toString());
    }

    @Test
    public void offlineShowsTheBuiltInEntry() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network info the device counts as offline before the activity is created.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DashboardsActivity activity = open();

        // Offline, the loading dialog is never created.
        assertNull(activity.loadingDialog);
        // Only the built-in Jaguar Dashboard is listed and the other tabs are empty, with the
        // subtitle saying why.
        assertEquals(Arrays.asList("Jaguar Dashboard"), rows(activity));
        assertEquals(Arrays.asList(), tab(activity, activity.binding.radioOption1));
        assertEquals(View.VISIBLE, activity.binding.subtitle.getVisibility());
        assertEquals(app.getString(R.string.internet_not_available), activity.binding.subtitle.getText().toString());
    }
}

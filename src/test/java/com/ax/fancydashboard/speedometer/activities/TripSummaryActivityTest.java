/*
 * Robolectric tests of TripSummaryActivity. Each test starts with the static database cleared,
 * saves trips through the helpers in TripsActivityTest, and launches the activity. It then checks
 * either the values the activity's binding shows or the rating dialog that appears on the first
 * launch.
 */
package com.ax.fancydashboard.speedometer.activities;

import static com.ax.fancydashboard.speedometer.activities.TripsActivityTest.await;
import static com.ax.fancydashboard.speedometer.activities.TripsActivityTest.save;
import static com.ax.fancydashboard.speedometer.activities.TripsActivityTest.trip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.roomDB.TripsDatabase;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import trip.TripData;

@RunWith(RobolectricTestRunner.class)
public class TripSummaryActivityTest {

    /**
     * Receives every list that the repository's allTrips LiveData emits; save waits on the last
     * entry.
     */
    private final List<List<TripData>> stored = new ArrayList<>();

    @Before
    public void freshDatabase() {
        // Static fields outlive a single test in the same Robolectric sandbox, so the field is
        // cleared to keep an earlier test's database out of this one.
        TripsDatabase.instance = null;
    }

    @Test
    public void showsTheLastSavedTripsValues() {
        save(stored, trip("1", "12.5 km", "80", "60"), trip("2", "3.0 km", "50", "40"));
        TripSummaryActivity activity = Robolectric.buildActivity(TripSummaryActivity.class).setup().get();
        // The fields fill in asynchronously, so the test idles until the first one has text before
        // reading any of them.
        await(() -> activity.binding.tvValue1.getText().length() > 0);

        // Both trips are saved, yet every field shows the second one ("3.0 km", "50", "40"), and
        // tvValue4 matches that trip's date "2" and year "2024".
        assertEquals("3.0 km", activity.binding.tvValue1.getText().toString());
        assertEquals("50", activity.binding.tvMaxSpeed.getText().toString());
        assertEquals("40", activity.binding.tvValue3.getText().toString());
        assertEquals("2/2024", activity.binding.tvValue4.getText().toString());
        assertEquals("00:30:00", activity.binding.tvValue5.getText().toString());
    }

    @Test
    public void firstVisitAsksForARatingAndALowOneIsThanked() {
        save(stored, trip("1", "12.5 km", "80", "60"));
        Robolectric.buildActivity(TripSummaryActivity.class).setup();
        // The dialog is already showing after setup, so it is the latest dialog without any
        // idling.
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());

        ((MaterialRatingBar) rating.findViewById(R.id.imgRating)).setRating(2);
        // Idling lets whatever the rating change posted to the main looper run before the toast
        // and the dialog state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(rating.isShowing());

        // reset clears the recorded dialogs, so a null latest dialog afterwards means the second
        // launch showed none.
        ShadowDialog.reset();
        Robolectric.buildActivity(TripSummaryActivity.class).setup();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}

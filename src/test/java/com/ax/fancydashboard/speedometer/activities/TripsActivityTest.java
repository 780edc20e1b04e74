/*
 * Robolectric tests of TripsActivity's trip list, plus static helpers that TripSummaryActivityTest
 * also imports. A test saves trips through TripRepository and waits with await until allTrips
 * reports them. It then opens the activity, waits for the adapter to fill, and lays the
 * RecyclerView out by hand so that rows exist to read or swipe. The database is checked through
 * the same stored list that save's observer keeps appending to, so emissions after a delete land
 * there too.
 */
package com.ax.fancydashboard.speedometer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.roomDB.TripsDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import trip.TripData;
import tripdata.TripRepository;

@RunWith(RobolectricTestRunner.class)
public class TripsActivityTest {

    private final List<List<TripData>> stored = new ArrayList<>();

    @Before
    public void freshDatabase() {
        TripsDatabase.instance = null;
    }

    // Saves trips as the dashboard does and waits until Room holds them
    static TripRepository save(List<List<TripData>> stored, TripData... trips) {
        TripRepository repository = new TripRepository(RuntimeEnvironment.getApplication());
        // observeForever needs no lifecycle owner and stays attached for the rest of the test, so
        // later emissions, including those after the activity deletes a trip, are also appended to
        // stored.
        repository.allTrips.observeForever(stored::add);
        for (TripData trip : trips) repository.insert(trip);
        // Ends only when the latest emission has exactly as many rows as trips were passed. When
        // inserting two, an emission with one row keeps waiting. With no trips, the first
        // emission, an empty list, ends the wait.
        await(() -> !stored.isEmpty() && stored.get(stored.size() - 1).size() == trips.length);
        return repository;
    }

    /**
     * Only the date, distance, max speed and speed limit vary; the rest is fixed. A date of "1"
     * therefore shows in a row as "1 May 2024  10:00 AM".
     */
    static TripData trip(String date, String distance, String maxSpeed, String speedLimit) {
        TripData trip = new TripData();
        trip.setDate(date);
        trip.setMonth("May");
        trip.setYear("2024");
        trip.setStartTime("10:00 AM");
        trip.setEndTime("10:30 AM");
        trip.setDistance(distance);
        trip.setDuration("00:30:00");
        trip.setAvgSpeed("40 km/h");
        trip.setMaxSpeed(maxSpeed);
        trip.setSpeedLimit(speedLimit);
        return trip;
    }

    /** Idles the main looper while Room's executors run, until the condition holds. */
    static void await(BooleanSupplier condition) {
        // Gives up after ten seconds with an AssertionError instead of hanging the test.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("condition never held");
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives other threads time to deliver their results between idles.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    private static TripsActivity open() {
        return Robolectric.buildActivity(TripsActivity.class).setup().get();
    }

    /**
     * RecyclerView creates its child rows during layout, so the list is measured and laid out at
     * 480 by 800 pixels first. position is a child index, which matches the adapter position only
     * while every row fits in that box.
     */
    private static String rowDate(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_trip_date)).getText().toString();
    }

    @Test
    public void listsBothSavedTrips() {
        save(stored, trip("1", "12.5 km", "80", "60"), trip("2", "3.0 km", "50", "40"));
        TripsActivity activity = open();
        RecyclerView list = activity.binding.list;
        await(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("1 May 2024  10:00 AM", rowDate(list, 0));
        assertEquals("2 May 2024  10:00 AM", rowDate(list, 1));
        // title stays GONE while there are trips; withNoTripsTheEmptyViewShows expects it VISIBLE.
        assertEquals(View.GONE, activity.binding.title.getVisibility());
    }

    @Test
    public void swipingATripAndConfirmingDeletesItFromListAndDatabase() {
        save(stored, trip("1", "12.5 km", "80", "60"), trip("2", "3.0 km", "50", "40"));
        TripsActivity activity = open();
        RecyclerView list = activity.binding.list;
        await(() -> list.getAdapter().getItemCount() == 2);
        // Called only for its layout pass, so that child 0 exists to be swiped.
        rowDate(list, 0);

        swipeRight(list, list.getChildAt(0));
        // The swipe alone does not delete: the confirmation dialog held in loadingDialog must be
        // showing first.
        assertTrue(activity.loadingDialog.isShowing());
        activity.loadingDialog.findViewById(R.id.tv_confirm_connect).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The adapter drops the row by the time the main looper has idled, leaving trip 2 at child
        // 0. The database change reaches stored later, hence the await.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("2 May 2024  10:00 AM", rowDate(list, 0));
        await(() -> stored.get(stored.size() - 1).size() == 1);
        assertEquals("2", stored.get(stored.size() - 1).get(0).getDate());
    }

    @Test
    public void withNoTripsTheEmptyViewShows() {
        save(stored);
        TripsActivity activity = open();
        // The empty view's visibility changes asynchronously, so the test waits for it instead of
        // checking straight after setup.
        await(() -> activity.binding.title.getVisibility() == View.VISIBLE);
        assertEquals(0, activity.binding.list.getAdapter().getItemCount());
    }

    // A finger drags the row across the list; ItemTouchHelper decides it is a swipe
    private static void swipeRight(RecyclerView list, View row) {
        // All events share the down time t. Ten moves 16 ms apart step x by 46 px, from 10 to 470,
        // and the up at t+176 ends at 470: a 460 px drag across the 480 px-wide list laid out by
        // rowDate.
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 10 + i * 46, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, 470, y, 0));
        // Two seconds of main-looper time let ItemTouchHelper's swipe animation end and its
        // callback run before the caller checks the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}

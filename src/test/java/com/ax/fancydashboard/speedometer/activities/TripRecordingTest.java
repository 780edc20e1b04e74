/*
 * Runs trips end to end on the dashboard meters in landscape. A GPS trip starts from a meter's
 * trip button, positions are fed through the shadow location manager, and the tests check gauges,
 * stored trips, limit tones, the release of players and listeners, and the end-trip prompts. setUp
 * resets process-wide singletons so each test gets its own application, location manager and trips
 * database, and it stores a 50 km/h limit. open replaces the dashboard host, and startTripOn taps
 * a meter's trip button. Saved trips are observed from TripRepository.allTrips into seen and
 * polled with awaitTrips.
 */
package com.ax.fancydashboard.speedometer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;
import com.ax.fancydashboard.speedometer.roomDB.TripsDatabase;

import androidx.fragment.app.Fragment;

import com.github.anastr.speedviewlib.Gauge;

import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dashboard.DashboardFragment2;
import app.dashboard.TripMeterFragment;
import prefs.AppPreferences;
import trip.TripData;
import tripdata.TripRepository;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class TripRecordingTest {

    /**
     * Each row holds a dashboard category, an id and the tag its meter fragment is shown under;
     * category 4 uses id 2.
     */
    private static final String[][] METERS = {{"1", "1", "JaguarDBFragment"}, {"2", "2", "MeterType2Fragment"},
            {"4", "2", "MeterType4Fragment"}, {"5", "5", "MeterType5Fragment"}, {"6", "6", "MeterType6Fragment"}};
    /**
     * Every media player created, in order, recorded by the create listener set in setUp. Tests
     * clear it just before the step whose players they count.
     */
    private final List<ShadowMediaPlayer> played = new ArrayList<>();
    /**
     * Every list allTrips has emitted, newest last.
     */
    private final List<List<TripData>> seen = new ArrayList<>();
    private Application app;
    private ShadowLocationManager gps;
    private ActivityController<MainDashboardActivity> host;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> played.add(shadow));
        // Each player reports 100 ms and prepares at once, so tones finish within the time the
        // tests idle.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        app = RuntimeEnvironment.getApplication();
        // The view-model factory keeps the first application it saw (one per process on a device);
        // each test has its own application and location manager
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // and its own trips database, so a save still pending from the last test lands elsewhere
        TripsDatabase.instance = null;
        gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // Meter 4 is the default, and "50" under "SpeedLiimit" is the limit the tone tests measure
        // against.
        AppPreferences.getInstance().preferences.edit().putString("DashboardCategory", "4")
                .putString("DashboardID", "2").putString("SpeedLiimit", "50").commit();
    }

    // Closing the host clears its view model, which stops its GPS updates
    @After
    public void close() {
        if (host != null) host.pause().stop().destroy();
    }

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // Opens meter 4 and taps its trip button
    private TripMeterFragment startTrip(boolean gpsOn) {
        // Sets the provider before the host is built, then opens meter 4.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        return (TripMeterFragment) startTripOn("4", "2", "MeterType4Fragment");
    }

    // Opens the meter of this category and id, shown under this tag, and taps its trip button
    private Fragment startTripOn(String category, String id, String tag) {
        open(category, id);
        // Five seconds let the meter load before its trip button is tapped; the one second after
        // the tap lets the trip start.
        idle(5);
        Fragment f = host.get().getSupportFragmentManager().findFragmentByTag(tag);
        f.requireView().findViewById(R.id.iv_start_end_trip).performClick();
        idle(1);
        return f;
    }

    // Opens the meter of this category and id in a new host
    private void open(String category, String id) {
        // The old host is closed first, so only one meter is live at a time.
        if (host != null) host.pause().stop().destroy();
        // commit() stores the choice before the new host is built.
        AppPreferences.getInstance().preferences.edit().putString("DashboardCategory", category)
                .putString("DashboardID", id).commit();
        host = Robolectric.buildActivity(MainDashboardActivity.class).setup();
    }

    // A GPS fix from the host's location manager
    private void fix(double lat, float metresPerSecond) {
        // The position is delivered, then a second of looper time lets the meter update.
        gps.simulateLocation(loc(lat, metresPerSecond));
        idle(1);
    }

    private Location loc(double lat, float metresPerSecond) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        // Longitude stays fixed, and the tests step the latitude by 0.001°, about 111 m due north
        // each time.
        l.setLongitude(13.0);
        l.setSpeed(metresPerSecond);
        // One-metre accuracy and current wall-clock and elapsed-realtime stamps.
        l.setAccuracy(1f);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    // Three fixes drive the gauge and the distance; stop + Yes saves the trip and opens the summary
    @Test
    public void tripFedThreeFixesIsShownSavedAndSummarised() throws Exception {
        TripMeterFragment f = startTrip(true);
        assertTrue(AppPreferences.getInstance().preferences.getBoolean("trip_started", false));
        fix(52.000, 10f);
        fix(52.001, 20f);
        fix(52.002, 30f);
        // 30 m/s is 108 km/h; three fixes 111 m apart make 0.2 km
        assertEquals(108f, f.binding.pointerSpeedMeter.getSpeed(), 0.5f);
        assertEquals("0.2", f.binding.tvDistance.getText().toString());

        // Starts observing stored trips before the trip ends; awaitTrips(-1) returns the latest
        // list, whose size is the count before this trip.
        new TripRepository(app).allTrips.observeForever(seen::add);
        int before = awaitTrips(-1).size();
        // Cancel keeps the trip running
        f.binding.ivStartEndTrip.performClick();
        idle(1);
        ((TextView) f.endTripDialog.findViewById(R.id.tv_cancel)).performClick();
        idle(1);
        // After Cancel the dialog must be closed and trip_started still true.
        assertTrue(!f.endTripDialog.isShowing() && AppPreferences.getInstance().preferences.getBoolean("trip_started", false));
        f.binding.ivStartEndTrip.performClick();
        idle(1);
        ((TextView) f.endTripDialog.findViewById(R.id.tv_confirm_connect)).performClick();
        idle(2);
        Intent next = shadowOf(app).getNextStartedActivity();
        // Confirm must open the summary. The saved trip reaches the list later, so awaitTrips
        // waits until it has grown by one.
        assertEquals(TripSummaryActivity.class.getName(), next.getComponent().getClassName());

        List<TripData> trips = awaitTrips(before + 1);
        // The new trip is appended, so it sits at index before.
        TripData t = trips.get(before);
        assertEquals("0.2 km", t.getDistance());
        assertEquals("108.0 km/h", t.getMaxSpeed());
        // 72 km/h equals (36 + 72 + 108) / 3, the mean of the three speeds fed.
        assertEquals("72.0 km/h", t.getAvgSpeed());
        // The stored limit text must have two spaces before the unit.
        assertEquals("50  km/h", t.getSpeedLimit());
        assertTrue(t.getStartTime() != null && t.getEndTime() != null && t.getDuration().endsWith("min"));
        assertTrue(t.getDate() != null && t.getMonth() != null && t.getYear() != null);
    }

    // Crossing the limit and staying over it plays the over-limit tone once
    @Test
    public void crossingTheLimitPlaysOverLimitToneOnce() {
        TripMeterFragment f = startTrip(true);
        fix(52.000, 5f);
        // Cleared after the 18 km/h position, which is under the limit, so only players created by
        // the crossing are counted.
        played.clear();
        fix(52.001, 20f);
        // 20 m/s is 72 km/h and 21 m/s is 75.6 km/h, both over 50; the second position must not
        // play the tone again.
        fix(52.002, 21f);
        // 25 seconds leave time for any repeat, and for the 100 ms tone to finish and be released.
        idle(25);
        // Over the limit the near-limit loop is silent, so the one player made is the over-limit tone
        assertEquals(1, played.size());
        // played through, then released
        assertEquals(ShadowMediaPlayer.State.END, played.get(0).getState());
    }

    // On every meter the near-limit and the over-limit tone's players are released once played
    @Test
    public void speedLimitTonesAreReleasedOnceTheyHavePlayed() {
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        for (String[] m : METERS) {
            startTripOn(m[0], m[1], m[2]);
            // Cleared after the meter opened, so its start-up sound is not counted.
            played.clear();
            // 45 km/h against 50: the near-limit tone at once and after 10 s; then 72 km/h: the over-limit tone
            fix(52.000, 12.5f);
            // Twelve seconds cover the 10 s repeat; then 20 m/s, 72 km/h, crosses the limit.
            idle(12);
            fix(52.001, 20f);
            idle(2);
            // At least two near-limit plays and one over-limit play are needed, and each player
            // must have reached END.
            assertTrue(m[2], played.size() >= 3);
            for (ShadowMediaPlayer p : played) {
                assertEquals(m[2], ShadowMediaPlayer.State.END, p.getState());
            }
        }
    }

    // Within 10 of the limit the near-limit tone repeats every 10 s, and stops once the trip ends
    @Test
    public void nearLimitToneRepeatsUntilTheTripEnds() {
        TripMeterFragment f = startTrip(true);
        played.clear();
        fix(52.000, 12.5f);
        idle(25);
        // 45 km/h against 50: played at once, after 10 s and after 20 s
        assertEquals(3, played.size());
        f.binding.ivStartEndTrip.performClick();
        idle(1);
        ((TextView) f.endTripDialog.findViewById(R.id.tv_confirm_connect)).performClick();
        idle(2);
        // the saved trip closes the meter (as the system then does)
        assertTrue(host.get().isFinishing());
        // Destroys the finished host and drops it, so close() does not destroy it a second time.
        host.pause().stop().destroy();
        host = null;
        played.clear();
        // Another 25 seconds with no host: a near-limit loop still running would create players
        // here.
        idle(25);
        assertEquals(0, played.size());
    }

    // Yes in the Back prompt saves the trip on every meter, and so does the slide menu's end-trip prompt
    @Test
    public void backPromptAndSlideMenuSaveTheTrip() throws Exception {
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        new TripRepository(app).allTrips.observeForever(seen::add);
        // The count before the first save; each meter's saved trip raises it by one.
        int saved = awaitTrips(-1).size();
        for (String[] m : METERS) {
            Fragment meter = startTripOn(m[0], m[1], m[2]);
            fix(52.000, 10f);
            // 10 m/s is 36 km/h on the meter's speed gauge
            assertTrue(m[2], speedsShown(meter.requireView()).contains(36f));
            // a built-in style downloads nothing, so "Loading..." is not shown
            View loading = meter.requireView().findViewById(R.id.black_frame);
            assertTrue(m[2] + " loading", loading == null || loading.getVisibility() == View.GONE);
            // Back during a trip shows the end-trip prompt; Yes saves the trip and opens the
            // summary.
            host.get().onBackPressed();
            endTrip(host.get(), TripSummaryActivity.class);
            awaitTrips(++saved);
        }
        for (String[] m : METERS) {
            startTripOn(m[0], m[1], m[2]);
            fix(52.000, 10f);
            // Checking the menu's settings entry during a trip shows the same prompt.
            host.get().binding.settingsRadioButton.setChecked(true);
            // (the menu's settings entry: the trip is saved on the way to Settings)
            endTrip(host.get(), SettingsActivity.class);
            // The newest trip is last, at index saved - 1.
            TripData trip = awaitTrips(++saved).get(saved - 1);
            assertEquals(m[2], "36.0 km/h", trip.getMaxSpeed());
            // no distance unit chosen: the distance is saved in km
            assertTrue(m[2], trip.getDistance().endsWith(" km"));
        }
    }

    // Meter 6 shows the GPS speed as its current speed and the trip's top speed as its maximum, in both orientations
    @Test
    public void meter6ShowsCurrentAndMaximumSpeed() {
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        for (String orientation : new String[] {"land", "port"}) {
            // Sets the orientation before startTripOn builds the next host, so each layout is
            // checked.
            RuntimeEnvironment.setQualifiers(orientation);
            DashboardFragment2 f = (DashboardFragment2) startTripOn("6", "6", "MeterType6Fragment");
            // 25 m/s is 90 km/h, then 12.5 m/s is 45 km/h. The current speed follows the last
            // position, while the maximum keeps 90.
            fix(52.000, 25f);
            fix(52.001, 12.5f);
            assertEquals(orientation, "45.0", f.binding.tvCurrentSpeed.getText().toString());
            fix(52.002, 20f);
            // 20 m/s is 72 km/h, still under 90, so the maximum must stay "90.0".
            assertEquals(orientation, "72.0", f.binding.tvCurrentSpeed.getText().toString());
            assertEquals(orientation, "90.0", f.binding.tvMaxSpeed.getText().toString());
        }
    }

    // A dashboard created while the stored flag says a trip runs (here: recreated mid-trip) shows
    // none running, and a trip started on it is saved with its values
    @Test
    public void recreatedDashboardRunsNoStaleTrip() throws Exception {
        new TripRepository(app).allTrips.observeForever(seen::add);
        int saved = awaitTrips(-1).size();
        startTrip(true);
        // Recreates the host while trip_started is true; five seconds let the new meter load.
        host.recreate();
        idle(5);
        // The recreated dashboard must have cleared the stored flag.
        assertTrue(!AppPreferences.getInstance().preferences.getBoolean("trip_started", false));
        TripMeterFragment f = (TripMeterFragment) host.get().getSupportFragmentManager().findFragmentByTag("MeterType4Fragment");
        f.binding.ivStartEndTrip.performClick();
        idle(1);
        fix(52.000, 10f);
        host.get().onBackPressed();
        endTrip(host.get(), TripSummaryActivity.class);
        // The trip started after recreation must be saved with the 36 km/h of its one position.
        assertEquals("36.0 km/h", awaitTrips(saved + 1).get(saved).getMaxSpeed());
    }

    // Settings' sound and sweep switches reach every meter: off, it opens with no start-up sound
    // and no sweep; on (the default), with both
    @Test
    public void soundAndSweepSwitchesReachTheMeters() throws Exception {
        // One settings screen stays open; its icons write the sound and sweep preferences that the
        // meters opened later read.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        for (boolean on : new boolean[] {false, true}) {
            // each tap flips its switch
            settings.binding.leadingIconA.performClick();
            settings.binding.leadingIconB.performClick();
            // Category and id pairs; 1/7 and 2/3 are meters not in METERS.
            for (String[] m : new String[][] {{"1", "1"}, {"1", "7"}, {"2", "3"}, {"5", "5"}, {"6", "6"}}) {
                played.clear();
                open(m[0], m[1]);
                // the highest speed a gauge shows while the meter opens (its style loads with Glide's threads)
                float top = 0;
                // 80 rounds of 100 ms looper time, eight seconds in all, with 20 ms real sleeps so
                // Glide's threads can deliver the style.
                for (int i = 0; i < 80; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(20);
                    for (float speed : speedsShown(host.get().findViewById(R.id.fragment_container))) top = Math.max(top, speed);
                }
                // No position is fed, so any gauge speed above zero comes from the sweep.
                assertEquals(m[0] + "/" + m[1] + " sweep", on, top > 0);
                // A player that left IDLE was prepared or started, which counts as the start-up
                // sound having played.
                assertEquals(m[0] + "/" + m[1] + " sound", on, played.stream().anyMatch(p -> p.getState() != ShadowMediaPlayer.State.IDLE));
            }
        }
    }

    // A meter closed mid-trip holds nothing: its start-up sound's player is released once played,
    // its compass listener stops on pause, its battery receiver and trip timer at the close
    @Test
    public void closedMeterHoldsNothing() {
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        for (String[] m : METERS) {
            played.clear();
            Fragment meter = startTripOn(m[0], m[1], m[2]);
            // Players that finished must already have been released, so none may be left in
            // PLAYBACK_COMPLETED.
            assertTrue(m[2] + " sound", played.stream().noneMatch(p -> p.getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED));
            host.pause();
            // Only meters that are SensorEventListeners are checked; after pause none may still be
            // registered.
            assertFalse(m[2] + " compass", meter instanceof SensorEventListener && shadowOf(sensors).hasListener((SensorEventListener) meter));
            host.stop().destroy();
            host = null;
            // After destroy, no receiver for ACTION_BATTERY_CHANGED may remain.
            assertTrue(m[2] + " battery", shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED)));
            idle(25);
            // After 25 seconds the main looper must have no scheduled task left, so no trip timer
            // keeps repeating.
            assertEquals(m[2] + " timer", Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        }
    }

    // A trip started again on meter 2 after a pause hands the map the last fix once more; the car
    // marker keeps its heading north (360 as the map counts it) on that point
    @Test
    public void repeatedPointKeepsTheCarsHeading() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MeterType2Fragment f = (MeterType2Fragment) startTripOn("2", "2", "MeterType2Fragment");
        // Four positions stepping north along one longitude give the car a heading of north.
        fix(52.000, 10f);
        fix(52.001, 10f);
        fix(52.002, 10f);
        fix(52.003, 10f);
        // Pausing and resuming, then starting the trip again, hands the map the last position a
        // second time. That repeated point must leave the marker at 360.
        host.pause().resume();
        f.requireView().findViewById(R.id.iv_start_end_trip).performClick();
        idle(1);
        assertEquals(360f, f.carMarker.getRotation(), 0.01f);
    }

    // The speeds the gauges under this view show
    private static List<Float> speedsShown(View v) {
        // Depth first: a Gauge's own speed, then every child's, so nested gauges are all
        // collected.
        List<Float> speeds = new ArrayList<>();
        if (v instanceof Gauge) speeds.add(((Gauge) v).getSpeed());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) speeds.addAll(speedsShown(((ViewGroup) v).getChildAt(i)));
        }
        return speeds;
    }

    // Yes in the dashboard's end-trip prompt, which goes on to the given screen
    private void endTrip(MainDashboardActivity a, Class<?> nextScreen) {
        // Confirms in the host's end-trip dialog; two seconds let the save and the start of the
        // next screen run.
        a.tripEndDialog.findViewById(R.id.tv_confirm_connect).performClick();
        idle(2);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(nextScreen.getName(), next.getComponent().getClassName());
    }

    // With GPS off the trip button shows the dialog that offers location settings and no trip starts
    @Test
    public void tripWithGpsOffShowsTheDialog() {
        // GPS is off before meter 4 opens and its trip button is tapped.
        startTrip(false);
        android.app.Dialog d = ShadowAlertDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        assertTrue(!AppPreferences.getInstance().preferences.getBoolean("trip_started", false));
    }

    // The stored trips once there are {@code size} of them (any list for -1)
    private List<TripData> awaitTrips(int size) throws InterruptedException {
        // Waits up to 10 seconds of real time, idling the main looper so LiveData deliveries reach
        // seen. Returns the latest list once its size matches, or the latest list of any size for
        // -1.
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!seen.isEmpty() && (size < 0 || seen.get(seen.size() - 1).size() == size)) return seen.get(seen.size() - 1);
            Thread.sleep(10);
        }
        // Fails the test if no matching list arrived in time.
        throw new AssertionError("no trip saved");
    }
}

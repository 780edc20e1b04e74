/*
 * Drives the dashboard screens against the simulated ELM327 and checks what its OBD replies become
 * on screen: the RPM gauge, the coolant text, the live-data list and the Settings OBD tab. Each
 * test first pairs and connects an adapter with chosen PID data. It then registers the services it
 * needs through serve, so that a screen's bindService is handed a real service's binder. Replies
 * come from the adapter's thread and the services' threads, so await and fixed idle periods
 * advance the main looper while real time passes. pending reads the main message queue to check
 * that a polling loop is neither doubled nor left running.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.Message;

import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;
import com.ax.fancydashboard.speedometer.activities.SettingsActivity;
import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;
import com.ax.fancydashboard.speedometer.utilities.services.OBDGatewayService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.obd.bluetooth.ObdBluetoothService;
import app.obd.bluetooth.ObdLiveDataService;
import com.github.pires.obd.commands.engine.RPMCommand;
import jobs.ObdCommandRequest;
import models.ObdCommand;

import app.obd.Elm327;
import prefs.AppPreferences;
import utils.BluetoothConnector;

/**
 * Every test runs with the landscape resource qualifier, so the landscape layouts are the ones
 * inflated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class DashboardObdTest {

    // The socket is static: leave none behind for the next test class (Settings binds to it).
    @After
    public void closeSocket() {
        BluetoothConnector.socket = null;
    }
    /**
     * Bluetooth address the simulated adapter is paired under, which Elm327.paired also stores as
     * the OBD device address.
     */
    private static final String ADDRESS = "00:1D:A5:68:98:8B";

    // An ELM327 with this engine state ("PID", "data bytes", ...), connected as the connection
    // screen leaves it: the socket open and the address stored
    private static Elm327 connectedAdapter(String... pids) throws Exception {
        // Any MediaPlayer data source counts as a 100 ms clip with no preparation delay, so
        // players the screens create have media info to prepare from.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Elm327 elm = Elm327.paired(ADDRESS);
        // Arguments come as PID, data pairs: ("0C", "1A F8") sets pids["0C"] to "1A F8"; an odd
        // count runs past the array end on the last PID.
        for (int i = 0; i < pids.length; i += 2) elm.pids.put(pids[i], pids[i + 1]);
        // Cleared so connect starts from no socket, whatever an earlier test left behind.
        BluetoothConnector.socket = null;
        BluetoothConnector.connect(elm.device);
        return elm;
    }

    // Binding an intent for this service reaches a running instance of it
    private static void serve(Class<? extends Service> service) {
        // Builds and creates a real instance of the service and registers its onBind binder for
        // this intent, so a later bindService from a screen is handed that binder under the
        // service's component name; the binder is taken once, with a null intent, before any
        // screen exists.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, service),
                new ComponentName(app, service), Robolectric.buildService(service).create().get().onBind(null));
    }

    // Lets the main looper and the services' threads run until the condition holds (50 s at most)
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round advances the looper clock by 500 ms, then sleeps 50 ms of real time so the
        // adapter and service threads can answer; after 100 rounds the loop returns silently,
        // leaving the assertions that follow to report a condition that never held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
    }

    // Ticks of this poll waiting on the main looper
    private static int pending(Runnable poll) {
        int n = 0;
        // Walks the queue's private linked list by reflection, from mMessages along each next, and
        // counts the messages whose callback is this very Runnable: a poll that reposts itself
        // once per tick leaves 1, a doubled loop 2, a stopped one 0.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
                m = ReflectionHelpers.getField(m, "next"))
            if (m.getCallback() == poll) n++;
        return n;
    }

    /**
     * Each row of the list's adapter as name=value, for example "Mass Air Flow=5.00g/s"; the
     * Settings tab is passed in here as an ObdLiveDataFragment too.
     */
    private static List<String> rows(ObdLiveDataFragment list) {
        List<String> shown = new ArrayList<>();
        for (ObdCommand c : list.adapter.commands) shown.add(c.getCommandName() + "=" + c.getCommandValue());
        return shown;
    }

    @Test
    public void rpmGaugeShowsTheAdaptersRpm() throws Exception {
        // Engine state: RPM (PID 0C) 1A F8, coolant (PID 05) 7B and PID 2F 80; only the meters'
        // gateway service is registered.
        connectedAdapter("0C", "1A F8", "05", "7B", "2F", "80");
        serve(OBDGatewayService.class);

        MainDashboardActivity activity = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        MeterType2Fragment meter = (MeterType2Fragment) activity.getSupportFragmentManager()
                .findFragmentByTag("MeterType2Fragment");
        // Waits until the gauge has moved and the coolant text shows 83, so neither assertion runs
        // on a half-updated screen.
        await(() -> meter.binding.pointerGauge1.getSpeed() != 0
                && meter.binding.valueText7.getText().toString().startsWith("83"));

        // RPM is (256 × A + B) / 4 for data bytes A B: 0x1A = 26 and 0xF8 = 248 give (6656 + 248)
        // / 4 = 1726.
        assertEquals(1726f, meter.binding.pointerGauge1.getSpeed(), 0.5f);
        // coolant 0x7B: 83 degrees
        assertEquals("83.0° C", meter.binding.valueText7.getText().toString());
    }

    @Test
    public void dataListShowsOnlyEnabledCommandsWithTheirValues() throws Exception {
        // Engine state: mass air flow (PID 10) 01 F4, engine load (PID 04) 80, RPM 1A F8.
        Elm327 elm = connectedAdapter("10", "01 F4", "04", "80", "0C", "1A F8");
        // Switching this preference off is what must hide the Engine Load row; it is applied
        // before any service or screen starts.
        AppPreferences.getInstance().preferences.edit().putBoolean("Engine Load", false).apply();
        serve(ObdBluetoothService.class);
        // the meters' gateway service runs beside it on the same socket
        serve(OBDGatewayService.class);
        MainDashboardActivity activity = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        // Lets the dashboard's startup work run before icon11 is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        ((MeterType2Fragment) activity.getSupportFragmentManager().findFragmentByTag("MeterType2Fragment"))
                .binding.icon11.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The live-data list is added under the tag AllObdDetailsFragment, the same tag the
        // Settings OBD tab uses.
        ObdLiveDataFragment list = (ObdLiveDataFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("AllObdDetailsFragment");
        // A request for PID 04 shows that polling is running even with Engine Load switched off;
        // one more second afterwards lets the replies reach the rows.
        await(() -> elm.received.contains("01 04"));
        // an opaque page over the meter that keeps taps to itself
        assertTrue(list.requireView().isClickable() && list.requireView().getBackground().getOpacity() == PixelFormat.OPAQUE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        List<String> shown = rows(list);
        // Mass air flow is (256 × A + B) / 100 g/s: 0x01F4 = 500 gives 5.00 g/s. The rows go into
        // the failure message so a failure shows what was on screen.
        assertTrue(shown.toString(), shown.contains("Mass Air Flow=5.00g/s"));
        // The adapter does answer PID 04 with data, so a missing Engine Load row comes from the
        // disabled preference, not from an empty reply.
        for (String row : shown) assertFalse(row, row.startsWith("Engine Load"));
        // back on the meter, the gateway service's RPM moves the gauge
        activity.onBackPressed();
        MeterType2Fragment meter = (MeterType2Fragment) activity.getSupportFragmentManager().findFragmentByTag("MeterType2Fragment");
        // Waits for the exact 1726, the same reading as on the plain dashboard, now reached after
        // the list has been on top.
        await(() -> meter.binding.pointerGauge1.getSpeed() == 1726f);
        assertEquals(1726f, meter.binding.pointerGauge1.getSpeed(), 0.5f);
        // the closed list polls no more and has let its service go
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more looper seconds give a poll that is still running time to repost itself; no tick
        // of it may remain queued.
        assertEquals(0, pending(list.updateRunnable));
        assertTrue(shadowOf(activity.getApplication()).getUnboundServiceConnections().contains(list.serviceConnection));
    }

    // A command whose stream fails with no message costs only that command: each service's
    // queue goes on to the next one
    @Test
    public void commandFailingWithoutMessageLeavesTheQueueRunning() throws Exception {
        // The activity is built before the adapter exists, so BluetoothConnector.socket is null
        // while it starts; the services below are wired by hand instead of through binding.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        MainDashboardActivity activity = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        Elm327 elm = connectedAdapter("0C", "1A F8");
        // Created directly rather than served, so only these two instances talk to the adapter,
        // both on the connector's socket assigned just below.
        ObdBluetoothService list = Robolectric.buildService(ObdBluetoothService.class).create().get();
        OBDGatewayService meters = Robolectric.buildService(OBDGatewayService.class).create().get();
        list.socket = meters.socket = BluetoothConnector.socket;
        for (ObdLiveDataService service : Arrays.asList(list, meters)) {
            // Each service gets the activity as its context and two commands: first an RPMCommand
            // whose run throws an IOException with a null message, then an ordinary one.
            service.context = activity;
            service.enqueue(new ObdCommandRequest(new RPMCommand() {
                @Override
                public void run(InputStream in, OutputStream out) throws IOException {
                    // Thrown before anything is written, so this command never reaches the
                    // adapter.
                    throw new IOException();
                }
            }));
            service.enqueue(new ObdCommandRequest(new RPMCommand()));
        }
        // Exactly two requests arrive, the healthy RPM command from each service; any other
        // traffic, such as setup commands, would break the exact list below.
        await(() -> elm.received.size() == 2);
        assertEquals(Arrays.asList("01 0C", "01 0C"), elm.received);
        // Stopped by hand because they were created outside any binding that a screen's teardown
        // would release.
        list.onDestroy();
        meters.onDestroy();
    }

    // Settings' OBD tab lists the live values once a connection exists
    @Test
    public void settingsObdTabShowsLiveValues() throws Exception {
        // Only mass air flow 01 F4 is set, and only the list service is registered.
        connectedAdapter("10", "01 F4");
        serve(ObdBluetoothService.class);

        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        // The second option is enabled because a connection already exists when Settings is
        // created.
        assertTrue(settings.binding.radioOption2.isEnabled());
        ObdSettingsFragment tab = (ObdSettingsFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("AllObdDetailsFragment");
        await(() -> rows(tab).contains("Mass Air Flow=5.00g/s"));
        // Checked again after the wait because await returns quietly on timeout; the rows go into
        // the failure message.
        assertTrue(rows(tab).toString(), rows(tab).contains("Mass Air Flow=5.00g/s"));

        // the service drops and comes back: still one poll; closing the screen ends it and lets the service go
        ComponentName name = new ComponentName(settings, ObdBluetoothService.class);
        // Simulates the binding dropping and coming back with the service's own binder; a
        // reconnect that started a second poll would leave 2 queued ticks below.
        tab.serviceConnection.onServiceDisconnected(name);
        tab.serviceConnection.onServiceConnected(name, tab.obdService.binder);
        assertEquals(1, pending(tab.pollRunnable));
        controller.pause().stop().destroy();
        // Pause, stop and destroy run in lifecycle order; two looper seconds then give a leftover
        // poll time to repost.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, pending(tab.pollRunnable));
        assertTrue(shadowOf(settings.getApplication()).getUnboundServiceConnections().contains(tab.serviceConnection));
    }
}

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.obd.bluetooth.ObdBluetoothService;
import models.ObdCommand;

import app.obd.Elm327;
import prefs.AppPreferences;
import utils.BluetoothConnector;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class DashboardObdTest {

    // The socket is static: leave none behind for the next test class (Settings binds to it).
    @After
    public void closeSocket() {
        BluetoothConnector.socket = null;
    }
    private static final String ADDRESS = "00:1D:A5:68:98:8B";

    // An ELM327 with this engine state ("PID", "data bytes", ...), connected as the connection
    // screen leaves it: the socket open and the address stored
    private static Elm327 connectedAdapter(String... pids) throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Elm327 elm = Elm327.paired(ADDRESS);
        for (int i = 0; i < pids.length; i += 2) elm.pids.put(pids[i], pids[i + 1]);
        BluetoothConnector.socket = null;
        BluetoothConnector.connect(elm.device);
        return elm;
    }

    // Binding an intent for this service reaches a running instance of it
    private static void serve(Class<? extends Service> service) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, service),
                new ComponentName(app, service), Robolectric.buildService(service).create().get().onBind(null));
    }

    // Lets the main looper and the services' threads run until the condition holds (50 s at most)
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
    }

    private static List<String> rows(ObdLiveDataFragment list) {
        List<String> shown = new ArrayList<>();
        for (ObdCommand c : list.adapter.commands) shown.add(c.getCommandName() + "=" + c.getCommandValue());
        return shown;
    }

    @Test
    public void rpmGaugeShowsTheAdaptersRpm() throws Exception {
        connectedAdapter("0C", "1A F8", "05", "7B", "2F", "80");
        serve(OBDGatewayService.class);

        MainDashboardActivity activity = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        MeterType2Fragment meter = (MeterType2Fragment) activity.getSupportFragmentManager()
                .findFragmentByTag("MeterType2Fragment");
        await(() -> meter.binding.pointerGauge1.getSpeed() != 0
                && meter.binding.valueText7.getText().toString().startsWith("83"));

        assertEquals(1726f, meter.binding.pointerGauge1.getSpeed(), 0.5f);
        // coolant 0x7B: 83 degrees
        assertEquals("83.0° C", meter.binding.valueText7.getText().toString());
    }

    @Test
    public void dataListShowsOnlyEnabledCommandsWithTheirValues() throws Exception {
        Elm327 elm = connectedAdapter("10", "01 F4", "04", "80", "0C", "1A F8");
        AppPreferences.getInstance().preferences.edit().putBoolean("Engine Load", false).apply();
        serve(ObdBluetoothService.class);
        // the meters' gateway service runs beside it on the same socket
        serve(OBDGatewayService.class);
        MainDashboardActivity activity = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        ((MeterType2Fragment) activity.getSupportFragmentManager().findFragmentByTag("MeterType2Fragment"))
                .binding.icon11.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ObdLiveDataFragment list = (ObdLiveDataFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("AllObdDetailsFragment");
        await(() -> elm.received.contains("01 04"));
        // an opaque page over the meter that keeps taps to itself
        assertTrue(list.requireView().isClickable() && list.requireView().getBackground().getOpacity() == PixelFormat.OPAQUE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        List<String> shown = rows(list);
        assertTrue(shown.toString(), shown.contains("Mass Air Flow=5.00g/s"));
        for (String row : shown) assertFalse(row, row.startsWith("Engine Load"));
        // back on the meter, the gateway service's RPM moves the gauge
        activity.onBackPressed();
        MeterType2Fragment meter = (MeterType2Fragment) activity.getSupportFragmentManager().findFragmentByTag("MeterType2Fragment");
        await(() -> meter.binding.pointerGauge1.getSpeed() == 1726f);
        assertEquals(1726f, meter.binding.pointerGauge1.getSpeed(), 0.5f);
    }

    // Settings' OBD tab lists the live values once a connection exists
    @Test
    public void settingsObdTabShowsLiveValues() throws Exception {
        connectedAdapter("10", "01 F4");
        serve(ObdBluetoothService.class);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(settings.binding.radioOption2.isEnabled());
        ObdSettingsFragment tab = (ObdSettingsFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("AllObdDetailsFragment");
        await(() -> rows(tab).contains("Mass Air Flow=5.00g/s"));
        assertTrue(rows(tab).toString(), rows(tab).contains("Mass Air Flow=5.00g/s"));
    }
}

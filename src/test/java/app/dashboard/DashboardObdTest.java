package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

    @Test
    public void rpmGaugeShowsTheAdaptersRpm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(ADDRESS);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
        Elm327 elm = new Elm327(device);
        elm.pids.put("0C", "1A F8");
        elm.pids.put("05", "7B");
        elm.pids.put("2F", "80");
        // as the connection screen leaves it: the socket open and the address stored
        BluetoothConnector.socket = null;
        BluetoothConnector.connect(device);
        AppPreferences.getInstance().preferences.edit().putString("ObdDeviceAddress", ADDRESS)
                .putString("DashboardCategory", "2").putString("DashboardID", "3").apply();
        OBDGatewayService service = Robolectric.buildService(OBDGatewayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, OBDGatewayService.class), service.onBind(null));

        MainDashboardActivity activity = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        MeterType2Fragment meter = (MeterType2Fragment) activity.getSupportFragmentManager()
                .findFragmentByTag("MeterType2Fragment");
        for (int i = 0; i < 100 && (meter.binding.pointerGauge1.getSpeed() == 0
                || !meter.binding.valueText7.getText().toString().startsWith("83")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }

        assertEquals(1726f, meter.binding.pointerGauge1.getSpeed(), 0.5f);
        // coolant 0x7B: 83 degrees
        assertEquals("83.0° C", meter.binding.valueText7.getText().toString());
    }

    @Test
    public void dataListShowsOnlyEnabledCommandsWithTheirValues() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(ADDRESS);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Elm327 elm = new Elm327(device);
        elm.pids.put("10", "01 F4");
        elm.pids.put("04", "80");
        elm.pids.put("0C", "1A F8");
        BluetoothConnector.socket = null;
        BluetoothConnector.connect(device);
        AppPreferences.getInstance().preferences.edit().putString("ObdDeviceAddress", ADDRESS)
                .putString("DashboardCategory", "2").putString("DashboardID", "3")
                .putBoolean("Engine Load", false).apply();
        ObdBluetoothService service = Robolectric.buildService(ObdBluetoothService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, ObdBluetoothService.class),
                new ComponentName(app, ObdBluetoothService.class), service.onBind(null));
        // the meters' gateway service runs beside it on the same socket
        OBDGatewayService gateway = Robolectric.buildService(OBDGatewayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, OBDGatewayService.class),
                new ComponentName(app, OBDGatewayService.class), gateway.onBind(null));
        MainDashboardActivity activity = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        ((MeterType2Fragment) activity.getSupportFragmentManager().findFragmentByTag("MeterType2Fragment"))
                .binding.icon11.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ObdLiveDataFragment list = (ObdLiveDataFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("AllObdDetailsFragment");
        for (int i = 0; i < 100 && !elm.received.contains("01 04"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        List<String> shown = new ArrayList<>();
        for (ObdCommand c : list.adapter.commands) shown.add(c.getCommandName() + "=" + c.getCommandValue());
        assertTrue(shown.toString(), shown.contains("Mass Air Flow=5.00g/s"));
        for (String row : shown) assertFalse(row, row.startsWith("Engine Load"));
        // back on the meter, the gateway service's RPM moves the gauge
        activity.onBackPressed();
        MeterType2Fragment meter = (MeterType2Fragment) activity.getSupportFragmentManager().findFragmentByTag("MeterType2Fragment");
        for (int i = 0; i < 100 && meter.binding.pointerGauge1.getSpeed() != 1726f; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        assertEquals(1726f, meter.binding.pointerGauge1.getSpeed(), 0.5f);
    }

    // Settings' OBD tab lists the live values once a connection exists
    @Test
    public void settingsObdTabShowsLiveValues() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(ADDRESS);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Elm327 elm = new Elm327(device);
        elm.pids.put("10", "01 F4");
        BluetoothConnector.socket = null;
        BluetoothConnector.connect(device);
        AppPreferences.getInstance().preferences.edit().putString("ObdDeviceAddress", ADDRESS).apply();
        ObdBluetoothService service = Robolectric.buildService(ObdBluetoothService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ObdBluetoothService.class), service.onBind(null));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(settings.binding.radioOption2.isEnabled());
        ObdSettingsFragment tab = (ObdSettingsFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("AllObdDetailsFragment");
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains("Mass Air Flow=5.00g/s"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
            shown.clear();
            for (ObdCommand c : tab.adapter.commands) shown.add(c.getCommandName() + "=" + c.getCommandValue());
        }
        assertTrue(shown.toString(), shown.contains("Mass Air Flow=5.00g/s"));
    }
}

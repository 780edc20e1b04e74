/*
 * Routes a button click to one of five behaviours, chosen by the integer action code given at
 * construction. The host activity is stored as an untyped target, and each branch casts it to the
 * activity class that its code expects. Codes 0 and the default open another screen, 1 swaps in a
 * fragment, 2 closes a dialog, and 3 starts or stops Bluetooth device discovery on the OBD screen.
 * If a code is paired with the wrong activity type, the cast throws ClassCastException when the
 * button is clicked, so whoever creates the listener must match the two.
 */
package app.listeners;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Toast;

import com.ax.fancydashboard.speedometer.activities.HomeActivity;
import com.ax.fancydashboard.speedometer.activities.MainActivity;
import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;
import com.ax.fancydashboard.speedometer.activities.OBDConnectionActivity;
import com.ax.fancydashboard.speedometer.activities.SettingsActivity;
import com.ax.fancydashboard.speedometer.activities.SourceSelectionActivity;
import com.ax.fancydashboard.speedometer.activities.SpeedLimitActivity;
import com.ax.fancydashboard.speedometer.activities.TripsActivity;
import com.ax.fancydashboard.speedometer.utilities.FancyDashboards;

import analytics.Analytics;
import androidx.appcompat.app.AppCompatActivity;
import ui.dashboard.ConnectionFragment;
import java.util.Objects;
import prefs.AppPreferences;
import prefs.PrefKeys;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 have their own cases. Every other value falls to the default branch, which
     * expects a SourceSelectionActivity.
     */
    public final int action;
    /**
     * Held as Object so one listener class can serve several activities; each branch casts it to
     * the type it needs.
     */
    public final Object target;

    public ActivityClickListener(AppCompatActivity uiHost, int action) {
        this.action = action;
        this.target=uiHost;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) target;
                // The cast has already run, and a null target passes a cast, so this check is what
                // stops a null target with NullPointerException before any intent is built.
                Objects.requireNonNull(homeActivity);
                Intent intent = new Intent(homeActivity, TripsActivity.class);
                Analytics.getInstance().logEvent("Trip_Screen_Clicked", "HomeActivity");
                homeActivity.startActivity(intent);
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                Objects.requireNonNull(mainActivity);
                mainActivity.loadFragment(new ConnectionFragment());
                return;
            case 2:
                ((MainDashboardActivity) this.target).tripEndDialog.dismiss();
                return;
            case 3:
                OBDConnectionActivity obdActivity = (OBDConnectionActivity) this.target;
                BluetoothAdapter bluetoothAdapter = obdActivity.bluetoothAdapter;
                FancyDashboards dashboards;
                String message;
                // There are three outcomes. A null adapter shows a wait message, a disabled
                // adapter shows an enable message, and an enabled adapter starts or stops
                // discovery.
                if (bluetoothAdapter != null) {
                    if (bluetoothAdapter.isEnabled()) {
                        // If a scan is already running, this click acts as a stop: discovery is
                        // cancelled, the animation is halted and the button label is reset.
                        if (obdActivity.bluetoothAdapter.isDiscovering()) {
                            Analytics.getInstance().logEvent("OBDConnectionActivity_Bluetooth_Scanning", "OBDConnectionActivity");
                            obdActivity.bluetoothAdapter.cancelDiscovery();
                            AnimationDrawable animationDrawable = obdActivity.loadingAnimation;
                            // Guards against loadingAnimation never having been assigned, since
                            // only the start branch below sets it.
                            if (animationDrawable != null) {
                                animationDrawable.stop();
                            }
                            obdActivity.binding.btnScan.setText("Scan Devices");
                            return;
                        }
                        // The discoveryReceiver is registered for ACTION_FOUND before
                        // startDiscovery is called, so it is listening when found-device
                        // broadcasts arrive.
                        IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
                        obdActivity.registerReceiver(obdActivity.discoveryReceiver, intentFilter);
                        obdActivity.bluetoothAdapter.startDiscovery();
                        // The button background must be an AnimationDrawable or this cast throws.
                        // It is stored on the activity so that the stop branch above can halt the
                        // same drawable later.
                        AnimationDrawable scanAnimation = (AnimationDrawable) obdActivity.binding.btnScan.getBackground();
                        obdActivity.loadingAnimation = scanAnimation;
                        // Sets a 1000 ms fade on entering and on leaving each frame of the scan
                        // animation.
                        scanAnimation.setEnterFadeDuration(1000);
                        obdActivity.loadingAnimation.setExitFadeDuration(1000);
                        obdActivity.loadingAnimation.start();
                        obdActivity.binding.btnScan.setText("Stop Scanning");
                        return;
                    }
                    // Reached only when the adapter exists but Bluetooth is switched off.
                    dashboards = FancyDashboards.getInstance();
                    message = "Bluetooth is not enabled.";
                } else {
                    // Reached when the activity has no adapter yet.
                    dashboards = FancyDashboards.getInstance();
                    message = "Please wait few sec.";
                }
                // The FancyDashboards instance serves as the context.
                Toast.makeText(dashboards, message, Toast.LENGTH_SHORT).show();
                return;
            default:
                SourceSelectionActivity sourceSelectionActivity = (SourceSelectionActivity) this.target;
                Objects.requireNonNull(sourceSelectionActivity);
                // The event is logged before navigation, on every click of this branch.
                Analytics.getInstance().logEvent("SourceisGPS", "SourceActivity");
                // SHOW_SETTINGS defaults to true, so with no stored value the user goes to
                // SettingsActivity; a stored false sends them to SpeedLimitActivity instead.
                sourceSelectionActivity.startActivity(AppPreferences.getInstance().getBoolean(PrefKeys.SHOW_SETTINGS, true) ? new Intent(sourceSelectionActivity, SettingsActivity.class) : new Intent(sourceSelectionActivity, SpeedLimitActivity.class));
                return;
        }
    }
}

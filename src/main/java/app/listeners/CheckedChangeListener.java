/*
 * Handles on/off changes of several switches and radio buttons, picking the behaviour from the int
 * kind given at construction and casting the Object target to the screen that kind expects. Kind 0
 * toggles night mode on a MainActivity, kind 1 drives the Bluetooth switch of an
 * OBDConnectionActivity, kind 2 swaps the visible panels of a SettingsActivity, and any other kind
 * selects the OBD settings radio of a DashboardsFragment. The listener keeps no state of its own
 * and reads and writes fields of the target directly.
 */
package app.listeners;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.MainActivity;
import com.ax.fancydashboard.speedometer.activities.OBDConnectionActivity;
import com.ax.fancydashboard.speedometer.activities.SettingsActivity;

import ui.dashboard.DashboardsFragment;
import analytics.Analytics;

import java.util.Objects;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    /**
     * Must be of the class that the kind's case casts to; a mismatch only shows up as a
     * ClassCastException when the button changes.
     */
    public final Object target;

    public CheckedChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                // setLocalNightMode overrides night mode for this activity only, and AppCompat can
                // recreate the activity to apply the change.
                activity.getDelegate()
                        .setLocalNightMode(
                                isChecked ?
                                        AppCompatDelegate.MODE_NIGHT_YES :
                                        AppCompatDelegate.MODE_NIGHT_NO
                        );
                break;
            }
            case 1: {
                OBDConnectionActivity activity = (OBDConnectionActivity) target;
                // While a scan is running, any flip of the switch only stops the scan and resets
                // the animation and button label; Bluetooth is neither enabled nor disabled on
                // that event.
                if (activity.bluetoothAdapter.isDiscovering()) {
                    activity.bluetoothAdapter.cancelDiscovery();
                    // loadingAnimation may be null, so it is stopped only when it is set.
                    if (activity.loadingAnimation != null)
                        activity.loadingAnimation.stop();
                    activity.binding.btnScan.setText("Scan Devices");
                } else {
                    if (isChecked) {
                        Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // The user's answer comes back to the activity's onActivityResult with
                        // request code REQUEST_ENABLE_BT; the switch state itself is not changed
                        // here.
                        activity.startActivityForResult(discoverableIntent, activity.REQUEST_ENABLE_BT);
                        Analytics.getInstance().logEvent(
                                "Bluetooth_Enabled",
                                "OBDConnectionActivity"
                        );
                    } else {
                        activity.bluetoothAdapter.disable();
                        Analytics.getInstance().logEvent(
                                "Bluetooth_disabled",
                                "OBDConnectionActivity"
                        );
                        // SRC_IN tints the whole track with alpha_grey, so the switch looks off
                        // once Bluetooth is disabled.
                        activity.binding.switchBluetooth.getTrackDrawable()
                                .setColorFilter(
                                        androidx.core.content.ContextCompat
                                                .getColor(
                                                        activity,
                                                        R.color.alpha_grey
                                                ), PorterDuff.Mode.SRC_IN
                                );
                    }
                }
                break;
            }
            case 2: {
                SettingsActivity activity = (SettingsActivity) target;
                Objects.requireNonNull(activity);

                // Only the checked event acts; unchecking this button leaves the layout as it is.
                // The other three options are unchecked by hand so that just one stays selected.
                if (isChecked) {
                    activity.binding.radioOption3.setChecked(false);
                    activity.binding.radioOption2.setChecked(false);
                    activity.binding.radioOption4.setChecked(false);

                    activity.binding.scrollView.setVisibility(View.GONE);
                    activity.binding.footerLayout.setVisibility(View.GONE);
                    activity.binding.secondaryScrollView.setVisibility(View.VISIBLE);

                    activity.binding.footerFrame.setVisibility(View.GONE);
                    activity.binding.linearContainer.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                DashboardsFragment fragment = (DashboardsFragment) target;

                // isChecked is not read here; this guard makes repeat events a no-op once the OBD
                // settings radio is already the selected one.
                if (fragment.selectedRadio != fragment.binding.rbtnObdSettings) {
                    fragment.binding.rbtnObdSettings.setChecked(true);
                    fragment.selectedRadio.setChecked(false);
                    // selectedRadio tracks the checked radio. The previous one is unchecked by hand
                    // above.
                    fragment.selectedRadio = fragment.binding.rbtnObdSettings;

                    Analytics
                            .getInstance()
                            .logEvent(
                                    "DashbaordsActivity_Free_Dashboards",
                                    "DashbaordsActivity"
                            );
                    fragment.showDashboards();
                }
            }
        }
    }
}

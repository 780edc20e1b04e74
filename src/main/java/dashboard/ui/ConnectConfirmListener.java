/*
 * Starts an OBD connection to one Bluetooth device when the connect popup's confirm button is
 * clicked, then closes that popup through the adapter's shared dialog field.
 */
package dashboard.ui;

import android.view.View;

import com.ax.fancydashboard.speedometer.activities.OBDConnectionActivity;

import models.BluetoothDevice2;

public class ConnectConfirmListener implements View.OnClickListener {
    public final BluetoothDevice2 device;
    public final DeviceListAdapter owner;

    public ConnectConfirmListener(DeviceListAdapter deviceListAdapter, BluetoothDevice2 device) {
        this.owner = deviceListAdapter;
        this.device = device;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The adapter's connector must be an OBDConnectionActivity, because ObdConnectTask is an
        // inner class created from that instance.
        OBDConnectionActivity activity = (OBDConnectionActivity) owner.connector;
        activity.new ObdConnectTask().execute(new String[]{device.getDeviceAddress()});
        this.owner.dialog.dismiss();
    }
}

/*
 * Opens a confirmation popup when a Bluetooth device row is clicked and wires its two buttons:
 * cancel only dismisses it, and confirm starts the connection task for the row's device. The popup
 * is kept in the adapter's dialog field, which both button listeners read to dismiss it.
 */
package dashboard.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ax.fancydashboard.speedometer.R;

import models.BluetoothDevice2;

public class ConnectPopupClickListener implements View.OnClickListener {
    public final BluetoothDevice2 device;
    public final DeviceListAdapter owner;

    public ConnectPopupClickListener(DeviceListAdapter deviceListAdapter, BluetoothDevice2 device) {
        this.owner = deviceListAdapter;
        this.device = device;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        View popupView = LayoutInflater.from(owner.context).inflate(R.layout.popup_connect, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        // Replaces the adapter's dialog, so the button listeners dismiss whichever popup was
        // opened last.
        owner.dialog = builder.create();
        owner.dialog.setView(popupView);
        owner.dialog.setCanceledOnTouchOutside(true);
        owner.dialog.show();
        TextView cancelButton = (TextView) popupView.findViewById(R.id.tv_cancel);
        TextView confirmButton = (TextView) popupView.findViewById(R.id.tv_confirm_connect);
        ((TextView) popupView.findViewById(R.id.tv_connect)).setText(new StringBuilder("Connect to ")
                .append(device.getDeviceName()).append(" ?").toString());
        // For a device named OBDII, the title set above reads "Connect to OBDII ?".
        cancelButton.setOnClickListener(new CancelDialogListener(owner));
        confirmButton.setOnClickListener(new ConnectConfirmListener(owner, device));
    }
}

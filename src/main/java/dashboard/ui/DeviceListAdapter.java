/*
 * Lists Bluetooth devices in a RecyclerView and marks the one whose address matches the saved OBD
 * device address as connected. Tapping a row opens the connect popup. That popup and its buttons
 * share this adapter's dialog field, and the confirm button uses the connector to start the
 * connection.
 */
package dashboard.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ax.fancydashboard.speedometer.R;

import callbacks.ObdConnector;

import models.BluetoothDevice2;

import prefs.AppPreferences;

import java.util.ArrayList;

public class DeviceListAdapter extends RecyclerView.Adapter {
    /**
     * ConnectConfirmListener casts this to OBDConnectionActivity, so it must be one when a
     * connection is confirmed.
     */
    public ObdConnector connector;
    public Context context;
    /**
     * Set by ConnectPopupClickListener and dismissed by the cancel and confirm listeners.
     */
    public AlertDialog dialog;
    public ArrayList<BluetoothDevice2> devices;

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public TextView deviceNameView;
        public TextView statusView;

        public DeviceViewHolder(View view) {
            super(view);
            ConstraintLayout layout = (ConstraintLayout) view.findViewById(R.id.layout_bluetooth_device);
            this.deviceNameView = (TextView) view.findViewById(R.id.tv_device_name);
            this.statusView = (TextView) view.findViewById(R.id.tv_device_status);
        }
    }

    public DeviceListAdapter(Context context, ArrayList<BluetoothDevice2> devices, ObdConnector connector) {
        this.context = context;
        this.devices = devices;
        this.connector = connector;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BluetoothDevice2 device = this.devices.get(position);
        String status = "Disconnected";
        // The saved address defaults to "0" when none is stored; the match ignores case, so
        // "aa:bb" and "AA:BB" count as the same device.
        if (device.getDeviceAddress().equalsIgnoreCase(AppPreferences.getInstance().preferences.getString("ObdDeviceAddress", "0"))) {
            status = "Connected";
        }
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        deviceViewHolder.statusView.setText(status);
        deviceViewHolder.deviceNameView.setText(device.getDeviceName());
        // Each bind installs a listener for the device now at this position, keeping recycled rows
        // correct.
        deviceViewHolder.itemView.setOnClickListener(new ConnectPopupClickListener(this, device));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(LayoutInflater.from(this.context).inflate(R.layout.bluetooth_devices_itemview, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.devices.size();
    }
}

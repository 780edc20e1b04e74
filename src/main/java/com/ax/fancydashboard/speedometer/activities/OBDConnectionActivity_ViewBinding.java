/*
 * Looks up OBDConnectionActivity's controls in its root view: the Bluetooth switch, the back and
 * skip controls, the device name label, the scan button and the device list. Each required lookup
 * throws, naming the field, if its id is missing or the view has another class.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ax.fancydashboard.speedometer.R;

public class OBDConnectionActivity_ViewBinding implements Unbinder {
    public OBDConnectionActivity_ViewBinding(OBDConnectionActivity obdConnectionActivity, View view) {
        obdConnectionActivity.bluetoothSwitch = Utils.findRequiredViewAsType(view, R.id.switch_bluetooth, "field 'bluetoothSwitch'", Switch.class);
        obdConnectionActivity.back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'back'", ImageView.class);
        // skip is bound as a TextView although its id has an image prefix; the class passed here,
        // not the id, decides the cast.
        obdConnectionActivity.skip = Utils.findRequiredViewAsType(view, R.id.iv_skip, "field 'skip'", TextView.class);
        obdConnectionActivity.deviceName = Utils.findRequiredViewAsType(view, R.id.tv_device_name, "field 'deviceName'", TextView.class);
        Utils.findRequiredViewAsType(view, R.id.text_visibility, "field 'visibilityText'", TextView.class);
        obdConnectionActivity.scanNewDevices = Utils.findRequiredViewAsType(view, R.id.btn_scan, "field 'scanNewDevices'", Button.class);
        obdConnectionActivity.bluetoothDevicesRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_bluetooth_devices, "field 'bluetoothDevicesRecyclerView'", RecyclerView.class);
    }
}

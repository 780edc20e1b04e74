/*
 * Abstract base that keeps final references to views of a layout with a scan Button, a Switch and
 * a RecyclerView. It first hands the component, root and observed-field count to ViewDataBinding,
 * and subclasses supply the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BluetoothBaseBinding extends ViewDataBinding {
  public final View adView;

  public final Button btnScan;

  public final View divider1;

  public final View divider2;

  public final ImageView ivBack;

  public final TextView ivSkip;

  public final RecyclerView rvBluetoothDevices;

  public final Switch switchBluetooth;

  public final TextView tvDeviceName;

  /**
   * A subclass must pass the arguments in exactly this order. BluetoothBinding fills them from its
   * mapped array, and any slot it could not fill arrives here as null.
   */
  public BluetoothBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adView, Button btnScan, View divider1, View divider2, ImageView ivBack,
      TextView ivSkip, TextView lableAvailableDevices, TextView lableDeviceName,
      LinearLayout layoutAppbar, RecyclerView rvBluetoothDevices, Switch switchBluetooth,
      TextView textVisibility, TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnScan = btnScan;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivBack = ivBack;
    this.ivSkip = ivSkip;
    this.rvBluetoothDevices = rvBluetoothDevices;
    this.switchBluetooth = switchBluetooth;
    this.tvDeviceName = tvDeviceName;
  }
}

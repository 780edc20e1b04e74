/*
 * Abstract base binding for a layout with one Switch; its constructor hands the binding component,
 * root and local field count to ViewDataBinding, and it stores no fields of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

public abstract class BluetoothSwitchBinding extends ViewDataBinding  {

    public BluetoothSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Switch switchBluetooth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Binds a layout rooted at a ConstraintLayout. The public constructor maps the tree once into a
 * 14-slot array through viewIdToIndex. The private constructor casts the slots to the types
 * BluetoothBaseBinding expects, in that class's parameter order rather than slot order. With no
 * bound values, invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ax.fancydashboard.speedometer.R;

public class BluetoothBinding extends BluetoothBaseBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
{
        // Slots run from 1 to 13, leaving 0 for the root. Adding an id needs a new slot and a
        // larger count in the mapBindings call.
        viewIdToIndex.put(R.id.layout_appbar, 1);
        viewIdToIndex.put(R.id.iv_back, 2);
        viewIdToIndex.put(R.id.switch_bluetooth, 3);
        viewIdToIndex.put(R.id.btn_scan, 4);
        viewIdToIndex.put(R.id.iv_skip, 5);
        viewIdToIndex.put(R.id.adView, 6);
        viewIdToIndex.put(R.id.lable_device_name, 7);
        viewIdToIndex.put(R.id.divider_1, 8);
        viewIdToIndex.put(R.id.tv_device_name, 9);
        viewIdToIndex.put(R.id.text_visibility, 10);
        viewIdToIndex.put(R.id.lable_available_devices, 11);
        viewIdToIndex.put(R.id.divider_2, 12);
        viewIdToIndex.put(R.id.rv_bluetooth_devices, 13);
    }
    }
    
    public long dirtyFlags = -1L;

    public BluetoothBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdToIndex));
    }
    private BluetoothBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable values are watched. The slots are passed in
        // parameter order, so slot 6 becomes adView and slot 4 becomes btnScan.
        super(bindingComponent, root, 
0
            , (View) bindings[6]
            , (Button) bindings[4]
            , (View) bindings[8]
            , (View) bindings[12]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[13]
            , (Switch) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll comes last, so the first rebind is requested only after the views and the
        // root tag are in place.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

}

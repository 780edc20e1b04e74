/*
 * Binds the Bluetooth devices screen's view tree to typed view references. The public constructor
 * has ViewDataBinding.mapBindings collect views into a 14-slot array keyed by viewIndexMap, and
 * the private constructor casts each slot and passes it to BluetoothBaseBinding. A single dirty
 * flag tracks whether a rebind is pending. No values are bound, so executeBindings only clears
 * that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ax.fancydashboard.speedometer.R;

public class BluetoothDevicesBinding extends BluetoothBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slots run 1 to 13; slot 0 holds the
     * ConstraintLayout root, which has no entry here.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.layout_appbar, 1);
        viewIndexMap.put(R.id.iv_back, 2);
        viewIndexMap.put(R.id.switch_bluetooth, 3);
        viewIndexMap.put(R.id.btn_scan, 4);
        viewIndexMap.put(R.id.lable_device_name, 5);
        viewIndexMap.put(R.id.divider_1, 6);
        viewIndexMap.put(R.id.tv_device_name, 7);
        viewIndexMap.put(R.id.text_visibility, 8);
        viewIndexMap.put(R.id.lable_available_devices, 9);
        viewIndexMap.put(R.id.divider_2, 10);
        viewIndexMap.put(R.id.rv_bluetooth_devices, 11);
        viewIndexMap.put(R.id.iv_skip, 12);
        viewIndexMap.put(R.id.adView, 13);
    }

    public BluetoothDevicesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 is the highest slot, 13, plus one. An id absent from the layout leaves
        // its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, viewIndexMap));
    }
    private BluetoothDevicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and follow the superclass parameter order, not the map order:
        // slot 13 comes first and slot 7 last. A changed slot needs its cast moved here too.
        super(bindingComponent, root, 0
            , (View) bindings[13]
            , (Button) bindings[4]
            , (View) bindings[6]
            , (View) bindings[10]
            , (ImageView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[11]
            , (Switch) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Field initializers have already run at this point, so mDirtyFlags goes from all ones to
        // 0x1 and the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, a long that hasPendingBindings reads and executeBindings
        // clears.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // A rebind here is only this reset, after which hasPendingBindings returns false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

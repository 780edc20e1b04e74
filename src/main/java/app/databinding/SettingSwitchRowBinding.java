/*
 * Binding for a one-switch layout that carries no model data. mapBindings fills two slots, the
 * root at 0 and the setting switch at 1, and the switch goes to BluetoothSwitchBinding.
 * invalidateAll sets the flag to 1 and requests a rebind, and executeBindings simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ax.fancydashboard.speedometer.R;

public class SettingSwitchRowBinding extends BluetoothSwitchBinding{
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(
                R.id.setting_switch,
                1
        );
    }
    public long mDirtyFlags = -1L;

    public SettingSwitchRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SettingSwitchRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Switch) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, zeroing the flag is all a pass does. After it,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}

/*
 * Builds the bottom navigation bar binding from an inflated view tree. A static table maps each
 * view id to a slot index, mapBindings fills an array of views by those slots, and the private
 * constructor casts each slot into the matching base-class field. The object is then registered on
 * the root view and marked for a first refresh. A single long of flags, guarded by synchronizing
 * on this, is the only mutable state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * This binding has no variables. The flags only record that a refresh was requested, and executeBindings() has
 * nothing to write to the views.
 */
public class BottomNavigationBarBindingImpl extends BottomNavigationBarBinding {
    /**
     * Slot 0 belongs to the root layout, so the ids take slots 1 to 11. The size of 12 given to
     * mapBindings must stay one more than the highest index here.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.ivDashboard, 1);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.firstDivider, 2);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.ivBluetooth, 3);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.secondDivider, 4);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.ivObd, 5);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.thirdDivider, 6);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.ivSettings, 7);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.fourthDivider, 8);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.ivTrips, 9);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.fifthDivider, 10);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.ivMenu, 11);
    }

    public BottomNavigationBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The null argument means no included layouts are mapped for this layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEWS_WITH_IDS));
    }

    // The layout's views are mapped once and handed to the real constructor.
    private BottomNavigationBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[10], (View) bindings[2], (View) bindings[8], (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[11], (ImageView) bindings[5], (ImageView) bindings[7], (ImageView) bindings[9], (View) bindings[4], (View) bindings[6]);
        // -1 is replaced by 1 in invalidateAll() before the constructor returns.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding under the dataBinding key so it can be fetched back from the root
        // view later.
        root.setTag(com.ax.fancydashboard.speedometer.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // From here hasPendingBindings() reports pending work until executeBindings() clears the flags.
            this.dirtyFlags = 1;
        }
        // Asks ViewDataBinding to schedule a pass that ends in executeBindings instead of running
        // it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Binds a layout holding GPS, OBD and back images, with no bound expressions. The constructor maps
 * eight views, passes seven of them to ImageNavBinding and registers itself on the root view.
 * executeBindings has nothing to write, so it only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ax.fancydashboard.speedometer.R;

public class GpsObdBinding extends ImageNavBinding {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.view, 1);
        viewIdIndex.put(R.id.iv_back, 2);
        viewIdIndex.put(R.id.gl, 3);
        viewIdIndex.put(R.id.lable, 4);
        viewIdIndex.put(R.id.gps_layout, 5);
        viewIdIndex.put(R.id.obd_layout, 6);
        viewIdIndex.put(R.id.adView2, 7);
    }

    public long dirtyFlags = -1;

    public GpsObdBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Slots 1 to 7 come from the id map, and slot 0 holds the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndex));
    }

    private GpsObdBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The TextView parameter named view receives null because this layout has no view for it.
        super(bindingComponent, view, 0
                , (View) bindings[7]
                , (Guideline) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (TextView) null
                , (TextView) bindings[4]
                , (ImageView) bindings[6]
                , (View) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        // With no bound values, a rebind only resets dirtyFlags, so hasPendingBindings returns
        // false afterward.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

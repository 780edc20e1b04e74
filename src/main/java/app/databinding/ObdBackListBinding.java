/*
 * Binds a layout with a back image and a RecyclerView to ObdListBaseBinding. mapBindings fills a
 * 5-slot array, and the private constructor casts slots 1 to 4 and passes them on; slot 0 is the
 * LinearLayout root. Its viewIndexMap and casts match ObdListBinding entry for entry. No
 * expressions are bound, so the dirty flag only reports a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ax.fancydashboard.speedometer.R;

public class ObdBackListBinding extends ObdListBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 has no entry because it holds the root. Ids map to slots 1 to 4, and the array size 5
     * given to mapBindings must stay one above the highest slot.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.gl_1, 1);
        viewIndexMap.put(R.id.view, 2);
        viewIndexMap.put(R.id.iv_back, 3);
        viewIndexMap.put(R.id.rv_obd_data, 4);
    }

    public ObdBackListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, viewIndexMap));
    }
    private ObdBackListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order (guideline, image, list, view), so slot 3
        // comes before slot 4 and slot 2 comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
            , (View) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial flag with 0x1 and requests a rebind, so hasPendingBindings
        // returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

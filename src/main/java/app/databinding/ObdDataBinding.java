/*
 * Binds a layout with a guideline, a plain View and a RecyclerView. mapBindings fills a 4-slot
 * array from viewIndexMap, and the private constructor passes slots 1, 3 and 2 to
 * ObdDataBaseBinding in that order; slot 0 is the LinearLayout root. Nothing is bound from data,
 * so the dirty flag only drives hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ax.fancydashboard.speedometer.R;

public class ObdDataBinding extends ObdDataBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.gl_1, 1);
        viewIndexMap.put(R.id.view, 2);
        viewIndexMap.put(R.id.rv_obd_data, 3);
    }

    public ObdDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 is the highest slot, 3, plus one. An id absent from the layout leaves
        // its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, viewIndexMap));
    }
    private ObdDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (RecyclerView) bindings[3]
            , (View) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after field initialization, setting mDirtyFlags from all ones to 0x1 and scheduling
        // the first rebind.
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
        // Clears the flag under the lock that invalidateAll uses. A non-volatile long written
        // without it can be seen half-updated from another thread.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a small layout rooted at a LinearLayout with a SpinKitView, a TextView and a ProgressBar.
 * The public constructor maps the tree into a four-slot array through viewIdToIndex, and the
 * private constructor casts the slots for LoadingBinding. No values are bound, so the dirty flag
 * is only set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ax.fancydashboard.speedometer.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class LoadingBinding2 extends LoadingBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
{
        viewIdToIndex.put(R.id.spin_kit, 1);
        viewIdToIndex.put(R.id.tv_message, 2);
        viewIdToIndex.put(R.id.progressBar, 3);
    }
    }
    
    public long dirtyFlags = -1L;

    public LoadingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
    }
    private LoadingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 3, 1 and 2 in that order, which differs from slot order. A
        // view missing from the tree arrives as null.
        super(bindingComponent, root, 
0
            , (ProgressBar) bindings[3]
            , (SpinKitView) bindings[1]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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

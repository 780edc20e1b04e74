/*
 * Binds the rate-us dialog layout. mapBindings fills a 7-slot array from viewIndexMap, and the
 * private constructor casts slots 1 to 6 to a View, a TextView, three Buttons and another TextView
 * and passes them to DialogBaseBinding. Slot 0 is the LinearLayout root. A dirty flag records a
 * pending rebind; no data is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ax.fancydashboard.speedometer.R;

public class RateUsDialogBinding extends DialogBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 has no entry because it is the root. Ids run 1 to 6, so mapBindings needs an array of
     * 7.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.adView, 1);
        viewIndexMap.put(R.id.title_dialog, 2);
        viewIndexMap.put(R.id.dialog_msg, 3);
        viewIndexMap.put(R.id.dialog_rate_us, 4);
        viewIndexMap.put(R.id.dialog_no, 5);
        viewIndexMap.put(R.id.dialog_yes, 6);
    }

    public RateUsDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, viewIndexMap));
    }
    private RateUsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three Button slots are passed as 5, 4, 6, not in map order. Arguments are
        // positional, so the casts and the map must change together.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[3]
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (Button) bindings[6]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overwrites the all-ones initial mDirtyFlags with 0x1 and requests a rebind.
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
        // Reads the flag under the same lock invalidateAll writes it with, so a long written on
        // another thread is never read half-updated.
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

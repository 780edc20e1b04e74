/*
 * Binds a dialog layout rooted at a LinearLayout. The public constructor maps its tree into seven
 * slots through viewIdToIndex, and the private constructor passes the ad view, message text, three
 * buttons and title to DialogBaseBinding. No data is bound, so the dirty-flag methods only set,
 * test and clear a single bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ax.fancydashboard.speedometer.R;

public class RateDialogBinding extends DialogBaseBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
{
        viewIdToIndex.put(R.id.adView, 1);
        viewIdToIndex.put(R.id.title_dialog, 2);
        viewIdToIndex.put(R.id.dialog_msg, 3);
        viewIdToIndex.put(R.id.dialog_rate_us, 4);
        viewIdToIndex.put(R.id.dialog_no, 5);
        viewIdToIndex.put(R.id.dialog_yes, 6);
    }
    }
    
    public long dirtyFlags = -1L;

    public RateDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdToIndex));
    }
    private RateDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows DialogBaseBinding's parameters, not slot order: slot 5 goes to
        // dialogNo, slot 4 to dialogRateUs and slot 6 to dialogYes.
        super(bindingComponent, root, 
0
            , (View) bindings[1]
            , (TextView) bindings[3]
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (Button) bindings[6]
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
        // Clearing the flag is the whole rebind, after which hasPendingBindings reports false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

}

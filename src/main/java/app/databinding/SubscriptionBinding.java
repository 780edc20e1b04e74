/*
 * Binding for a subscription screen layout that shows no model data. Its id table maps 19 view ids
 * to slots 1 to 19, with slot 0 being the root ConstraintLayout. The constructor casts each slot
 * and passes all 19 to MainLayoutBinding2 in that class's parameter order. The pass only clears
 * the dirty flag, so a rebind changes nothing in the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ax.fancydashboard.speedometer.R;

public class SubscriptionBinding extends MainLayoutBinding2{
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(
                R.id.rlHeader,
                1
        );
        sViewsWithIds.put(
                R.id.btnCloseSubscription,
                2
        );
        sViewsWithIds.put(
                R.id.imageView8,
                3
        );
        sViewsWithIds.put(
                R.id.constraintLayout,
                4
        );
        sViewsWithIds.put(
                R.id.tvFreeTry,
                5
        );
        sViewsWithIds.put(
                R.id.btnSubscribeWeekly,
                6
        );
        sViewsWithIds.put(
                R.id.imageView17,
                7
        );
        sViewsWithIds.put(
                R.id.textView2,
                8
        );
        sViewsWithIds.put(
                R.id.tvOneWeekPrice,
                9
        );
        sViewsWithIds.put(
                R.id.btnSubscribeMonthly,
                10
        );
        sViewsWithIds.put(
                R.id.imageView15,
                11
        );
        sViewsWithIds.put(
                R.id.textView3,
                12
        );
        sViewsWithIds.put(
                R.id.tvOneMonthPrice,
                13
        );
        sViewsWithIds.put(
                R.id.btnSubscribe3month,
                14
        );
        sViewsWithIds.put(
                R.id.imageView,
                15
        );
        sViewsWithIds.put(
                R.id.textView24,
                16
        );
        sViewsWithIds.put(
                R.id.tvThreeMonthPrice,
                17
        );
        // Uses the fully qualified R, the same class imported above, so the id resolves like the
        // others.
        sViewsWithIds.put(
                com.ax.fancydashboard.speedometer.R.id.text2,
                18
        );
        sViewsWithIds.put(
                R.id.exitDialogTextView,
                19
        );
    }
    /**
     * Starts at -1. The constructor's invalidateAll then sets it to 1 and requests a rebind, and
     * executeBindings sets it back to 0.
     */
    public long mDirtyFlags = -1L;

    public SubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        // 20 slots are the root plus the 19 table entries; the count must stay above the highest
        // slot, 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    // The looked-up views are handed to the base class by their slot index
    private SubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each of slots 1 to 19 is used exactly once. For example, btnCloseSubscription at slot 2
        // goes first and the rlHeader RelativeLayout at slot 1 goes eleventh. The arguments are
        // positional and share types, so a misordered index still compiles.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[6], (LinearLayout) bindings[4],
                (TextView) bindings[19], (ImageView) bindings[15], (ImageView) bindings[11], (ImageView) bindings[7],
                (ImageView) bindings[3], (RelativeLayout) bindings[1], (TextView) bindings[18], (TextView) bindings[8],
                (TextView) bindings[16], (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[13],
                (TextView) bindings[9], (TextView) bindings[17]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can later be found
        // from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * With nothing bound, clearing the flag under the lock is the whole pass. hasPendingBindings
     * is therefore true only between invalidateAll and the next pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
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

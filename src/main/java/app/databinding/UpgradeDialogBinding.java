/*
 * Binds a dialog layout rooted in a CardView and only locates views. The constructor maps eighteen
 * slots, passes seventeen of them to PlanOptionsBaseBinding and registers itself on the root. No
 * view receives bound data, so executeBindings only clears the dirty flags. The flag cycle exists
 * just to report pending work through hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ax.fancydashboard.speedometer.R;

public class UpgradeDialogBinding extends PlanOptionsBaseBinding {

    // layout view ids mapped to their index in the bindings array
    public static final SparseIntArray viewsWithIds;

    static {
        // Index 0 is missing from the map because it holds the CardView root, which is cast and
        // untagged in the constructor. Indices 1 to 17 must stay unique and below the array length
        // of 18.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.banner_background, 1);
        viewsWithIds.put(R.id.imageView8, 2);
        viewsWithIds.put(R.id.top, 3);
        viewsWithIds.put(R.id.bottom, 4);
        viewsWithIds.put(R.id.nested_layout, 5);
        viewsWithIds.put(R.id.forLifeTime, 6);
        viewsWithIds.put(R.id.imageView1, 7);
        viewsWithIds.put(R.id.textView241, 8);
        viewsWithIds.put(R.id.forThreeMonthView, 9);
        viewsWithIds.put(R.id.imageView, 10);
        viewsWithIds.put(R.id.textView24, 11);
        viewsWithIds.put(R.id.forOneMonthView, 12);
        viewsWithIds.put(R.id.imageView15, 13);
        viewsWithIds.put(R.id.forOneWeekView, 14);
        viewsWithIds.put(R.id.imageView17, 15);
        viewsWithIds.put(com.ax.fancydashboard.speedometer.R.id.text2, 16);
        viewsWithIds.put(R.id.exitDialogTextView, 17);
    }

    /**
     * Only one bit is used: invalidateAll sets 1 and executeBindings resets the flags to 0.
     */
    public long mDirtyFlags = -1L;

    public UpgradeDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the array length, one more than the highest mapped index of 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewsWithIds));
    }

    private UpgradeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so the indices jump around.
        // Each slot's cast must match the real type of the view.
        super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
              , (android.widget.TextView) bindings[4]
              , (android.widget.TextView) bindings[17]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
              , (android.widget.ImageView) bindings[10]
              , (android.widget.ImageView) bindings[7]
              , (android.widget.ImageView) bindings[13]
              , (android.widget.ImageView) bindings[15]
              , (android.widget.ImageView) bindings[2]
              , (androidx.core.widget.NestedScrollView) bindings[5]
              , (android.widget.TextView) bindings[16]
              , (android.widget.TextView) bindings[11]
              , (android.widget.TextView) bindings[8]
              , (android.widget.TextView) bindings[3]
        );
        ((CardView) bindings[0]).setTag(null);
        // Registers this binding on the root under R.id.dataBinding so it can be found from the
        // root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With a single flag bit in use, assigning and ORing give the same value.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction, at -1 and then 1, until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flags under the lock is the whole pass, and afterward
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

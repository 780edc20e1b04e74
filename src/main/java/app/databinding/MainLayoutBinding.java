/*
 * Binds the main layout, which includes bottom_navigation_bar as a child binding and has no data
 * of its own. Each pass clears this binding's flags and runs the child's pending bindings.
 * Invalidation and the pending check also cover the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ax.fancydashboard.speedometer.R;

public class MainLayoutBinding extends MainLayoutBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Five slots match the five mapped positions. setIncludes says the root at position 0
        // includes bottom_navigation_bar, bound at position 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"bottom_navigation_bar"}, new int[]{1}, new int[]{R.layout.bottom_navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_trip, 2);
        sViewsWithIds.put(R.id.ui_switcher, 3);
        sViewsWithIds.put(R.id.fragment_main, 4);
    }

    public MainLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MainLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[4]
                , (BottomNavigationBarBinding) bindings[1]
                , (Button) bindings[2]
                , (Switch) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.bottomNavBar != null) {
            this.bottomNavBar.mContainingBinding = this;
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The child is invalidated too, so the next pass redraws the bottom bar along with this
        // layout.
        bottomNavBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the child has work.
        if (bottomNavBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

        // This binding's flags are cleared unread, so only the child does work in a pass.
        bottomNavBar.executePendingBindings();
    }
}

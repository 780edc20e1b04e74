/*
 * Binds a navigation layout rooted at a ConstraintLayout, with two FrameLayouts, three
 * LinearLayouts, three RadioButtons, divider Views, a Guideline and an ImageView. The public
 * constructor maps the tree into 14 slots through viewIdToIndex, and the private constructor casts
 * them for MainContentBinding. No data is bound: invalidateAll sets one dirty bit, requestRebind
 * schedules executeBindings, and executeBindings clears the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ax.fancydashboard.speedometer.R;

public class MainNavBinding extends MainContentBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
{
        // Slots 1 to 13 follow the ids and 0 is the root, so the size passed to mapBindings is 14,
        // one past the last slot.
        viewIdToIndex.put(R.id.fragment_container, 1);
        viewIdToIndex.put(R.id.fragment_container_full, 2);
        viewIdToIndex.put(R.id.bottom_nav_view, 3);
        viewIdToIndex.put(R.id.gl_90, 4);
        viewIdToIndex.put(R.id.layout_gallery, 5);
        viewIdToIndex.put(R.id.rbtn_gallery, 6);
        viewIdToIndex.put(R.id.divider_2, 7);
        viewIdToIndex.put(R.id.layout_obd, 8);
        viewIdToIndex.put(R.id.rbtn_obd, 9);
        viewIdToIndex.put(R.id.divider_3, 10);
        viewIdToIndex.put(R.id.layout_settings, 11);
        viewIdToIndex.put(R.id.rbtn_settings, 12);
        viewIdToIndex.put(R.id.iv_show_hide_nav, 13);
    }
    }
    
    public long dirtyFlags = -1L;

    public MainNavBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdToIndex));
    }
    private MainNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in superclass parameter order: the Views in slots 3, 7 and 10 come first,
        // then the FrameLayouts in slots 1 and 2, with the RadioButtons in slots 6, 9 and 12 last.
        super(bindingComponent, root, 
0
            , (View) bindings[3]
            , (View) bindings[7]
            , (View) bindings[10]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (Guideline) bindings[4]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[12]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // This is true between invalidateAll and the next executeBindings, including right
            // after construction, because the constructor calls invalidateAll.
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

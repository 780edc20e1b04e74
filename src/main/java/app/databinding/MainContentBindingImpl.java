/*
 * Creates the main content binding from an inflated layout. A static id table assigns each of 13
 * views a slot, mapBindings collects the views into an array by slot, and the private constructor
 * casts the slots into the base-class fields. The binding is then registered on the root view and
 * flagged for a first refresh. The flag word, read and written only under synchronized (this), is
 * the single piece of mutable state, which invalidateAll sets, hasPendingBindings tests and
 * executeBindings resets.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * This binding has no variables. The flags only mark that a refresh was requested, and executeBindings() writes
 * nothing to the views.
 */
public class MainContentBindingImpl extends MainContentBinding {
    /**
     * The indexes run 1 to 13 in layout order, with the gl_90 guideline at 4. Slot 0 is kept for
     * the root layout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.fragment_container, 1);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.fragment_container_full, 2);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.bottom_nav_view, 3);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.gl_90, 4);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.layout_gallery, 5);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.rbtn_gallery, 6);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.divider_2, 7);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.layout_obd, 8);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.rbtn_obd, 9);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.divider_3, 10);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.layout_settings, 11);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.rbtn_settings, 12);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.iv_show_hide_nav, 13);
    }

    public MainContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 must stay one more than the highest index in VIEWS_WITH_IDS, or the show/hide icon at
        // 13 has no slot. null is passed because no layouts are included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEWS_WITH_IDS));
    }

    // The layout's views are mapped once and handed to the real constructor.
    private MainContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the guideline and slot 13 the show/hide icon. Each cast must match the view
        // type declared in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (View) bindings[3], (View) bindings[7], (View) bindings[10], (FrameLayout) bindings[1], (FrameLayout) bindings[2], (Guideline) bindings[4], (ImageView) bindings[13], (LinearLayout) bindings[5], (LinearLayout) bindings[8], (LinearLayout) bindings[11], (RadioButton) bindings[6], (RadioButton) bindings[9], (RadioButton) bindings[12]);
        // -1 is replaced by 1 in invalidateAll() before the constructor returns.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering under the dataBinding key lets the binding be retrieved from its root view.
        root.setTag(com.ax.fancydashboard.speedometer.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // From here hasPendingBindings() reports pending work until executeBindings() clears the flags.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

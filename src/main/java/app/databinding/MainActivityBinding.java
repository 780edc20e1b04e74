/*
 * Binds the main activity layout, which embeds the bottom navigation bar as an included layout
 * beside a fragment host, a start button and a switch. Construction maps the views once, links the
 * included bar binding back to this one and marks both for a refresh. Each lifecycle call is
 * passed on to the bar: invalidateAll invalidates it too, hasPendingBindings also reports the
 * bar's pending work, and executeBindings flushes the bar after clearing this binding's own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class MainActivityBinding extends MainLayoutBaseBinding {
    /**
     * Makes mapBindings put a binding for the bottom_navigation_bar include, found under root slot
     * 0, into slot 1 of the five slots. That is why bindings[1] is cast to
     * BottomNavigationBarBinding rather than to View.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    // The layout's views are mapped once and handed to the real constructor.
    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FrameLayout) bindings[4], (BottomNavigationBarBinding) bindings[1], (Button) bindings[2], (Switch) bindings[3]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.bottomNavBar != null) {
            // Links the included bar binding back to this binding as its container.
            this.bottomNavBar.mContainingBinding = this;
        }
        root.setTag(com.ax.fancydashboard.speedometer.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"bottom_navigation_bar"}, new int[]{1}, new int[]{com.ax.fancydashboard.speedometer.R.layout.bottom_navigation_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.start_trip, 2);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.ui_switcher, 3);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.fragment_main, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.bottomNavBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The bar is asked after this binding's lock is released, so this monitor is not held
        // while the bar takes its own.
        if (this.bottomNavBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.bottomNavBar.executePendingBindings();
    }
}

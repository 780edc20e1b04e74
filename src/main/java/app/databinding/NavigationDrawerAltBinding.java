/*
 * Binds a drawer layout whose NavigationView holds an included fragment_navigation layout, which
 * is bound separately as a SettingsBinding. Construction locates 14 slots, links the included
 * binding back to this one and invalidates both. No data is bound here. executeBindings() clears
 * this binding's flags and runs the header's pending bindings, while hasPendingBindings() and
 * invalidateAll() also consult or reset the header, so the two refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ax.fancydashboard.speedometer.R;

public class NavigationDrawerAltBinding extends DrawerBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table has one entry per slot; it records that the view at slot 1 contains
        // fragment_navigation, whose binding is stored at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
                sIncludes.setIncludes(1, 
                        new String[] {"fragment_navigation"}, 
                        new int[] {2}, 
                        new int[] {com.ax.fancydashboard.speedometer.R.layout.fragment_navigation});
        // Views found by id fill slots 3 to 13; slots 0 to 2 hold the drawer root, the
        // NavigationView and the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_top, 3);
        sViewsWithIds.put(R.id.gl_top_half, 4);
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(R.id.main_toolbar, 6);
        sViewsWithIds.put(R.id.toolbar_title, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.iv_go, 9);
        sViewsWithIds.put(R.id.iv_go_gif, 10);
        sViewsWithIds.put(R.id.tv_trips, 11);
        sViewsWithIds.put(R.id.tv_settings, 12);
        sViewsWithIds.put(R.id.adView, 13);
    }

    public long dirtyFlags = -1L;

    public NavigationDrawerAltBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private NavigationDrawerAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order DrawerBindingBase expects, and slot 2 arrives as a binding
        // object rather than a view.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[13]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                , (com.google.android.material.navigation.NavigationView) bindings[1]
                , (SettingsBinding) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                );
        this.drawerLayout.setTag(null);
        this.navigationView.setTag(null);
        // the included header binding refers back to this binding
        ViewDataBinding binding = this.navHeader;
        if (binding != null) {
            // With this link, rebind requests from the header are routed to this binding.
            binding.mContainingBinding = this;
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // The header is executed in the same pass, so its views update whenever the drawer's do.
        navHeader.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (navHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        // The header is invalidated before this binding requests its rebind, so the next pass
        // refreshes both.
        navHeader.invalidateAll();
        requestRebind();
    }
}

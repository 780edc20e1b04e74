/*
 * Wires an ad-bearing store layout into the shared AdRadioListBinding fields; the layout has no
 * bound expressions. The public constructor has mapBindings walk the inflated tree into a 13-slot
 * array, and viewIds decides which slot each known view id lands in. The private constructor casts
 * those slots into the superclass arguments, registers the binding on its root and marks it dirty.
 * After that, dirtyFlags only records whether a rebind is still pending, because executeBindings
 * just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ax.fancydashboard.speedometer.R;

public class AdStoreBinding extends AdRadioListBinding 
{
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    public long dirtyFlags = -1L;
    
    @NonNull
    public static final SparseIntArray viewIds;
    static 
    {
        // Slot numbers are array indices, not layout order, and slot 0 is left for the root. The
        // highest slot used is 12, which is why the public constructor asks for 13 entries.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.guideline2, 1);
        viewIds.put(R.id.iv_back, 3);
        viewIds.put(R.id.layout_nav_buttons, 2);
        viewIds.put(R.id.rbtn_featured, 4);
        viewIds.put(R.id.rbtn_free, 5);
        viewIds.put(R.id.rbtn_mydashboards, 7);
        viewIds.put(R.id.rbtn_premium, 6);
        viewIds.put(R.id.divider, 8);
        viewIds.put(R.id.rv_dashboards, 9);
        viewIds.put(R.id.tv_no_dashboards, 10);
        viewIds.put(R.id.adView, 11);
        viewIds.put(R.id.iv_skip, 12);
    }

    public AdStoreBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View root_view) 
    {
        // No included layouts are passed (null), so every slot comes from the root itself or from
        // viewIds.
        this(_bindingComponent, root_view, mapBindings(_bindingComponent, root_view, 13, null, viewIds));
    }

    private AdStoreBinding(DataBindingComponent _bindingComponent, View root_view, Object[] bindings) {
        // The ad view from slot 11 fills the first view argument. Null fills the three argument
        // positions where StoreBinding passes its divider_horizontal, store and view slots.
        super(_bindingComponent, root_view, 0, (com.google.android.gms.ads.AdView) bindings[11],
(android.view.View) bindings[8], null,  (androidx.constraintlayout.widget.Guideline) bindings[1], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[12],
(android.widget.LinearLayout) bindings[2], (android.widget.RadioButton) bindings[4], (android.widget.RadioButton) bindings[5],
(android.widget.RadioButton) bindings[7], (android.widget.RadioButton) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[9],
null, (android.widget.TextView) bindings[10], null);
        
        ((ConstraintLayout) bindings[0]).setTag(null);
        
        // Storing the binding under R.id.dataBinding on the root lets it be looked up again from
        // that view.
        root_view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * With nothing bound, a rebind only resets the pending flag.
     */
    @Override public void executeBindings() 
    {
        synchronized (this) 
        {
            dirtyFlags = 0L;

        }
    }

    @Override public boolean hasPendingBindings() 
    {
        synchronized (this) 
        {
            if (dirtyFlags != 0L) 
            {
                return true;
            }
        }
        return false;
    }

    @Override public void invalidateAll() 
    {
        synchronized (this) 
        {
            dirtyFlags = 1;

        }
        requestRebind();
    }
}

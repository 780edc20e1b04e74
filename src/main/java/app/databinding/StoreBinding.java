/*
 * Binds the store screen layout, which has no ad view, to AdRadioListBinding without bound
 * expressions. The public constructor has mapBindings fill 15 slots, with viewIds placing the
 * fourteen listed ids at slots 1 to 14. The private constructor casts each slot to the type the
 * superclass expects, registers the binding on the root and marks it dirty. executeBindings does
 * nothing but reset the dirty flag that hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ax.fancydashboard.speedometer.R;

public class StoreBinding extends AdRadioListBinding 
{
    public long dirtyFlags = -1L;
    
    @NonNull
    public static final SparseIntArray viewIds;
    static 
    {
        // Every slot from 1 to 14 is assigned exactly once here. A new id needs a free slot and a
        // larger count in the public constructor.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.guideline2, 1);
        viewIds.put(R.id.iv_back, 3);
        viewIds.put(R.id.iv_skip, 5);
        viewIds.put(R.id.layout_nav_buttons, 6);
        viewIds.put(R.id.rbtn_featured, 7);
        viewIds.put(R.id.rbtn_free, 8);
        viewIds.put(R.id.rbtn_mydashboards, 10);
        viewIds.put(R.id.rbtn_premium, 9);
        viewIds.put(R.id.divider, 11);
        viewIds.put(R.id.divider_horizontal, 12);
        viewIds.put(R.id.rv_dashboards, 13);

        viewIds.put(R.id.store, 4);
        viewIds.put(R.id.tv_no_dashboards, 14);

        viewIds.put(R.id.view, 2);

    }

    public StoreBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View root_view) 
    {
        // 15 = the root at slot 0 plus fourteen mapped ids, the highest being 14.
        this(_bindingComponent, root_view, mapBindings(_bindingComponent, root_view, 15, null, viewIds));
    }

    private StoreBinding(DataBindingComponent _bindingComponent, View root_view, Object[] bindings) {
        // The first view argument is null because this layout has no ad view. divider_horizontal
        // (12), store (4) and view (2) fill the positions that AdStoreBinding leaves null.
        super(_bindingComponent, root_view, 0, null,  (android.view.View) bindings[11], (View) bindings[12], 
(androidx.constraintlayout.widget.Guideline) bindings[1], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[5],
(android.widget.LinearLayout) bindings[6], (android.widget.RadioButton) bindings[7], (android.widget.RadioButton) bindings[8],
(android.widget.RadioButton) bindings[10], (android.widget.RadioButton) bindings[9], (androidx.recyclerview.widget.RecyclerView) bindings[13],
(android.widget.TextView) bindings[4], (android.widget.TextView) bindings[14], (View) bindings[2]);
        
        ((ConstraintLayout) bindings[0]).setTag(null);
        
        // Registering here lets code holding only the root view retrieve this binding.
        root_view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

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
            // Set to 1, not ORed, since only the zero/non-zero distinction is ever read.
            dirtyFlags = 1;

        }
        requestRebind();
    }
}

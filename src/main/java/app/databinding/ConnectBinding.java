/*
 * Binds a small connect-confirmation layout with a guideline and three text views to
 * TripInfoBinding, with no bound expressions. mapBindings fills a 5-slot array from the root and
 * the ids in viewIds; the private constructor hands those slots to the superclass, registers the
 * binding on the root and calls invalidateAll. A later executeBindings only zeroes dirtyFlags,
 * which ends the pending state that hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ax.fancydashboard.speedometer.R;

public class ConnectBinding extends TripInfoBinding 
{
    public long dirtyFlags = -1L;
    
    @NonNull
    public static final SparseIntArray viewIds;
    static 
    {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_connect, 1);
        viewIds.put(R.id.tv_confirm_connect, 2);
        viewIds.put(R.id.guideline_cancel_button, 3);
        viewIds.put(R.id.tv_cancel, 4);
    }

    /**
     * Five slots: index 0 for the root plus the four ids mapped to 1 through 4.
     */
    public ConnectBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View root_view) 
    {
        this(_bindingComponent, root_view, mapBindings(_bindingComponent, root_view, 5, null, viewIds));
    }

    private ConnectBinding(DataBindingComponent _bindingComponent, View root_view, Object[] bindings) {
        // The arguments go in reverse slot order: guideline (3), tv_cancel (4), tv_confirm_connect
        // (2), then tv_connect (1). Keep this order in step with the TripInfoBinding parameter
        // list.
        super(_bindingComponent, root_view, 0, (androidx.constraintlayout.widget.Guideline) bindings[3],
(android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        
        ((ConstraintLayout) bindings[0]).setTag(null);
        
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
            // Overwrites rather than ORs, since 1 is the only flag this binding uses.
            dirtyFlags = 1;

        }
        requestRebind();
    }
}

/*
 * Binds a splash layout made of an image and two text views to ImageBaseBinding, with no bound
 * expressions. mapBindings fills four slots, the root at 0 and the three ids at 1 to 3. The
 * private constructor passes them on, registers the binding on the root and marks it dirty.
 * executeBindings only clears the flag, which ends the pending state reported by
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ax.fancydashboard.speedometer.R;

public class SplashBinding extends ImageBaseBinding 
{
    public long dirtyFlags = -1L;
    
    @NonNull
    public static final SparseIntArray viewIds;
    static 
    {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_splash, 1);
        viewIds.put(R.id.tv_app_name, 2);
        viewIds.put(R.id.tv_app_desc, 3);
    }

    public SplashBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View root_view) 
    {
        // Four slots cover the root plus the three viewIds entries. The count must stay one above
        // the highest mapped index.
        this(_bindingComponent, root_view, mapBindings(_bindingComponent, root_view, 4, null, viewIds));
    }

    private SplashBinding(DataBindingComponent _bindingComponent, View root_view, Object[] bindings) {
        // The text views go in slot order 3 then 2, so tv_app_desc precedes tv_app_name in the
        // superclass arguments.
        super(_bindingComponent, root_view, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3],
(android.widget.TextView) bindings[2]);
        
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
            // A single flag value is enough because no expression depends on which kind of change
            // occurred.
            dirtyFlags = 1;

        }
        requestRebind();
    }
}

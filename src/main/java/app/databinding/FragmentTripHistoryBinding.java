/*
 * Binding for the trip history layout that reuses the CardListBinding constructor and passes null
 * for every view this layout lacks. mapBindings fills a two-slot array using the ids in
 * viewIndexMap. The constructor then untags view 0, registers this binding on the root and marks
 * everything dirty. executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ax.fancydashboard.speedometer.R;

/**
 * Binds the trip history layout. It has no expressions; only the ad container is kept.
 */
public class FragmentTripHistoryBinding extends CardListBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // Puts fl_container in slot 1. mapBindings fills slot 0 from the layout's tags, and the
        // constructor untags that view.
        viewIndexMap.put(R.id.fl_container, 1);
    }

    public FragmentTripHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    private FragmentTripHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views the layout does not have are passed as null; the FrameLayout is the last parameter.
        super(bindingComponent, root, 0, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                (FrameLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough, because nothing else is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = -1L;
}

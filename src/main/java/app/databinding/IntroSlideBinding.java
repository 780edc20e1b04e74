/*
 * Binds the intro slide layout. mapBindings fills a 7-slot array from viewIndexMap, and the
 * private constructor casts slots 1 to 6 into the IntroBaseBinding fields; slot 0 is the
 * LinearLayout root. With no bound expressions, the dirty flag only records whether a rebind is
 * pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ax.fancydashboard.speedometer.R;

public class IntroSlideBinding extends IntroBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers differ from the base constructor's parameter order, and the constructor
     * reorders them: for example, slot 3 becomes dot1 and slot 1 the ViewPager.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.viewpager_default, 1);
        viewIndexMap.put(R.id.tv_skip, 2);
        viewIndexMap.put(R.id.iv_dot_1, 3);
        viewIndexMap.put(R.id.iv_dot_2, 4);
        viewIndexMap.put(R.id.iv_dot_3, 5);
        viewIndexMap.put(R.id.tv_next, 6);
    }

    public IntroSlideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is the highest slot, 6, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, viewIndexMap));
    }
    private IntroSlideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (ViewPager) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the field initializers, so this overwrites the all-ones mDirtyFlags with 0x1
        // and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Uses the same lock as invalidateAll and hasPendingBindings. Without it, a non-volatile
        // long written on one thread could be read half-updated on another.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

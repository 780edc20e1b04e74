/*
 * Binds a layout rooted at a NestedScrollView that holds five CardViews with their TextViews and
 * divider Views, plus a FrameLayout. The public constructor maps the view tree once into a 24-slot
 * array through viewIdToIndex. The private constructor casts each slot to the type SettingsBinding
 * expects. No data values are bound, so invalidateAll, requestRebind and executeBindings only set
 * and clear one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ax.fancydashboard.speedometer.R;

public class AboutBinding2 extends SettingsBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
{
        // Slots start at 1 because index 0 has no entry in this map and is read as the root
        // layout. The highest slot, 23, is why mapBindings is asked for 24 entries.
        viewIdToIndex.put(R.id.fragment_title, 1);
        viewIdToIndex.put(R.id.fragment_description, 2);
        viewIdToIndex.put(R.id.card_privacy_policy, 3);
        viewIdToIndex.put(R.id.cpp_title, 4);
        viewIdToIndex.put(R.id.cpp_divider, 5);
        viewIdToIndex.put(R.id.cpp_description, 6);
        viewIdToIndex.put(R.id.card_share_app, 7);
        viewIdToIndex.put(R.id.csa_title, 8);
        viewIdToIndex.put(R.id.csa_divider, 9);
        viewIdToIndex.put(R.id.csa_description, 10);
        viewIdToIndex.put(R.id.card_rate_us, 11);
        viewIdToIndex.put(R.id.cru_title, 12);
        viewIdToIndex.put(R.id.cru_divider, 13);
        viewIdToIndex.put(R.id.cru_description, 14);
        viewIdToIndex.put(R.id.card_about_us, 15);
        viewIdToIndex.put(R.id.cas_title, 16);
        viewIdToIndex.put(R.id.cas_divider, 17);
        viewIdToIndex.put(R.id.cas_description, 18);
        viewIdToIndex.put(R.id.card_feedback, 19);
        viewIdToIndex.put(R.id.cf_title, 20);
        viewIdToIndex.put(R.id.cf_divider, 21);
        viewIdToIndex.put(R.id.cf_description, 22);
        viewIdToIndex.put(R.id.menu_native_ad, 23);
    }
    }
    
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x1, so the
     * binding reports pending work from the moment the field is initialized.
     */
    public long dirtyFlags = -1L;

    public AboutBinding2(DataBindingComponent bindingComponent, View root) {
        // Passing null for includes means no included layouts are resolved. A view whose id is
        // absent from the inflated tree leaves its slot null, and that null reaches the superclass
        // unchanged.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIdToIndex));
    }
    private AboutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 
0
            , (CardView) bindings[15]
            , (CardView) bindings[19]
            , (CardView) bindings[3]
            , (CardView) bindings[11]
            , (CardView) bindings[7]
            , (TextView) bindings[18]
            , (View) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[22]
            , (View) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[6]
            , (View) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (View) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (View) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[23]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets the library look up this binding from
        // the root view instead of creating another.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data here, so executing only marks the binding clean.
            // hasPendingBindings then returns false until invalidateAll runs again.
            dirtyFlags = 0;
        }
    }

}

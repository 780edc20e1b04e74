/*
 * Binds a trip list layout through AbstractTripListBinding, using the same id-to-position map as
 * TripListAdBinding, including an adView entry. The constructors map eight views, pass seven to
 * the superclass and tag the root. With no variables, every pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ax.fancydashboard.speedometer.R;

public class TripListBinding extends AbstractTripListBinding {
    public long mDirtyFlags = -1L;

    /**
     * Maps ids to positions 1 through 7; position 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rv_trips, 5);
        sViewsWithIds.put(R.id.tv_no_trip, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }

    public TripListBinding(DataBindingComponent bindingComponent, View root) {
        // Example: the highest position, 7, gives an 8-slot array; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TripListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match AbstractTripListBinding's constructor; for example, bindings[5] is
        // rv_trips cast to RecyclerView. A mismatched type throws ClassCastException.
        super(bindingComponent, root, 0
                , (View) bindings[7]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (View) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here, because executeBindings() clears the flags without reading them and
            // hasPendingBindings() only tests for nonzero.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    @Override
    public void executeBindings() {
        // With nothing to write, zeroing the flags is the whole pass and makes hasPendingBindings
        // return false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

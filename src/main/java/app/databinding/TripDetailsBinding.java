/*
 * Attaches a trip-details layout to its base class. The public constructor asks mapBindings for 26
 * slots filled from the id map. The private constructor casts slots 1 to 25 into
 * DetailBindingBase, clears the root's tag, stores itself on the root and calls invalidateAll().
 * After that only dirtyFlags changes: invalidateAll() sets it to 1 and asks for a rebind,
 * hasPendingBindings() reports it, and executeBindings() zeroes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ax.fancydashboard.speedometer.R;

/**
 * Binds the trip details layout. It binds no variables: all 25 views are only looked up and passed
 * to the base class, and executeBindings() only clears flags.
 */
public class TripDetailsBinding extends DetailBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Every view except the root is found by id; these ids fill slots 1 to 25, and slot 0 is
        // the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_app_name, 2);
        sViewsWithIds.put(R.id.foreground_sheet, 3);
        sViewsWithIds.put(R.id.guideline_half, 4);
        sViewsWithIds.put(R.id.tv_trip_time, 5);
        sViewsWithIds.put(R.id.tv_trip_month, 6);
        sViewsWithIds.put(R.id.lable_trip_name, 7);
        sViewsWithIds.put(R.id.tv_trip_date, 8);
        sViewsWithIds.put(R.id.tv_trip_id, 9);
        sViewsWithIds.put(R.id.iv_expand_contract, 10);
        sViewsWithIds.put(R.id.layout_trip_details, 11);
        sViewsWithIds.put(R.id.guideline_half_two, 12);
        sViewsWithIds.put(R.id.lable_speed_limit, 13);
        sViewsWithIds.put(R.id.tv_speed_limit, 14);
        sViewsWithIds.put(R.id.lable_avg_speed, 15);
        sViewsWithIds.put(R.id.tv_avg_speed, 16);
        sViewsWithIds.put(R.id.lable_max_speed, 17);
        sViewsWithIds.put(R.id.layout_max_speed, 18);
        sViewsWithIds.put(R.id.lable_distance, 19);
        sViewsWithIds.put(R.id.tv_distance, 20);
        sViewsWithIds.put(R.id.lable_end_time, 21);
        sViewsWithIds.put(R.id.tv_end_time, 22);
        sViewsWithIds.put(R.id.lable_trip_duration, 23);
        sViewsWithIds.put(R.id.tv_trip_duration, 24);
        sViewsWithIds.put(R.id.adView1, 25);
    }

    /**
     * Starts as -1 (every bit set), so the binding counts as dirty until the constructor's invalidateAll()
     * replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public TripDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 26 slots cover index 0 for the root plus the 25 ids above; no included layouts are
        // passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private TripDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed. Casts follow DetailBindingBase's parameter order, so the
        // slots are not in numeric order, and a mismatched view type throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[18]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets it be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 1 and requests a rebind, so the first pass still runs and
        // clears the flags.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to write, so clearing the flags makes hasPendingBindings() false until invalidateAll() runs again.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts; within this class, only the initial -1 or invalidateAll()
        // makes it nonzero.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no variable bits in this class, this assignment can only replace the initial -1
            // or an earlier 1.
            dirtyFlags = 1;
        }
        // The flags stay set until a later executeBindings() call clears them.
        requestRebind();
    }
}

/*
 * Binds the plans layout: viewIdMap gives thirteen views slots 1 to 13, mapBindings fills a
 * fourteen-slot array from the root, and the private constructor casts the slots into the base
 * parameters, with a CardView in slot 0. executeBindings writes nothing to views and only resets
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ax.fancydashboard.speedometer.R;

public class PlansBinding extends PlanOptionsBaseBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at -1 so every bit reads as pending until invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imageView8, 1);
        viewIdMap.put(R.id.forLifeTime, 2);
        viewIdMap.put(R.id.imageView1, 3);
        viewIdMap.put(R.id.textView241, 4);
        viewIdMap.put(R.id.forThreeMonthView, 5);
        viewIdMap.put(R.id.imageView, 6);
        viewIdMap.put(R.id.textView24, 7);
        viewIdMap.put(R.id.forOneMonthView, 8);
        viewIdMap.put(R.id.imageView15, 9);
        viewIdMap.put(R.id.forOneWeekView, 10);
        viewIdMap.put(R.id.imageView17, 11);
        viewIdMap.put(com.ax.fancydashboard.speedometer.R.id.text2, 12);
        viewIdMap.put(R.id.exitDialogTextView, 13);
    }

    public PlansBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }

    private PlansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four base parameters have no slot in viewIdMap and get null: constraintLayout,
        // textView17, nestedScrollView and textView25. The rest are placed by name; for example,
        // slot 13 (exitDialogTextView) is the third view argument and slot 1 (imageView8) the
        // twelfth.
        super(bindingComponent, root, 0, null, null, (TextView) bindings[13], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[5], (ImageView) bindings[6], (ImageView) bindings[3], (ImageView) bindings[9], (ImageView) bindings[11], (ImageView) bindings[1], null, (TextView) bindings[12], (TextView) bindings[7], (TextView) bindings[4], null);
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}

/*
 * Binds the speed limit layout variant that has a textView10 but no guideline: viewIdMap gives
 * twelve views slots 1 to 12, mapBindings fills a thirteen-slot array from the root, and the
 * private constructor casts the slots into the base parameters. executeBindings sets nothing on
 * the views and only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ax.fancydashboard.speedometer.R;

public class SpeedLimitBinding extends SpeedLimitBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.view, 1);
        viewIdMap.put(R.id.iv_back, 2);
        viewIdMap.put(R.id.iv_skip, 3);
        viewIdMap.put(R.id.textView10, 4);
        viewIdMap.put(R.id.frameLayout, 5);
        viewIdMap.put(R.id.et_speed_limit, 6);
        viewIdMap.put(R.id.linearLayout, 7);
        viewIdMap.put(R.id.rg_speed_units, 8);
        viewIdMap.put(R.id.kmph_unit, 9);
        viewIdMap.put(R.id.mph_unit, 10);
        viewIdMap.put(R.id.set_button, 11);
        viewIdMap.put(R.id.adView2, 12);
    }

    public SpeedLimitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private SpeedLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guideline argument is null because no id maps to it, and slot 4 goes to textView10
        // instead. Other slots are placed by meaning: slot 12 (adView2) becomes the ad container,
        // slot 5 the wrapper, and slot 1 (view) the separate root view.
        super(bindingComponent, root, 0, (FrameLayout) bindings[12], (EditText) bindings[6], (LinearLayout) bindings[5], null, (ImageView) bindings[2], (TextView) bindings[3], (RadioButton) bindings[9], (LinearLayout) bindings[7], (RadioButton) bindings[10], (RadioGroup) bindings[8], (Button) bindings[11], (TextView) bindings[4], (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Flags bindings as pending and requests a rebind; hasPendingBindings returns true until
        // executeBindings sets the flag to 0.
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

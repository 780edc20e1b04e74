/*
 * Binds the speedometer dashboard layout, a ConstraintLayout root holding gauges, guidelines,
 * images and texts, to typed fields. mapBindings fills a 53-slot array: slots 8 to 52 come from
 * viewIndexMap by id, while slots 1 to 7 have no map entry and are found by their binding tags.
 * The private constructor hands most slots to SpeedometerBaseBinding2, keeps four texts in its own
 * fields and clears the tags of the seven bound texts. invalidateAll sets a dirty bit and
 * schedules a rebind, and executeBindings then writes null to those seven texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.anastr.speedviewlib.TubeSpeedometer;

import com.ax.fancydashboard.speedometer.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SpeedometerDashboardBinding extends SpeedometerBaseBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to slots 8 to 52. Slots 0 to 7 are kept for the root and the seven bound texts,
     * which mapBindings locates by view tag rather than by id.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.gl_1, 8);
        viewIndexMap.put(R.id.gl_16, 9);
        viewIndexMap.put(R.id.gl_93, 10);
        viewIndexMap.put(R.id.gl_10, 11);
        viewIndexMap.put(R.id.gl_86, 12);
        viewIndexMap.put(R.id.gl_92, 13);
        viewIndexMap.put(R.id.gl_20, 14);
        viewIndexMap.put(R.id.gl_60, 15);
        viewIndexMap.put(R.id.layout_trip_duration, 16);
        viewIndexMap.put(R.id.tubeSpeedometer, 17);
        viewIndexMap.put(R.id.pointer_speed_meter, 18);
        viewIndexMap.put(R.id.pointer_rpm_meter, 19);
        viewIndexMap.put(R.id.layout_cur_speed, 20);
        viewIndexMap.put(R.id.tv_current_speed, 21);
        viewIndexMap.put(R.id.layout_max_speed, 22);
        viewIndexMap.put(R.id.iv_top_separator, 23);
        viewIndexMap.put(R.id.lable_battery_health, 24);
        viewIndexMap.put(R.id.tv_temperature, 25);
        viewIndexMap.put(R.id.iv_bottom_separator, 26);
        viewIndexMap.put(R.id.lable_speed_limit, 27);
        viewIndexMap.put(R.id.layout_speed_limit, 28);
        viewIndexMap.put(R.id.iv_obd, 29);
        viewIndexMap.put(R.id.iv_oil, 30);
        viewIndexMap.put(R.id.iv_dtc, 31);
        viewIndexMap.put(R.id.lable_total_distance, 32);
        viewIndexMap.put(R.id.layout_total_distance, 33);
        viewIndexMap.put(R.id.tv_distance_unit, 34);
        viewIndexMap.put(R.id.iv_start_end_trip, 35);
        viewIndexMap.put(R.id.gl_frame_left, 36);
        viewIndexMap.put(R.id.gl_frame_right, 37);
        viewIndexMap.put(R.id.iv_frame, 38);
        viewIndexMap.put(R.id.iv_rpm, 39);
        viewIndexMap.put(R.id.iv_speed, 40);
        viewIndexMap.put(R.id.separator, 41);
        viewIndexMap.put(R.id.iv_fuel_1, 42);
        viewIndexMap.put(R.id.iv_fuel_2, 43);
        viewIndexMap.put(R.id.iv_fuel_3, 44);
        viewIndexMap.put(R.id.iv_fuel_4, 45);
        viewIndexMap.put(R.id.iv_fuel, 46);
        viewIndexMap.put(R.id.iv_temp_1, 47);
        viewIndexMap.put(R.id.iv_temp_2, 48);
        viewIndexMap.put(R.id.iv_temp_3, 49);
        viewIndexMap.put(R.id.iv_temp_4, 50);
        viewIndexMap.put(R.id.iv_temp, 51);
        viewIndexMap.put(R.id.black_frame, 52);
    }
    // views
    public final TextView firstText;
    public final TextView fourthText;
    public final TextView secondText;
    public final TextView thirdText;

    public SpeedometerDashboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 53 is the highest slot, 52, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53, sIncludes, viewIndexMap));
    }
    private SpeedometerDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and follow SpeedometerBaseBinding2's parameter order, not slot
        // order. Slot 52 comes first, and the bound text slots 3, 4 and 1 come near the end. Slots
        // 2, 5, 6 and 7 are not passed here; they are assigned below.
        super(bindingComponent, root, 0
            , (TextView) bindings[52]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (ImageView) bindings[26]
            , (ImageView) bindings[31]
            , (ImageView) bindings[38]
            , (ImageView) bindings[46]
            , (ImageView) bindings[42]
            , (ImageView) bindings[43]
            , (ImageView) bindings[44]
            , (ImageView) bindings[45]
            , (ImageView) bindings[29]
            , (ImageView) bindings[30]
            , (ImageView) bindings[39]
            , (ImageView) bindings[40]
            , (ImageView) bindings[35]
            , (ImageView) bindings[51]
            , (ImageView) bindings[47]
            , (ImageView) bindings[48]
            , (ImageView) bindings[49]
            , (ImageView) bindings[50]
            , (ImageView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[27]
            , (TextView) bindings[32]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[16]
            , (PointerSpeedometer) bindings[19]
            , (PointerSpeedometer) bindings[18]
            , (ImageView) bindings[41]
            , (TubeSpeedometer) bindings[17]
            , (TextView) bindings[21]
            , (TextView) bindings[34]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[25]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Each bound text's tag is cleared once the field holds it, as is done for the root at
        // slot 0.
        this.firstText = (TextView) bindings[2];
        this.firstText.setTag(null);
        this.fourthText = (TextView) bindings[7];
        this.fourthText.setTag(null);
        this.secondText = (TextView) bindings[5];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[6];
        this.thirdText.setTag(null);
        // The three superclass texts are bound views too, so their tags are cleared here. With the
        // four above, they are the seven texts executeBindings writes.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Field initializers ran after super(), so mDirtyFlags goes from all ones to 0x2 here, and
        // the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. executeBindings tests the mask 0x3, and 0x2 & 0x3 = 0x2 is
                // nonzero, so a rebind after invalidateAll resets the texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports only this binding's own flag. sIncludes is null, so there are no included
        // layouts to check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, then the views are updated outside it,
        // so the setText calls run without holding the monitor. An invalidateAll arriving
        // meanwhile sets a new bit that the next pass sees.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask covers bits 0x1 and 0x2. For example, after invalidateAll, 0x2 & 0x3 = 0x2 and
        // the texts are written; after a completed pass the flags are 0, and nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // Every text gets null. What null displays is up to TextViewBindingAdapter.setText.
            TextViewBindingAdapter.setText(this.firstText, null);
            TextViewBindingAdapter.setText(this.fourthText, null);
            TextViewBindingAdapter.setText(this.secondText, null);
            TextViewBindingAdapter.setText(this.thirdText, null);
            TextViewBindingAdapter.setText(this.titleText, null);
            TextViewBindingAdapter.setText(this.subtitleText, null);
            TextViewBindingAdapter.setText(this.footerText, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

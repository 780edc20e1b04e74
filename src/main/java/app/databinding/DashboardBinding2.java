/*
 * Binds a dashboard layout of 53 slots. The public constructor maps the view tree through
 * viewIdToIndex. The private constructor passes slots 8 to 52, plus slots 1, 3 and 4, into
 * SpeedometerBaseBinding2's parameters, and keeps slots 2, 5, 6 and 7 as its own label fields.
 * Unlike the other bindings here, executeBindings does work: when a low dirty bit is set, it sets
 * the text of those four labels and of titleText, subtitleText and footerText to null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ax.fancydashboard.speedometer.R;
import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.anastr.speedviewlib.TubeSpeedometer;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DashboardBinding2 extends SpeedometerBaseBinding2 {

    // view id -> index in the bindings array
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
{
        // Ids map to slots 8 to 52. Slots 1 to 7 have no entry here, yet the constructor reads
        // them as the seven text views that executeBindings resets. Slot 0 is the ConstraintLayout
        // root.
        viewIdToIndex.put(R.id.gl_1, 8);
        viewIdToIndex.put(R.id.gl_16, 9);
        viewIdToIndex.put(R.id.gl_93, 10);
        viewIdToIndex.put(R.id.gl_10, 11);
        viewIdToIndex.put(R.id.gl_86, 12);
        viewIdToIndex.put(R.id.gl_92, 13);
        viewIdToIndex.put(R.id.gl_20, 14);
        viewIdToIndex.put(R.id.gl_60, 15);
        viewIdToIndex.put(R.id.layout_trip_duration, 16);
        viewIdToIndex.put(R.id.tubeSpeedometer, 17);
        viewIdToIndex.put(R.id.pointer_speed_meter, 18);
        viewIdToIndex.put(R.id.pointer_rpm_meter, 19);
        viewIdToIndex.put(R.id.layout_cur_speed, 20);
        viewIdToIndex.put(R.id.tv_current_speed, 21);
        viewIdToIndex.put(R.id.layout_max_speed, 22);
        viewIdToIndex.put(R.id.iv_top_separator, 23);
        viewIdToIndex.put(R.id.lable_battery_health, 24);
        viewIdToIndex.put(R.id.tv_temperature, 25);
        viewIdToIndex.put(R.id.iv_bottom_separator, 26);
        viewIdToIndex.put(R.id.lable_speed_limit, 27);
        viewIdToIndex.put(R.id.layout_speed_limit, 28);
        viewIdToIndex.put(R.id.iv_obd, 29);
        viewIdToIndex.put(R.id.iv_oil, 30);
        viewIdToIndex.put(R.id.iv_dtc, 31);
        viewIdToIndex.put(R.id.lable_total_distance, 32);
        viewIdToIndex.put(R.id.layout_total_distance, 33);
        viewIdToIndex.put(R.id.tv_distance_unit, 34);
        viewIdToIndex.put(R.id.iv_start_end_trip, 35);
        viewIdToIndex.put(R.id.gl_frame_left, 36);
        viewIdToIndex.put(R.id.gl_frame_right, 37);
        viewIdToIndex.put(R.id.iv_frame, 38);
        viewIdToIndex.put(R.id.iv_rpm, 39);
        viewIdToIndex.put(R.id.iv_speed, 40);
        viewIdToIndex.put(R.id.separator, 41);
        viewIdToIndex.put(R.id.iv_fuel_1, 42);
        viewIdToIndex.put(R.id.iv_fuel_2, 43);
        viewIdToIndex.put(R.id.iv_fuel_3, 44);
        viewIdToIndex.put(R.id.iv_fuel_4, 45);
        viewIdToIndex.put(R.id.iv_fuel, 46);
        viewIdToIndex.put(R.id.iv_temp_1, 47);
        viewIdToIndex.put(R.id.iv_temp_2, 48);
        viewIdToIndex.put(R.id.iv_temp_3, 49);
        viewIdToIndex.put(R.id.iv_temp_4, 50);
        viewIdToIndex.put(R.id.iv_temp, 51);
        viewIdToIndex.put(R.id.black_frame, 52);
    }
    }
    /**
     * These labels are owned by this class rather than the base. Each is final and assigned once
     * in the private constructor, from slots 2, 5, 6 and 7.
     */
    public final TextView tvLabelOne;
    public final TextView tvLabelTwo;
    public final TextView tvLabelThree;
    public final TextView tvLabelFour;
    
    /**
     * invalidateAll sets bit 0x2, and executeBindings tests the mask 0x3, so either of the two low
     * bits triggers the text reset.
     */
    public long dirtyFlags = -1L;

    public DashboardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53, null, viewIdToIndex));
    }
    private DashboardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing observable is watched. The order follows the base
        // constructor's parameters: slot 52 is blackFrame, slot 3 titleText, slot 4 subtitleText
        // and slot 1 footerText.
        super(bindingComponent, root, 
0
            , (TextView) bindings[52]
            , (Guideline) bindings[8]
            , (Guideline) bindings[11]
            , (Guideline) bindings[9]
            , (Guideline) bindings[14]
            , (Guideline) bindings[15]
            , (Guideline) bindings[12]
            , (Guideline) bindings[13]
            , (Guideline) bindings[10]
            , (Guideline) bindings[36]
            , (Guideline) bindings[37]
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
        // Fields of this class can only be assigned after super returns, so these four slots are
        // read here rather than passed up.
        this.tvLabelOne = (TextView) bindings[2];
        this.tvLabelOne.setTag(null);
        this.tvLabelTwo = (TextView) bindings[5];
        this.tvLabelTwo.setTag(null);
        this.tvLabelThree = (TextView) bindings[6];
        this.tvLabelThree.setTag(null);
        this.tvLabelFour = (TextView) bindings[7];
        this.tvLabelFour.setTag(null);
        // The base has already stored titleText, subtitleText and footerText from slots 3, 4 and
        // 1, so their tags are cleared here through the inherited fields.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        // Tagging the root before calling invalidateAll means the first scheduled executeBindings
        // finds a fully built binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned, not ORed, so any pending state is replaced by 0x2, which
                // executeBindings then consumes.
                dirtyFlags = 0x2L;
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
        // Copying the flags and zeroing the field inside the lock lets the work run unlocked,
        // while a concurrent invalidateAll can still mark a new pass. For example, flags of 0x2
        // are read and the field becomes 0; 0x2 & 0x3 = 0x2 is non-zero, so the texts are cleared.
        // A second call without invalidation reads 0 and skips them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // clears the text of the bound text views
        if ((dirtyFlags & 0x3L) != 0) {
            // A null argument leaves the view with no text. The same seven views are reset on
            // every pass that sees a dirty bit.
            TextViewBindingAdapter.setText(this.tvLabelOne, null);
            TextViewBindingAdapter.setText(this.tvLabelTwo, null);
            TextViewBindingAdapter.setText(this.tvLabelThree, null);
            TextViewBindingAdapter.setText(this.tvLabelFour, null);
            TextViewBindingAdapter.setText(this.titleText, null);
            TextViewBindingAdapter.setText(this.subtitleText, null);
            TextViewBindingAdapter.setText(this.footerText, null);
        }
    }

}

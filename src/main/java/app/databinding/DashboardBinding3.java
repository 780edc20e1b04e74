/*
 * Binds the dashboard layout to a TripData object, copying its speed, speed-limit, distance,
 * max-speed and duration strings into text views. The public constructor collects the layout's
 * views into a 54-slot array, hands most of them to the superclass constructor and keeps five text
 * views itself. setViewModel and invalidateAll mark bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object's lock and, when either bit is
 * set, reads every string from the view model and writes it to nine text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ax.fancydashboard.speedometer.R;
import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.anastr.speedviewlib.TubeSpeedometer;
import trip.TripData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DashboardBinding3 extends SpeedometerBinding2 {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Slots 10 to 53 come from this id map. Slots 0 to 9 are not listed here, and the
        // constructor reads them as the root layout and the text views it later binds.
        viewIdIndex.put(R.id.gl_1, 10);
        viewIdIndex.put(R.id.gl_16, 11);
        viewIdIndex.put(R.id.gl_93, 12);
        viewIdIndex.put(R.id.gl_10, 13);
        viewIdIndex.put(R.id.gl_86, 14);
        viewIdIndex.put(R.id.gl_92, 15);
        viewIdIndex.put(R.id.gl_20, 16);
        viewIdIndex.put(R.id.gl_60, 17);
        viewIdIndex.put(R.id.tv_dataSource, 18);
        viewIdIndex.put(R.id.layout_trip_duration, 19);
        viewIdIndex.put(R.id.tubeSpeedometer, 20);
        viewIdIndex.put(R.id.pointer_speed_meter, 21);
        viewIdIndex.put(R.id.speedmeter, 22);
        viewIdIndex.put(R.id.compass_bg, 23);
        viewIdIndex.put(R.id.rpm_bg, 24);
        viewIdIndex.put(R.id.tubeRpmometer, 25);
        viewIdIndex.put(R.id.pointer_rpm_meter, 26);
        viewIdIndex.put(R.id.iv_needle, 27);
        viewIdIndex.put(R.id.layout_cur_speed, 28);
        viewIdIndex.put(R.id.tv_current_speed, 29);
        viewIdIndex.put(R.id.layout_cur_speed_needle, 30);
        viewIdIndex.put(R.id.tv_current_speed_needle, 31);
        viewIdIndex.put(R.id.layout_max_speed, 32);
        viewIdIndex.put(R.id.iv_top_separator, 33);
        viewIdIndex.put(R.id.lable_battery_health, 34);
        viewIdIndex.put(R.id.tv_temperature, 35);
        viewIdIndex.put(R.id.iv_bottom_separator, 36);
        viewIdIndex.put(R.id.lable_speed_limit, 37);
        viewIdIndex.put(R.id.layout_speed_limit, 38);
        viewIdIndex.put(R.id.iv_obd_border, 39);
        viewIdIndex.put(R.id.iv_obd, 40);
        viewIdIndex.put(R.id.iv_obd_info, 41);
        viewIdIndex.put(R.id.iv_oil, 42);
        viewIdIndex.put(R.id.iv_oil_info, 43);
        viewIdIndex.put(R.id.iv_oil_border, 44);
        viewIdIndex.put(R.id.iv_dtc, 45);
        viewIdIndex.put(R.id.iv_dtc_info, 46);
        viewIdIndex.put(R.id.iv_dtc_border, 47);
        viewIdIndex.put(R.id.lable_total_distance, 48);
        viewIdIndex.put(R.id.layout_total_distance, 49);
        viewIdIndex.put(R.id.iv_start_end_trip, 50);
        viewIdIndex.put(R.id.black_frame, 51);
        viewIdIndex.put(R.id.tv_date_time, 52);
        viewIdIndex.put(R.id.battery_view, 53);
    }

    // views
    public final TextView tvSpeedUnit;
    public final TextView tvSpeedLimit;
    public final TextView tvSpeedLimitUnit;
    public final TextView tvDistance;
    public final TextView tvDistanceUnit;
    /**
     * Bit 0x2 marks a new view model and bit 0x4 marks a full invalidation, and executeBindings
     * acts when either is set. The initial -1 has all bits set until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1;

    public DashboardBinding3(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 54 slots, putting each
        // view that has an id at the index viewIdIndex gives it; the null argument means there are
        // no included layouts to map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, null, viewIdIndex));
    }

    private DashboardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched to the superclass constructor by position, so each array index
        // must sit in the place of the parameter it belongs to. One TextView parameter receives
        // null because this layout supplies no view for it. The leading 0 is the local field
        // count: this binding observes no fields.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[53]
                , (TextView) bindings[51]
                , (ImageView) bindings[23]
                , (Guideline) bindings[10]
                , (Guideline) bindings[13]
                , (Guideline) bindings[11]
                , (Guideline) bindings[16]
                , (Guideline) bindings[17]
                , (Guideline) bindings[14]
                , (Guideline) bindings[15]
                , (Guideline) bindings[12]
                , (ImageView) bindings[36]
                , (ImageView) bindings[45]
                , (ImageView) bindings[47]
                , (ImageView) bindings[46]
                , (ImageView) bindings[27]
                , (ImageView) bindings[40]
                , (ImageView) bindings[39]
                , (ImageView) bindings[41]
                , (ImageView) bindings[42]
                , (ImageView) bindings[44]
                , (ImageView) bindings[43]
                , (ImageView) bindings[50]
                , (ImageView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[37]
                , (TextView) bindings[48]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[30]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[49]
                , (LinearLayout) bindings[19]
                , (PointerSpeedometer) bindings[26]
                , (PointerSpeedometer) bindings[21]
                , (ImageView) bindings[24]
                , (ImageView) bindings[22]
                , (TextView) null
                , (TubeSpeedometer) bindings[25]
                , (TubeSpeedometer) bindings[20]
                , (TextView) bindings[29]
                , (TextView) bindings[31]
                , (TextView) bindings[3]
                , (TextView) bindings[18]
                , (TextView) bindings[52]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[35]
                , (TextView) bindings[1]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        // These five text views are held by this class rather than by the superclass, and each
        // one's tag is cleared once the views have been mapped.
        this.tvSpeedUnit = (TextView) bindings[2];
        this.tvSpeedUnit.setTag(null);
        this.tvSpeedLimit = (TextView) bindings[6];
        this.tvSpeedLimit.setTag(null);
        this.tvSpeedLimitUnit = (TextView) bindings[7];
        this.tvSpeedLimitUnit.setTag(null);
        this.tvDistance = (TextView) bindings[8];
        this.tvDistance.setTag(null);
        this.tvDistanceUnit = (TextView) bindings[9];
        this.tvDistanceUnit.setTag(null);
        // The next four text views are inherited fields that executeBindings also writes, so their
        // tags are cleared the same way.
        this.speedUnitLabel.setTag(null);
        this.maxSpeedText.setTag(null);
        this.speedUnitSubLabel.setTag(null);
        this.durationText.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets it be looked up later from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field is assigned, because the rebind it requests reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setViewModel call during this
        // pass sets fresh bits for a later pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value starts as null, so a null view model clears all the bound text views.
        String speedLimitUnit = null;
        String distanceUnit = null;
        String durationValue = null;
        String speedUnit = null;
        String maxSpeed = null;
        String distance = null;
        String speedLimit = null;

        // Read once, so both blocks below use the same model even if setViewModel runs in the
        // meantime.
        TripData viewModel = this.viewModel;

        // 0x6 is 0x2 | 0x4. Example: right after construction dirtyFlags is 0x4, and 0x4 & 0x6 =
        // 4, so with no view model yet every text is set to null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                speedLimit = viewModel.getSpeedLimit();
                speedLimitUnit = viewModel.getSpeedLimitUnit();
                distance = viewModel.getDistance();
                distanceUnit = viewModel.getDistanceUnit();
                speedUnit = viewModel.getSpeedUnit();
                maxSpeed = viewModel.getMaxSpeed();
                durationValue = viewModel.getDuration();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // speedUnit is written to three views: tvSpeedUnit here, then speedUnitLabel and
            // speedUnitSubLabel below.
            TextViewBindingAdapter.setText(this.tvSpeedUnit, speedUnit);
            TextViewBindingAdapter.setText(this.tvSpeedLimit, speedLimit);
            TextViewBindingAdapter.setText(this.tvSpeedLimitUnit, speedLimitUnit);
            TextViewBindingAdapter.setText(this.tvDistance, distance);
            TextViewBindingAdapter.setText(this.tvDistanceUnit, distanceUnit);

            TextViewBindingAdapter.setText(this.speedUnitLabel, speedUnit);
            TextViewBindingAdapter.setText(this.maxSpeedText, maxSpeed);
            TextViewBindingAdapter.setText(this.speedUnitSubLabel, speedUnit);
            TextViewBindingAdapter.setText(this.durationText, durationValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending 0x2 bit is replaced. 0x4 on its own
            // still triggers the full update in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable TripData viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The OR keeps an earlier 0x4 bit. The model field is set before the flag, so a bind
            // triggered by this request sees the new model.
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 2, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

}

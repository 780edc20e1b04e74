/*
 * Wires the dashboard layout's views to a TripData model. The constructor looks up 55 view slots:
 * slots 10 to 54 come from the id table, slot 0 is the root, and slots 1 to 9 are the text views
 * whose tags are cleared below. It passes most views to SpeedometerBinding2, keeps five text views
 * of its own, then schedules a first bind. setViewModel and invalidateAll set bits in mDirtyFlags
 * under the object's lock and request a rebind. executeBindings later takes and clears those bits,
 * and if bit 2 or 4 is among them it copies seven strings from the model into nine text views.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import trip.TripData;

/**
 * Binds the dashboard layout to a TripData. Every string is read from the model and written
 * through TextViewBindingAdapter, but only when the model is replaced or the whole binding is
 * invalidated.
 */
public class DashboardSpeedometerBinding2 extends SpeedometerBinding2{
    /**
     * Maps layout view ids to slot numbers in the array that mapBindings returns. Slots here run
     * from 10 to 54, so slots 0 to 9 of the 55-entry array are never named by this table. A new
     * entry needs an unused slot, plus a matching cast at the right position in the constructor's
     * super call.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(
                R.id.gl_1,
                10
        );
        sViewsWithIds.put(
                R.id.gl_16,
                11
        );
        sViewsWithIds.put(
                R.id.gl_93,
                12
        );
        sViewsWithIds.put(
                R.id.gl_10,
                13
        );
        sViewsWithIds.put(
                R.id.gl_86,
                14
        );
        sViewsWithIds.put(
                R.id.gl_92,
                15
        );
        sViewsWithIds.put(
                R.id.gl_20,
                16
        );
        sViewsWithIds.put(
                R.id.gl_60,
                17
        );
        sViewsWithIds.put(
                R.id.tv_dataSource,
                18
        );
        sViewsWithIds.put(
                R.id.layout_trip_duration,
                19
        );
        sViewsWithIds.put(
                R.id.tubeSpeedometer,
                20
        );
        sViewsWithIds.put(
                R.id.pointer_speed_meter,
                21
        );
        sViewsWithIds.put(
                R.id.speedmeter,
                22
        );
        sViewsWithIds.put(
                R.id.compass_bg,
                23
        );
        sViewsWithIds.put(
                R.id.rpm_bg,
                24
        );
        sViewsWithIds.put(
                R.id.tubeRpmometer,
                25
        );
        sViewsWithIds.put(
                R.id.pointer_rpm_meter,
                26
        );
        sViewsWithIds.put(
                R.id.iv_needle,
                27
        );
        sViewsWithIds.put(
                R.id.layout_cur_speed,
                28
        );
        sViewsWithIds.put(
                R.id.tv_current_speed,
                29
        );
        sViewsWithIds.put(
                R.id.layout_cur_speed_needle,
                30
        );
        sViewsWithIds.put(
                R.id.tv_current_speed_needle,
                31
        );
        sViewsWithIds.put(
                R.id.layout_max_speed,
                32
        );
        sViewsWithIds.put(
                R.id.iv_top_separator,
                33
        );
        sViewsWithIds.put(
                R.id.lable_battery_health,
                34
        );
        sViewsWithIds.put(
                R.id.textView,
                35
        );
        sViewsWithIds.put(
                R.id.tv_temperature,
                36
        );
        sViewsWithIds.put(
                R.id.iv_bottom_separator,
                37
        );
        sViewsWithIds.put(
                R.id.lable_speed_limit,
                38
        );
        sViewsWithIds.put(
                R.id.layout_speed_limit,
                39
        );
        sViewsWithIds.put(
                R.id.iv_obd_border,
                40
        );
        sViewsWithIds.put(
                R.id.iv_obd,
                41
        );
        sViewsWithIds.put(
                R.id.iv_obd_info,
                42
        );
        sViewsWithIds.put(
                R.id.iv_oil,
                43
        );
        sViewsWithIds.put(
                R.id.iv_oil_info,
                44
        );
        sViewsWithIds.put(
                R.id.iv_oil_border,
                45
        );
        sViewsWithIds.put(
                R.id.iv_dtc,
                46
        );
        sViewsWithIds.put(
                R.id.iv_dtc_info,
                47
        );
        sViewsWithIds.put(
                R.id.iv_dtc_border,
                48
        );
        sViewsWithIds.put(
                R.id.lable_total_distance,
                49
        );
        sViewsWithIds.put(
                R.id.layout_total_distance,
                50
        );
        sViewsWithIds.put(
                R.id.iv_start_end_trip,
                51
        );
        sViewsWithIds.put(
                R.id.black_frame,
                52
        );
        sViewsWithIds.put(
                R.id.tv_date_time,
                53
        );
        sViewsWithIds.put(
                R.id.battery_view,
                54
        );
    }
    /**
     * Pending-bind bits, read and written only inside synchronized(this). It starts at -1, with
     * every bit set, but the constructor's invalidateAll overwrites it with 4 before any bind
     * runs.
     */
    public long mDirtyFlags = -1L;
    // bound views
    public final TextView mboundView2;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final TextView mboundView9;

    public DashboardSpeedometerBinding2(DataBindingComponent bindingComponent, View root) {
        // 55 is the slot count and must stay above the highest slot used, 54. The array it
        // produces is handed to the private constructor, which casts each slot by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, null, sViewsWithIds));
    }

    // The looked-up views are handed to the base class by their slot index
    private DashboardSpeedometerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and many share a type, so a swapped index still compiles; the
        // order must match SpeedometerBinding2's parameters exactly. Slot 3 lands in
        // speedUnitLabel, slot 4 in maxSpeedText, slot 5 in speedUnitSubLabel and slot 1 in
        // durationText, the four base-class views this class later writes text into. The 0 is the
        // local field count passed on to ViewDataBinding.
        super(bindingComponent, root, 0, (ProgressBar) bindings[54], (TextView) bindings[52], (ImageView) bindings[23],
                (Guideline) bindings[10], (Guideline) bindings[13], (Guideline) bindings[11], (Guideline) bindings[16],
                (Guideline) bindings[17], (Guideline) bindings[14], (Guideline) bindings[15], (Guideline) bindings[12],
                (ImageView) bindings[37], (ImageView) bindings[46], (ImageView) bindings[48], (ImageView) bindings[47],
                (ImageView) bindings[27], (ImageView) bindings[41], (ImageView) bindings[40], (ImageView) bindings[42],
                (ImageView) bindings[43], (ImageView) bindings[45], (ImageView) bindings[44], (ImageView) bindings[51],
                (ImageView) bindings[33], (TextView) bindings[34], (TextView) bindings[38], (TextView) bindings[49],
                (LinearLayout) bindings[28], (LinearLayout) bindings[30], (LinearLayout) bindings[32],
                (LinearLayout) bindings[39], (LinearLayout) bindings[50], (LinearLayout) bindings[19],
                (PointerSpeedometer) bindings[26], (PointerSpeedometer) bindings[21], (ImageView) bindings[24],
                (ImageView) bindings[22], (TextView) bindings[35], (TubeSpeedometer) bindings[25],
                (TubeSpeedometer) bindings[20], (TextView) bindings[29], (TextView) bindings[31], (TextView) bindings[3],
                (TextView) bindings[18], (TextView) bindings[53], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[36], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slots 2 and 6 to 9 have no field in SpeedometerBinding2, so they are kept here.
        // executeBindings writes speed unit, speed limit, limit unit, distance and distance unit
        // into them, in that order.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Slots 3, 4, 5 and 1, held by the base class, get the same tag reset as the views kept
        // here. As a result the root and all nine views written by executeBindings end with a null
        // tag.
        this.speedUnitLabel.setTag(null);
        this.maxSpeedText.setTag(null);
        this.speedUnitSubLabel.setTag(null);
        this.durationText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can later be found
        // from that view.
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 4 and requests a rebind, so the first pass fills all nine views even
        // before a model is set. With no model yet, each of them receives null text.
        invalidateAll();
    }

    /**
     * The pending bits are copied into a local and the field is zeroed inside one lock. A
     * setViewModel that lands while the views are being written therefore sets fresh bits and
     * causes another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all nine views in one pass get strings from the same model
        // even if setViewModel runs meanwhile.
        TripData viewModel = this.viewModel;
        String speedUnit = null;
        // Bit 2 marks a new view model, bit 4 a full invalidation; both refresh the texts
        long viewModelDirtyFlags = dirtyFlags & 0x6L;
        String maxSpeed;
        String distance;
        String speedLimit;
        String distanceUnit;
        String speedLimitUnit;
        String duration;
        // When the mask matches but the model is null, the else branch leaves every string null,
        // so setViewModel(null) blanks all nine views. Example: flags 2 give a mask of 2, which is
        // not 0; the model is null, so each view gets null. Flags with only bit 1 set give a mask
        // of 0, and no view is touched.
        if (viewModelDirtyFlags != 0 && viewModel != null) {
            speedLimitUnit = viewModel.getSpeedLimitUnit();
            distanceUnit = viewModel.getDistanceUnit();
            duration = viewModel.getDuration();
            speedUnit = viewModel.getSpeedUnit();
            maxSpeed = viewModel.getMaxSpeed();
            distance = viewModel.getDistance();
            speedLimit = viewModel.getSpeedLimit();
        } else {
            // speedUnit needs no reset in this branch because it was initialised to null above.
            speedLimitUnit = null;
            distanceUnit = null;
            duration = null;
            maxSpeed = null;
            speedLimit = null;
            distance = null;
        }
        // The same speedUnit string feeds three views: mboundView2, speedUnitLabel and
        // speedUnitSubLabel.
        if (viewModelDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, speedUnit);
            TextViewBindingAdapter.setText(this.mboundView6, speedLimit);
            TextViewBindingAdapter.setText(this.mboundView7, speedLimitUnit);
            TextViewBindingAdapter.setText(this.mboundView8, distance);
            TextViewBindingAdapter.setText(this.mboundView9, distanceUnit);
            TextViewBindingAdapter.setText(this.speedUnitLabel, speedUnit);
            TextViewBindingAdapter.setText(this.maxSpeedText, maxSpeed);
            TextViewBindingAdapter.setText(this.speedUnitSubLabel, speedUnit);
            TextViewBindingAdapter.setText(this.durationText, duration);
        }
    }
    /**
     * Reports any nonzero bit, including bits outside the 0x6 mask that executeBindings acts on.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Assigns rather than ORs, so a pending bit 2 is dropped. Nothing is lost, because bit 4 alone
     * passes the same 0x6 test.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
    /**
     * The field is written before the flag is set, so the requested pass reads the new model;
     * listeners are notified with property id 2 before the rebind is requested. Example: right
     * after construction the flags are 4, this makes them 6, and 6 & 0x6 = 6 triggers the full
     * text refresh.
     */
    @Override
    public void setViewModel(TripData viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}

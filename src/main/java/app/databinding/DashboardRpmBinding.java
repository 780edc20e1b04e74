/*
 * Binds an RPM-style dashboard layout to a TripData through its AbstractDashboardBinding
 * superclass. The public constructor has mapBindings gather 40 views from the root by position;
 * the private one casts them into the superclass constructor and six fields of its own, then calls
 * invalidateAll. setTrip stores the trip in the inherited field trip and raises bit 1.
 * executeBindings takes and clears mDirtyFlags under the same lock and, when bit 1 or 2 was set,
 * writes seven trip strings into nine text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ax.fancydashboard.speedometer.R;
import com.github.anastr.speedviewlib.TubeSpeedometer;

import androidx.databinding.adapters.TextViewBindingAdapter;
import trip.TripData;

public class DashboardRpmBinding extends AbstractDashboardBinding {
    /**
     * Taken from positions 1, 2, 6, 7, 8 and 9, which sViewsWithIds leaves out; all six are
     * written in executeBindings.
     */
    public final TextView tvDistance;
    public final TextView tvDistanceUnit;
    public final TextView tvSpeedLimit;
    public final TextView tvSpeedLimitUnit;
    public final TextView tvMeterSpeedUnit;
    public final TextView tvCurrentSpeedUnit;
    /**
     * Starts with every bit set, so the view counts as pending before anything is bound. Bit 1
     * marks a new trip and bit 2 a full refresh; executeBindings() acts on either.
     */
    public long mDirtyFlags = -1L;

    /**
     * Gives mapBindings the position, 10 through 39, of each id-only view; positions 0 to 9 hold
     * the root and the bound text views. A new entry past 39 also needs the size 40 in the public
     * constructor raised.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_dataSource, 10);
        sViewsWithIds.put(R.id.iv_separator_1, 11);
        sViewsWithIds.put(R.id.iv_separator_2, 12);
        sViewsWithIds.put(R.id.iv_separator_3, 13);
        sViewsWithIds.put(R.id.iv_separator_4, 14);
        sViewsWithIds.put(R.id.lable_total_distance, 15);
        sViewsWithIds.put(R.id.lable_trip_duration, 16);
        sViewsWithIds.put(R.id.lable_max_speed, 17);
        sViewsWithIds.put(R.id.lable_speed_limit, 18);
        sViewsWithIds.put(R.id.layout_total_distance, 19);
        sViewsWithIds.put(R.id.layout_trip_duration, 20);
        sViewsWithIds.put(R.id.layout_max_speed, 21);
        sViewsWithIds.put(R.id.layout_speed_limit, 22);
        sViewsWithIds.put(R.id.iv_fuel, 23);
        sViewsWithIds.put(R.id.iv_obd, 24);
        sViewsWithIds.put(R.id.iv_start_end_trip, 25);
        sViewsWithIds.put(R.id.iv_separator_curved, 26);
        sViewsWithIds.put(R.id.tv_clock_time, 27);
        sViewsWithIds.put(R.id.tv_clock_date, 28);
        sViewsWithIds.put(R.id.tv_battery_percentage, 29);
        sViewsWithIds.put(R.id.iv_car_giff, 30);
        sViewsWithIds.put(R.id.iv_gradient_giff, 31);
        sViewsWithIds.put(R.id.iv_left_meter, 32);
        sViewsWithIds.put(R.id.iv_right_meter, 33);
        sViewsWithIds.put(R.id.layout_cur_speed, 34);
        sViewsWithIds.put(R.id.tv_current_speed, 35);
        sViewsWithIds.put(R.id.tubeSpeedometer, 36);
        sViewsWithIds.put(R.id.tubeRpmMeter, 37);
        sViewsWithIds.put(R.id.layout_current_rpm, 38);
        sViewsWithIds.put(R.id.tv_current_rpm, 39);
    }

    public DashboardRpmBinding(DataBindingComponent bindingComponent, View root) {
        // Example: the highest position is 39, so the array needs 40 slots; null means no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, null, sViewsWithIds));
    }

    private DashboardRpmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow AbstractDashboardBinding's parameter order; for example, bindings[30]
        // is iv_car_giff and bindings[23] is iv_fuel. A view of another type at a position throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[30]
                , (ImageView) bindings[23]
                , (ImageView) bindings[31]
                , (ImageView) bindings[32]
                , (ImageView) bindings[24]
                , (ImageView) bindings[33]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (ImageView) bindings[26]
                , (ImageView) bindings[25]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[34]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[20]
                , (TubeSpeedometer) bindings[37]
                , (TubeSpeedometer) bindings[36]
                , (TextView) bindings[29]
                , (TextView) bindings[28]
                , (TextView) bindings[27]
                , (TextView) bindings[39]
                , (TextView) bindings[35]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvDistance = (TextView) bindings[1];
        this.tvDistance.setTag(null);
        this.tvDistanceUnit = (TextView) bindings[2];
        this.tvDistanceUnit.setTag(null);
        this.tvSpeedLimit = (TextView) bindings[6];
        this.tvSpeedLimit.setTag(null);
        this.tvSpeedLimitUnit = (TextView) bindings[7];
        this.tvSpeedLimitUnit.setTag(null);
        this.tvMeterSpeedUnit = (TextView) bindings[8];
        this.tvMeterSpeedUnit.setTag(null);
        this.tvCurrentSpeedUnit = (TextView) bindings[9];
        this.tvCurrentSpeedUnit.setTag(null);
        // These three superclass fields were already set by super, so only their tags are cleared
        // here.
        this.valueHighlightLabel.setTag(null);
        this.valueRightLabel.setTag(null);
        this.valueExtra.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets DataBindingUtil.getBinding
        // on that root return this instance.
        root.setTag(R.id.dataBinding, this);
        // Marks everything pending so the first executeBindings() writes every trip field, even if setTrip is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. A pending bit 1 is dropped, but bit 2 alone still
            // makes executeBindings() rebind every field.
            mDirtyFlags = 2;
        }
        // Called outside the lock; it schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so -1, 1, 2 and 3 all report pending; only executeBindings
            // resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void setTrip(TripData trip) {
        // The trip is stored before the flag is raised under the lock, so an executeBindings() that sees bit 1
        // also sees this trip.
        this.trip = trip;
        synchronized (this) {
            // Example: the flags are 2 after construction and become 3 here; since 3 & 3 is
            // nonzero, the next executeBindings() rebinds.
            mDirtyFlags |= 1;
        }
        // Observers of property id 2 are told before the rebind is scheduled.
        notifyPropertyChanged(2);
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing in one locked step means a setTrip arriving during the writes below
        // raises a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so every string comes from one trip even if setTrip replaces it mid-pass. A
        // null trip leaves all seven strings null.
        TripData trip = this.trip;

        String maxSpeed = null;
        String distance = null;

        String speedLimitUnit = null;
        String distanceUnit = null;

        String duration = null;
        String speedUnit = null;

        String speedLimit = null;

        // Example: a fresh binding has flags 2, and 2 & 3 is 2, so values are written. Once a pass
        // clears the flags to 0, nothing is written.
        long dirtyFlagsAnd3 = dirtyFlags & 3;
        if (dirtyFlagsAnd3 != 0) {

            if (trip != null) {
                maxSpeed = trip.getMaxSpeed();
                speedLimitUnit = trip.getSpeedLimitUnit();
                distance = trip.getDistance();
                distanceUnit = trip.getDistanceUnit();
                duration = trip.getDuration();
                speedUnit = trip.getSpeedUnit();
                speedLimit = trip.getSpeedLimit();
            }
        }
        if (dirtyFlagsAnd3 != 0) {
            TextViewBindingAdapter.setText(this.tvDistance, distance);
            TextViewBindingAdapter.setText(this.tvDistanceUnit, distanceUnit);
            TextViewBindingAdapter.setText(this.tvSpeedLimit, speedLimit);
            TextViewBindingAdapter.setText(this.tvSpeedLimitUnit, speedLimitUnit);
            // speedUnit is written to three views: tvMeterSpeedUnit, tvCurrentSpeedUnit and
            // valueRightLabel. maxSpeed goes to valueHighlightLabel and duration to valueExtra.
            TextViewBindingAdapter.setText(this.tvMeterSpeedUnit, speedUnit);
            TextViewBindingAdapter.setText(this.tvCurrentSpeedUnit, speedUnit);
            TextViewBindingAdapter.setText(this.valueHighlightLabel, maxSpeed);
            TextViewBindingAdapter.setText(this.valueRightLabel, speedUnit);
            TextViewBindingAdapter.setText(this.valueExtra, duration);
        }
    }
}

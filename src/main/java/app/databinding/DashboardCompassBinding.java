/*
 * Binds a compass-style dashboard layout to a TripData. The public constructor has mapBindings
 * gather 44 views from the root by position; the private one casts them into the base class fields
 * and five of its own, then calls invalidateAll. setTripInfo stores the trip and raises bit 1 of
 * mDirtyFlags. executeBindings takes and clears the flags and, when bit 1 or 2 was set, copies
 * seven trip strings into the text views. Apart from its initial value, every access to
 * mDirtyFlags in this class sits inside synchronized(this).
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

public class DashboardCompassBinding extends DashboardBaseBinding {
    /**
     * Taken from positions 1, 2, 6, 7 and 9 of the mapped array, which sViewsWithIds does not
     * cover; each receives text in executeBindings.
     */
    public final TextView tvDistance;
    public final TextView tvDistanceUnit;
    public final TextView tvSpeedLimit;
    public final TextView tvSpeedLimitUnit;
    public final TextView tvCurrentSpeedUnit;
    /**
     * Starts at -1 so hasPendingBindings is true from creation; the constructor's invalidateAll
     * then replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    /**
     * Gives mapBindings the array position, 10 through 43, of each id-only view; positions 0 to 9
     * hold the root and the bound text views. Adding an entry past 43 also means raising the size
     * 44 in the public constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_data_source, 10);
        sViewsWithIds.put(R.id.tv_dataSource_title, 11);
        sViewsWithIds.put(R.id.tv_dataSource, 12);
        sViewsWithIds.put(R.id.iv_separator_1, 13);
        sViewsWithIds.put(R.id.iv_separator_2, 14);
        sViewsWithIds.put(R.id.iv_separator_3, 15);
        sViewsWithIds.put(R.id.iv_separator_4, 16);
        sViewsWithIds.put(R.id.lable_total_distance, 17);
        sViewsWithIds.put(R.id.lable_trip_duration, 18);
        sViewsWithIds.put(R.id.lable_max_speed, 19);
        sViewsWithIds.put(R.id.lable_speed_limit, 20);
        sViewsWithIds.put(R.id.layout_total_distance, 21);
        sViewsWithIds.put(R.id.layout_trip_duration, 22);
        sViewsWithIds.put(R.id.layout_max_speed, 23);
        sViewsWithIds.put(R.id.layout_speed_limit, 24);
        sViewsWithIds.put(R.id.iv_dtc, 25);
        sViewsWithIds.put(R.id.iv_obd, 26);
        sViewsWithIds.put(R.id.layout_date, 27);
        sViewsWithIds.put(R.id.tv_clock_date, 28);
        sViewsWithIds.put(R.id.compass_bg, 29);
        sViewsWithIds.put(R.id.iv_needle, 30);
        sViewsWithIds.put(R.id.iv_start_end_trip, 31);
        sViewsWithIds.put(R.id.layout_clock, 32);
        sViewsWithIds.put(R.id.tv_clock_time, 33);
        sViewsWithIds.put(R.id.layout_battery, 34);
        sViewsWithIds.put(R.id.tv_battery_percentage, 35);
        sViewsWithIds.put(R.id.ic_centre_dail, 36);
        sViewsWithIds.put(R.id.iv_left_meter, 37);
        sViewsWithIds.put(R.id.iv_right_meter, 38);
        sViewsWithIds.put(R.id.layout_cur_speed, 39);
        sViewsWithIds.put(R.id.tubeSpeedometer, 40);
        sViewsWithIds.put(R.id.tubeSpeedometerForTemperature, 41);
        sViewsWithIds.put(R.id.tubeRpmMeter, 42);
        sViewsWithIds.put(R.id.blue_frame, 43);
    }

    public DashboardCompassBinding(DataBindingComponent bindingComponent, View root) {
        // Example: the highest position is 43, so the array needs 44 slots; null means the layout
        // has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, null, sViewsWithIds));
    }

    private DashboardCompassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the base constructor's parameter order; for example, bindings[43] is
        // blue_frame and bindings[29] is compass_bg. A view of another type at a position throws
        // ClassCastException. The null fills ivTemperature, which no id here supplies.
        super(bindingComponent, root, 0
                , (TextView) bindings[43]
                , (ImageView) bindings[29]
                , (ImageView) bindings[36]
                , (ImageView) bindings[25]
                , (ImageView) bindings[37]
                , (ImageView) bindings[30]
                , (ImageView) bindings[26]
                , (ImageView) bindings[38]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (ImageView) bindings[15]
                , (ImageView) bindings[16]
                , (ImageView) bindings[31]
                , null
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (LinearLayout) bindings[34]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[22]
                , (TubeSpeedometer) bindings[42]
                , (TubeSpeedometer) bindings[40]
                , (TubeSpeedometer) bindings[41]
                , (TextView) bindings[35]
                , (TextView) bindings[28]
                , (TextView) bindings[33]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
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
        this.tvCurrentSpeedUnit = (TextView) bindings[9];
        this.tvCurrentSpeedUnit.setTag(null);
        // tvCurrentSpeed, tvMaxSpeed, tvSpeedUnit and tvTripDuration came from positions 8, 4, 5
        // and 3 through super, so only their tags are cleared here.
        this.tvCurrentSpeed.setTag(null);
        this.tvMaxSpeed.setTag(null);
        this.tvSpeedUnit.setTag(null);
        this.tvTripDuration.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets DataBindingUtil.getBinding
        // on that root return this instance.
        root.setTag(R.id.dataBinding, this);
        // Marks all fields pending so the first executeBindings() writes them, even if setTripInfo is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. A pending bit 1 is dropped, but bit 2 still makes executeBindings()
            // rebind everything.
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
    public void setTripInfo(TripData tripInfo) {
        // Stored before the flag is raised under the lock, so an executeBindings() that observes bit 1 also
        // observes this object.
        this.mTripInfo = tripInfo;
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
        // Copying and zeroing in one locked step means a setTripInfo that lands during the writes
        // below raises a fresh bit and gets its own pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so all seven strings come from one trip even if mTripInfo is replaced
        // mid-pass. When it is null, every text view is given null.
        TripData tripInfo = this.mTripInfo;

        String maxSpeed = null;
        String distance = null;

        String speedLimitUnit = null;
        String distanceUnit = null;

        String duration = null;
        String speedUnit = null;

        String speedLimit = null;

        // Example: after construction the flags are 2, and 2 & 3 is 2, so values are written.
        // Straight after a pass they are 0 and nothing is written.
        long dirtyFlagsAnd3 = dirtyFlags & 3;
        if (dirtyFlagsAnd3 != 0) {

            if (tripInfo != null) {
                maxSpeed = tripInfo.getMaxSpeed();
                speedLimitUnit = tripInfo.getSpeedLimitUnit();
                distance = tripInfo.getDistance();
                distanceUnit = tripInfo.getDistanceUnit();
                duration = tripInfo.getDuration();
                speedUnit = tripInfo.getSpeedUnit();
                speedLimit = tripInfo.getSpeedLimit();
            }
        }
        if (dirtyFlagsAnd3 != 0) {
            // Distance, speed limit and their units go to this class's own fields; max speed,
            // speed unit and duration go to views held by the base class.
            TextViewBindingAdapter.setText(this.tvDistance, distance);
            TextViewBindingAdapter.setText(this.tvDistanceUnit, distanceUnit);
            TextViewBindingAdapter.setText(this.tvSpeedLimit, speedLimit);
            TextViewBindingAdapter.setText(this.tvSpeedLimitUnit, speedLimitUnit);
            TextViewBindingAdapter.setText(this.tvCurrentSpeedUnit, speedUnit);
            TextViewBindingAdapter.setText(this.tvSpeedUnit, maxSpeed);
            TextViewBindingAdapter.setText(this.tvMaxSpeed, maxSpeed);
            TextViewBindingAdapter.setText(this.tvSpeedUnit, speedUnit);
            TextViewBindingAdapter.setText(this.tvTripDuration, duration);
        }
    }
}

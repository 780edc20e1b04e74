/*
 * Connects a dashboard layout to one TripData. The public constructor has mapBindings locate 34
 * view slots, and the private one casts them into SpeedBindingBase, marks the root with this
 * binding and calls invalidateAll(). setTripData() and invalidateAll() only set bits in dirtyFlags
 * under the object's lock and ask for a rebind. executeBindings() later takes and clears those
 * bits and, when bit 0 or 1 was set, copies five strings from TripData into six TextViews.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ax.fancydashboard.speedometer.R;
import trip.TripData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DashboardBinding extends SpeedBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array. Only slots 7 to 33 are found by
        // id; slots 0 to 6, which include the root cast at bindings[0], are absent from this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_background, 7);
        sViewsWithIds.put(R.id.dtc_view, 8);
        sViewsWithIds.put(R.id.iv_dtc, 9);
        sViewsWithIds.put(R.id.iv_dtc_info, 10);
        sViewsWithIds.put(R.id.view_obd, 11);
        sViewsWithIds.put(R.id.iv_obd, 12);
        sViewsWithIds.put(R.id.iv_obd_info, 13);
        sViewsWithIds.put(R.id.tv_battery_health, 14);
        sViewsWithIds.put(R.id.pointer_speed_meter, 15);
        sViewsWithIds.put(R.id.pointer_rpm_meter, 16);
        sViewsWithIds.put(R.id.tv_time, 17);
        sViewsWithIds.put(R.id.tv_date, 18);
        sViewsWithIds.put(R.id.max_speed_layout, 19);
        sViewsWithIds.put(R.id.lable_max_speed, 20);
        sViewsWithIds.put(R.id.speed_limit_layout, 21);
        sViewsWithIds.put(R.id.lable_speed_limit, 22);
        sViewsWithIds.put(R.id.trip_duration_layout, 23);
        sViewsWithIds.put(R.id.lable_trip_duration, 24);
        sViewsWithIds.put(R.id.tv_time_unit, 25);
        sViewsWithIds.put(R.id.layout_total_distance, 26);
        sViewsWithIds.put(R.id.lable_distance, 27);
        sViewsWithIds.put(R.id.tv_distance_unit, 28);
        sViewsWithIds.put(R.id.iv_start_end_trip, 29);
        sViewsWithIds.put(R.id.black_frame, 30);
        sViewsWithIds.put(R.id.progressBarFuel, 31);
        sViewsWithIds.put(R.id.progressBarTemp, 32);
        sViewsWithIds.put(R.id.tv_dataSource, 33);
    }

    /**
     * Starts as -1 (every bit set), so the binding counts as dirty before invalidateAll() runs. The
     * constructor's invalidateAll() call then sets it to 2.
     */
    public long dirtyFlags = -1L;

    public DashboardBinding(DataBindingComponent bindingComponent, View root) {
        // 34 is the slot count, so the array holds indexes 0 to 33; no included layouts are
        // passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }

    private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type SpeedBindingBase expects at that position, so a layout
        // view of a different type throws ClassCastException here; 0 means no local fields are
        // tracked.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[30]
                , (android.view.View) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[24]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[19]
                , (com.github.anastr.speedviewlib.PointerSpeedometer) bindings[16]
                , (com.github.anastr.speedviewlib.PointerSpeedometer) bindings[15]
                , (android.widget.ProgressBar) bindings[31]
                , (android.widget.ProgressBar) bindings[32]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[11]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags on the root and on the six views that receive text are cleared once those views
        // have been found.
        this.tvDistance.setTag(null);
        this.tvMaxSpeed.setTag(null);
        this.tvSpeedLimitUnit.setTag(null);
        this.tvSpeedLimit.setTag(null);
        this.tvMaxSpeedUnit.setTag(null);
        this.tvTripDuration.setTag(null);
        // Storing this binding under R.id.dataBinding lets code that holds only the root view get
        // the binding back.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and requests a rebind, so the first pass writes text even if
        // setTripData() is never called; with no TripData the views get null.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setter running during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String maxSpeed = null;
        java.lang.String speedLimitUnit = null;
        java.lang.String distance = null;
        java.lang.String duration = null;
        java.lang.String speedLimit = null;
        // mTripData is read once, so all five strings come from the same object even if
        // setTripData() replaces it meanwhile.
        TripData tripData = this.mTripData;

        // 0x3 covers bit 0 (set by setTripData) and bit 1 (set by invalidateAll()), so either one triggers a
        // rebind. If tripData is null, every string stays null and the views get null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tripData != null) {
                    // read tripData.maxSpeed
                    maxSpeed = tripData.getMaxSpeed();
                    // read tripData.speedLimitUnit
                    speedLimitUnit = tripData.getSpeedLimitUnit();
                    // read tripData.distance
                    distance = tripData.getDistance();
                    // read tripData.duration
                    duration = tripData.getDuration();
                    // read tripData.speedLimit
                    speedLimit = tripData.getSpeedLimit();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvDistance, distance);
            TextViewBindingAdapter.setText(this.tvMaxSpeed, maxSpeed);
            TextViewBindingAdapter.setText(this.tvSpeedLimitUnit, speedLimitUnit);
            TextViewBindingAdapter.setText(this.tvSpeedLimit, speedLimit);
            // tvMaxSpeedUnit is given speedLimitUnit, the same string that tvSpeedLimitUnit shows.
            TextViewBindingAdapter.setText(this.tvMaxSpeedUnit, speedLimitUnit);
            TextViewBindingAdapter.setText(this.tvTripDuration, duration);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag bit is still set from a setter or invalidateAll().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces a pending bit 0, but executeBindings() tests 0x3, so the
            // rebind still reads the current mTripData. Example: setTripData() leaves 1,
            // invalidateAll() makes it 2, and 2 & 3 = 2 triggers the rebind.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setTripData(TripData tripData) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mTripData = tripData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property listeners are told of the change before the rebind is scheduled.
        notifyPropertyChanged(2);
        requestRebind();
    }
}

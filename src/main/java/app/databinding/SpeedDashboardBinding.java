/*
 * Binds the speedometer dashboard layout and fills six of its text views from a TripData. The
 * public constructor maps the tree into 34 slots; most views come from the ids in viewIds, while
 * slots 1 to 6, which viewIds does not list, come from tagged views. setTripData and invalidateAll
 * each set a bit in dirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits and copies the trip's strings into the views. Gauges, progress bars and icons are handed to
 * the base class but never updated here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ax.fancydashboard.speedometer.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import trip.TripData;

public class SpeedDashboardBinding extends SpeedBindingBase 
{
    /**
     * Bit 1 is set by setTripData and bit 2 by invalidateAll. The initial -1 has both bits, so -1
     * & 3 = 3 and the first rebind always runs.
     */
    public long dirtyFlags = -1L;
    
    @NonNull
    public static final SparseIntArray viewIds;
    static 
    {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_dataSource, 7);
        viewIds.put(R.id.iv_background, 8);
        viewIds.put(R.id.dtc_view, 9);
        viewIds.put(R.id.iv_dtc, 10);
        viewIds.put(R.id.iv_dtc_info, 11);
        viewIds.put(R.id.view_obd, 12);
        viewIds.put(R.id.iv_obd, 13);
        viewIds.put(R.id.iv_obd_info, 14);
        viewIds.put(R.id.tv_battery_health, 15);
        viewIds.put(R.id.pointer_speed_meter, 16);
        viewIds.put(R.id.pointer_rpm_meter, 17);
        viewIds.put(R.id.tv_time, 18);
        viewIds.put(R.id.tv_date, 19);
        viewIds.put(R.id.max_speed_layout, 20);
        viewIds.put(R.id.lable_max_speed, 21);
        viewIds.put(R.id.speed_limit_layout, 22);
        viewIds.put(R.id.lable_speed_limit, 23);
        viewIds.put(R.id.trip_duration_layout, 24);
        viewIds.put(R.id.lable_trip_duration, 25);
        viewIds.put(R.id.tv_time_unit, 26);
        viewIds.put(R.id.layout_total_distance, 27);
        viewIds.put(R.id.lable_distance, 28);
        viewIds.put(R.id.tv_distance_unit, 29);
        viewIds.put(R.id.iv_start_end_trip, 30);
        viewIds.put(R.id.black_frame, 31);
        viewIds.put(R.id.progressBarFuel, 32);
        viewIds.put(R.id.progressBarTemp, 33);
    }

    public SpeedDashboardBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View root_view) 
    {
        // 34 slots: the root at 0, six tagged text views at 1 to 6 and the viewIds entries up to
        // 33.
        this(_bindingComponent, root_view, mapBindings(_bindingComponent, root_view, 34, null, viewIds));
    }

    private SpeedDashboardBinding(DataBindingComponent _bindingComponent, View root_view, Object[] bindings) {
        super(_bindingComponent, root_view, 0, (android.widget.TextView) bindings[31],
(android.view.View) bindings[9], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[10],
(android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[14],
(android.widget.ImageView) bindings[30], (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[21],
(android.widget.TextView) bindings[23], (android.widget.TextView) bindings[25], (android.widget.LinearLayout) bindings[27],
(android.widget.LinearLayout) bindings[20], (com.github.anastr.speedviewlib.PointerSpeedometer) bindings[17],
(com.github.anastr.speedviewlib.PointerSpeedometer) bindings[16], (android.widget.ProgressBar) bindings[32],
(android.widget.ProgressBar) bindings[33], (android.widget.LinearLayout) bindings[22], (android.widget.LinearLayout) bindings[24],
(android.widget.TextView) bindings[15], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[19],
(android.widget.TextView) bindings[6], (android.widget.TextView) bindings[29], (android.widget.TextView) bindings[1],
(android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4],
(android.widget.TextView) bindings[18], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[5],
(android.view.View) bindings[12]);
        
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These six are the views filled from TripData. Clearing the tags they were found by
        // leaves them untagged once mapping is done.
        tvDistance.setTag(null);
        tvMaxSpeed.setTag(null);
        tvSpeedLimitUnit.setTag(null);
        tvSpeedLimit.setTag(null);
        tvMaxSpeedUnit.setTag(null);
        tvTripDuration.setTag(null);
        
        // Registering on the root lets the binding be fetched from the view. invalidateAll then
        // schedules the first fill.
        root_view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override public void executeBindings() 
    {
        long dirtyFlags;
        TripData localTripData;
        String tripDataMaxSpeed = null;
        String duration = null;
        String tripDataSpeedLimitUnit = null;
        String tripDataDistance = null;
        String tripDataSpeedLimit = null;

        synchronized (this) 
        {
            // Copies and zeroes the flags in one locked step. A setTripData that runs while the
            // views are being written sets a new bit, so its rebind is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;            
        }
        // Read once into a local so all six getters use the same trip even if setTripData replaces
        // it meanwhile.
        localTripData = this.mTripData;
        
        // bit 0x1: trip data changed, bit 0x2: full rebind requested
        if (((dirtyFlags & 3L) != 0L) && (localTripData != null)) 

        {
            // Each getter is called only once per rebind. getSpeedLimitUnit feeds both unit views
            // below.
            tripDataMaxSpeed = localTripData.getMaxSpeed();
            tripDataSpeedLimitUnit = localTripData.getSpeedLimitUnit();
            tripDataDistance = localTripData.getDistance();
            duration = localTripData.getDuration();
            tripDataSpeedLimit = localTripData.getSpeedLimit();

        }
        // This runs even when the trip is null, so the views get null and are cleared. Example:
        // flags 2 and no trip means 2 & 3 = 2, the getters are skipped and all six texts reset.
        if ((dirtyFlags & 3L) != 0L) 
        {
            TextViewBindingAdapter.setText(tvDistance, tripDataDistance);
            TextViewBindingAdapter.setText(tvMaxSpeed, tripDataMaxSpeed);
            TextViewBindingAdapter.setText(tvSpeedLimitUnit, tripDataSpeedLimitUnit);
            TextViewBindingAdapter.setText(tvSpeedLimit, tripDataSpeedLimit);
            // tvMaxSpeedUnit receives the same speed-limit unit string as tvSpeedLimitUnit.
            TextViewBindingAdapter.setText(tvMaxSpeedUnit, tripDataSpeedLimitUnit);
            TextViewBindingAdapter.setText(tvTripDuration, duration);

        }
    }

    @Override public boolean hasPendingBindings() 
    {
        synchronized (this) 
        {
            if (dirtyFlags != 0L) 
            {
                return true;
            }
        }
        return false;
    }

    @Override public void invalidateAll() 
    {
        synchronized (this) 
        {
            // Assigns instead of ORing. A pending bit 1 is dropped, but 2 & 3 is still non-zero,
            // so the next executeBindings re-reads every field anyway.
            dirtyFlags = 2;

        }
        requestRebind();
    }
    
    /**
     * Stores the trip before setting the flag, so the rebind this call requests sees the new
     * value.
     */
    @Override public void setTripData(@Nullable TripData tripData) 
    {
        this.mTripData = tripData;
        
        synchronized (this) 
        {
            // ORs so a pending full rebind (bit 2) is kept. Example: flags 2 become 3, and one
            // rebind covers both requests.
            dirtyFlags |= 1;
        }

        // Informs property-change observers of this binding with id 2, then schedules the rebind
        // that applies the new trip.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

}

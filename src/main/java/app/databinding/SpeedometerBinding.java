/*
 * Binds trip readings onto the speedometer screen's text views. The constructor maps 45 view
 * slots: slots 10 to 44 come from the static id table, slots 1 to 9 hold the text views that
 * receive bound values, and the slots feed both the base-class fields and five fields declared
 * here. setTripInfo stores a TripData and sets one dirty bit, invalidateAll sets another, and both
 * request a rebind. executeBindings then takes and clears the flags under the lock, reads the
 * TripData string getters and writes the results with TextViewBindingAdapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.github.anastr.speedviewlib.TubeSpeedometer;
import trip.TripData;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds TripData strings onto the speedometer text views. In dirtyFlags, bit 1 means a new
 * tripInfo and bit 2 is the full refresh set by invalidateAll().
 */
public class SpeedometerBinding extends DashboardBaseBinding {
    /**
     * Covers slots 10 to 44 only. Slots 1 to 9 are the bound text views, which are not listed
     * here, and slot 0 is the root layout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * These five views are declared here rather than in the base class, and the constructor
     * assigns them from slots 1, 2, 6, 7 and 9.
     */
    public final TextView distanceText;
    public final TextView distanceUnitText;
    /**
     * Public, but every access in this class goes through synchronized (this).
     */
    public long dirtyFlags;
    public final TextView speedLimitText;
    public final TextView speedLimitUnitText;
    public final TextView speedUnitText2;

    static {
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.layout_data_source, 10);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.tv_dataSource_title, 11);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.tv_dataSource, 12);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.iv_separator_1, 13);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.iv_separator_2, 14);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.iv_separator_3, 15);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.iv_separator_4, 16);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.lable_total_distance, 17);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.lable_trip_duration, 18);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.lable_max_speed, 19);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.lable_speed_limit, 20);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.layout_total_distance, 21);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.layout_trip_duration, 22);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.layout_max_speed, 23);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.layout_speed_limit, 24);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.iv_dtc, 25);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.iv_obd, 26);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.layout_date, 27);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.tv_clock_date, 28);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.compass_bg, 29);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.iv_needle, 30);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.iv_start_end_trip, 31);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.layout_clock, 32);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.tv_clock_time, 33);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.layout_battery, 34);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.lable_battery_health, 35);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.tv_battery_percentage, 36);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.ic_centre_dail, 37);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.iv_left_meter, 38);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.iv_right_meter, 39);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.layout_cur_speed, 40);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.tubeSpeedometer, 41);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.tubeSpeedometerForTemperature, 42);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.tubeRpmMeter, 43);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.blue_frame, 44);
    }

    public SpeedometerBinding(DataBindingComponent bindingComponent, View root) {
        // 45 is one more than the highest index, 44, and null means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, null, VIEWS_WITH_IDS));
    }

    // The layout's views are mapped once and handed to the real constructor.
    private SpeedometerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, for example bindings[44] (blue_frame)
        // first. Slots 3, 4, 5 and 8 are bound text views handed to the base class, whose
        // tvMaxSpeed, tvSpeedUnit and tvTripDuration fields executeBindings writes later.
        super(bindingComponent, root, 0, (TextView) bindings[44], (ImageView) bindings[29], (ImageView) bindings[37], (ImageView) bindings[25], (ImageView) bindings[38], (ImageView) bindings[30], (ImageView) bindings[26], (ImageView) bindings[39], (ImageView) bindings[13], (ImageView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[16], (ImageView) bindings[31], (ImageView) bindings[35], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[17], (TextView) bindings[18], (LinearLayout) bindings[34], (LinearLayout) bindings[32], (LinearLayout) bindings[40], (LinearLayout) bindings[10], (LinearLayout) bindings[27], (LinearLayout) bindings[23], (LinearLayout) bindings[24], (LinearLayout) bindings[21], (LinearLayout) bindings[22], (TubeSpeedometer) bindings[43], (TubeSpeedometer) bindings[41], (TubeSpeedometer) bindings[42], (TextView) bindings[36], (TextView) bindings[28], (TextView) bindings[33], (TextView) bindings[8], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
        // -1 sets every bit. invalidateAll() below replaces it with 2 before the constructor returns.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Assigned after super because a constructor cannot set its own fields before the
        // superclass call. Each field comes from one of the bound slots below 10.
        this.distanceText = (TextView) bindings[1];
        this.distanceText.setTag(null);
        this.distanceUnitText = (TextView) bindings[2];
        this.distanceUnitText.setTag(null);
        this.speedLimitText = (TextView) bindings[6];
        this.speedLimitText.setTag(null);
        this.speedLimitUnitText = (TextView) bindings[7];
        this.speedLimitUnitText.setTag(null);
        this.speedUnitText2 = (TextView) bindings[9];
        this.speedUnitText2.setTag(null);
        // tvMaxSpeed, tvSpeedUnit and tvTripDuration are base-class fields filled by the super
        // call, so their tags can only be cleared at this point.
        this.tvMaxSpeed.setTag(null);
        this.tvSpeedUnit.setTag(null);
        this.tvSpeedUnit.setTag(null);
        this.tvTripDuration.setTag(null);
        root.setTag(com.ax.fancydashboard.speedometer.R.id.dataBinding, this);
        // invalidateAll also calls requestRebind, so the first pass is scheduled without any
        // setter being called.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Each value starts null. If tripInfo is null, they stay null and reach setText as null.
        String tripInfoSpeedLimitUnit = null;
        String tripInfoDistance = null;
        String tripInfoDistanceUnit = null;
        String tripInfoDuration = null;
        String tripInfoSpeedUnit = null;
        String tripInfoMaxSpeed = null;
        String tripInfoSpeedLimit = null;
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen in one locked step. A setTripInfo that runs after
            // this point sets bit 1 again, and the next pass picks it up.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Taken once into a local so every getter below reads the same TripData.
        TripData tripInfo = this.mTripInfo;
        // Mask 3 covers both bits. After invalidateAll() the flags are 2, and 2 & 3 = 2, so every field is
        // rewritten even if tripInfo was never set.
        if ((dirtyFlags & 3) != 0) {
            // Example: setTripInfo on a clean binding gives flags 1, and 1 & 3 = 1, so these
            // getters run. If tripInfo is null, they are skipped.
            if (tripInfo != null) {
                tripInfoMaxSpeed = tripInfo.getMaxSpeed();
                tripInfoSpeedLimitUnit = tripInfo.getSpeedLimitUnit();
                tripInfoDistance = tripInfo.getDistance();
                tripInfoDistanceUnit = tripInfo.getDistanceUnit();
                tripInfoDuration = tripInfo.getDuration();
                tripInfoSpeedUnit = tripInfo.getSpeedUnit();
                tripInfoSpeedLimit = tripInfo.getSpeedLimit();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // TextViewBindingAdapter.setText compares the new text with the view's current text
            // and skips the write when they match, so readings that did not change leave the view
            // untouched.
            TextViewBindingAdapter.setText(this.distanceText, tripInfoDistance);
            TextViewBindingAdapter.setText(this.distanceUnitText, tripInfoDistanceUnit);
            TextViewBindingAdapter.setText(this.speedLimitText, tripInfoSpeedLimit);
            TextViewBindingAdapter.setText(this.speedLimitUnitText, tripInfoSpeedLimitUnit);
            TextViewBindingAdapter.setText(this.speedUnitText2, tripInfoSpeedUnit);
            TextViewBindingAdapter.setText(this.tvMaxSpeed, tripInfoMaxSpeed);
            TextViewBindingAdapter.setText(this.tvSpeedUnit, tripInfoMaxSpeed);
            TextViewBindingAdapter.setText(this.tvSpeedUnit, tripInfoSpeedUnit);
            TextViewBindingAdapter.setText(this.tvTripDuration, tripInfoDuration);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment also clears bit 1. Bit 2 alone still passes the mask of 3 in executeBindings().
            this.dirtyFlags = 2;
        }
        // Calls made before the scheduled pass runs leave the same flag value, so together they
        // produce one write of every text view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Stores the trip, sets bit 1 and schedules a refresh. Passing null makes the next pass hand
     * null to every bound text view.
     */
    @Override
    public void setTripInfo(TripData tripInfo) {
        // Written before the lock is taken. A pass that has already snapshotted its flags may read
        // this new value, and the bit set below then runs one more pass with the same data.
        this.mTripInfo = tripInfo;
        synchronized (this) {
            // OR keeps a pending bit 2 from invalidateAll() instead of replacing it.
            this.dirtyFlags |= 1;
        }
        // Notifies registered property-change listeners that a bindable property changed.
        // requestRebind then schedules the pass that consumes bit 1.
        notifyPropertyChanged(2);
        requestRebind();
    }
}

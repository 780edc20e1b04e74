/*
 * Binds a trip view model to a speedometer dashboard layout. The class locates the layout's views,
 * passes most of them to SpeedometerBaseBinding, and copies string values from TripData into seven
 * text views. Setting the view model or invalidating sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object's lock and, if either
 * of the two low bits was set, rewrites all seven texts. Each method here changes mDirtyFlags
 * inside a synchronized block, so a bit set during a bind pass is kept for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ax.fancydashboard.speedometer.R;
import trip.TripData;

public class DashboardSpeedometerAltBinding extends SpeedometerBaseBinding {

    // layout view ids mapped to their index in the bindings array
    public static final SparseIntArray viewsWithIds;

    static {
        // Indices 0 to 7 are absent from this map. They hold the root and the text views that the
        // constructor reads from the bindings array by position.
        viewsWithIds = new SparseIntArray();
        // Each index here must be unique and below the array length of 59 set in the public
        // constructor.
        viewsWithIds.put(R.id.gl_1, 8);
        viewsWithIds.put(R.id.gl_16, 9);
        viewsWithIds.put(R.id.gl_93, 10);
        viewsWithIds.put(R.id.gl_10, 11);
        viewsWithIds.put(R.id.gl_86, 12);
        viewsWithIds.put(R.id.gl_92, 13);
        viewsWithIds.put(R.id.gl_20, 14);
        viewsWithIds.put(R.id.gl_60, 15);
        viewsWithIds.put(R.id.tv_dataSource, 16);
        viewsWithIds.put(R.id.layout_trip_duration, 17);
        viewsWithIds.put(R.id.tubeSpeedometer, 18);
        viewsWithIds.put(R.id.pointer_speed_meter, 19);
        viewsWithIds.put(R.id.pointer_rpm_meter, 20);
        viewsWithIds.put(R.id.layout_cur_speed, 21);
        viewsWithIds.put(R.id.tv_current_speed, 22);
        viewsWithIds.put(R.id.layout_max_speed, 23);
        viewsWithIds.put(R.id.iv_top_separator, 24);
        viewsWithIds.put(R.id.lable_battery_health, 25);
        viewsWithIds.put(R.id.tv_temperature, 26);
        viewsWithIds.put(R.id.iv_bottom_separator, 27);
        viewsWithIds.put(R.id.lable_speed_limit, 28);
        viewsWithIds.put(R.id.layout_speed_limit, 29);
        viewsWithIds.put(R.id.iv_obd, 30);
        viewsWithIds.put(R.id.iv_obd_info, 31);
        viewsWithIds.put(R.id.iv_oil, 32);
        viewsWithIds.put(R.id.iv_oil_info, 33);
        viewsWithIds.put(R.id.iv_dtc, 34);
        viewsWithIds.put(R.id.iv_dtc_info, 35);
        viewsWithIds.put(R.id.lable_total_distance, 36);
        viewsWithIds.put(R.id.layout_total_distance, 37);
        viewsWithIds.put(R.id.tv_distance_unit, 38);
        viewsWithIds.put(R.id.iv_start_end_trip, 39);
        viewsWithIds.put(R.id.gl_frame_left, 40);
        viewsWithIds.put(R.id.gl_frame_right, 41);
        viewsWithIds.put(R.id.iv_frame, 42);
        viewsWithIds.put(R.id.iv_rpm, 43);
        viewsWithIds.put(R.id.iv_speed, 44);
        viewsWithIds.put(R.id.separator, 45);
        viewsWithIds.put(R.id.iv_fuel_1, 46);
        viewsWithIds.put(R.id.iv_fuel_2, 47);
        viewsWithIds.put(R.id.iv_fuel_3, 48);
        viewsWithIds.put(R.id.iv_fuel_4, 49);
        viewsWithIds.put(R.id.iv_fuel, 50);
        viewsWithIds.put(R.id.iv_temp_1, 51);
        viewsWithIds.put(R.id.iv_temp_2, 52);
        viewsWithIds.put(R.id.iv_temp_3, 53);
        viewsWithIds.put(R.id.iv_temp_4, 54);
        viewsWithIds.put(R.id.iv_temp, 55);
        viewsWithIds.put(R.id.iv_location_disabled, 56);
        viewsWithIds.put(R.id.tv_enable_location, 57);
        viewsWithIds.put(R.id.black_frame, 58);
    }

    /**
     * These text views are declared by this class rather than the base, and executeBindings fills
     * each one from the view model.
     */
    public final android.widget.TextView speedUnitText;
    public final android.widget.TextView speedLimitText;
    public final android.widget.TextView speedLimitUnitText;
    public final android.widget.TextView distanceText;

    // bit 0: view model changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and returns an array in which each view listed in
     * viewsWithIds sits at its mapped index.
     */
    public DashboardSpeedometerAltBinding(DataBindingComponent bindingComponent, View root) {
        // 59 is the length of the bindings array. It must exceed the highest index in
        // viewsWithIds: 58 + 1 = 59.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 59, null, viewsWithIds));
    }

    /**
     * Casts each array slot to the type its layout view must have. The arguments follow the base
     * constructor's parameter order, not index order, so a slot must match the parameter it fills
     * or the cast throws ClassCastException.
     */
    private DashboardSpeedometerAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (android.widget.TextView) bindings[58]
              , (androidx.constraintlayout.widget.Guideline) bindings[8]
              , (androidx.constraintlayout.widget.Guideline) bindings[11]
              , (androidx.constraintlayout.widget.Guideline) bindings[9]
              , (androidx.constraintlayout.widget.Guideline) bindings[14]
              , (androidx.constraintlayout.widget.Guideline) bindings[15]
              , (androidx.constraintlayout.widget.Guideline) bindings[12]
              , (androidx.constraintlayout.widget.Guideline) bindings[13]
              , (androidx.constraintlayout.widget.Guideline) bindings[10]
              , (androidx.constraintlayout.widget.Guideline) bindings[40]
              , (androidx.constraintlayout.widget.Guideline) bindings[41]
              , (android.widget.ImageView) bindings[27]
              , (android.widget.ImageView) bindings[34]
              , (android.widget.ImageView) bindings[35]
              , (android.widget.ImageView) bindings[42]
              , (android.widget.ImageView) bindings[50]
              , (android.widget.ImageView) bindings[46]
              , (android.widget.ImageView) bindings[47]
              , (android.widget.ImageView) bindings[48]
              , (android.widget.ImageView) bindings[49]
              , (android.widget.ImageView) bindings[56]
              , (android.widget.ImageView) bindings[30]
              , (android.widget.ImageView) bindings[31]
              , (android.widget.ImageView) bindings[32]
              , (android.widget.ImageView) bindings[33]
              , (android.widget.ImageView) bindings[43]
              , (android.widget.ImageView) bindings[44]
              , (android.widget.ImageView) bindings[39]
              , (android.widget.ImageView) bindings[55]
              , (android.widget.ImageView) bindings[51]
              , (android.widget.ImageView) bindings[52]
              , (android.widget.ImageView) bindings[53]
              , (android.widget.ImageView) bindings[54]
              , (android.widget.ImageView) bindings[24]
              , (android.widget.TextView) bindings[25]
              , (android.widget.TextView) bindings[28]
              , (android.widget.TextView) bindings[36]
              , (android.widget.LinearLayout) bindings[21]
              , (android.widget.LinearLayout) bindings[23]
              , (android.widget.LinearLayout) bindings[29]
              , (android.widget.LinearLayout) bindings[37]
              , (android.widget.LinearLayout) bindings[17]
              , (com.github.anastr.speedviewlib.PointerSpeedometer) bindings[20]
              , (com.github.anastr.speedviewlib.PointerSpeedometer) bindings[19]
              , (android.widget.ImageView) bindings[45]
              , (com.github.anastr.speedviewlib.TubeSpeedometer) bindings[18]
              , (android.widget.TextView) bindings[22]
              , (android.widget.TextView) bindings[16]
              , (android.widget.TextView) bindings[38]
              , (android.widget.TextView) bindings[57]
              , (android.widget.TextView) bindings[3]
              , (android.widget.TextView) bindings[4]
              , (android.widget.TextView) bindings[26]
              , (android.widget.TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Bound views have their tags cleared after being picked from the array, because the tags
        // were only needed to place views during mapBindings.
        this.speedUnitText = (android.widget.TextView) bindings[2];
        this.speedUnitText.setTag(null);
        this.speedLimitText = (android.widget.TextView) bindings[5];
        this.speedLimitText.setTag(null);
        this.speedLimitUnitText = (android.widget.TextView) bindings[6];
        this.speedLimitUnitText.setTag(null);
        this.distanceText = (android.widget.TextView) bindings[7];
        this.distanceText.setTag(null);
        // valueText5, valueText6 and valueText8 are inherited from SpeedometerBaseBinding, which
        // received them above among the positional arguments. Their tags are cleared the same way.
        this.valueText5.setTag(null);
        this.valueText6.setTag(null);
        this.valueText8.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code holding only the root
        // view can look the binding up again.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind. Until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing them, so a pending bit 0 is replaced by bit
            // 1. executeBindings treats both bits alike because it tests the mask 3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the initial -1. The binding therefore reports
            // pending work from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(TripData viewModel) {
        // Assigned before the flag is raised and the rebind requested, so the pass that handles
        // this flag reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            // ORs in bit 0 so a pending full rebind in bit 1 is kept; for example, flags of 2
            // become 3.
            mDirtyFlags |= 1L;
        }
        // Notifies property change listeners with id 2 before the rebind is requested.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step matters. A setViewModel call made
            // while this pass runs sets a fresh bit and triggers another pass, instead of being
            // cleared by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String speedLimitUnit = null;
        java.lang.String duration = null;
        // Read once into a local, so all six getters below use the same model even if setViewModel
        // swaps it during the pass.
        TripData viewModel = this.viewModel;
        java.lang.String speedUnit = null;
        java.lang.String maxSpeed = null;
        java.lang.String distance = null;
        java.lang.String speedLimit = null;

        // For example, after setViewModel alone dirtyFlags is 1, and 1 & 3 = 1. After
        // invalidateAll it is 2, and 2 & 3 = 2. With 0, both blocks are skipped and no view is
        // touched.
        if ((dirtyFlags & 3L) != 0) {

            // With a null model every string stays null and the setters below still run, which
            // blanks the seven text views.
            if (viewModel != null) {
                // read viewModel.speedLimitUnit
                speedLimitUnit = viewModel.getSpeedLimitUnit();
                // read viewModel.duration
                duration = viewModel.getDuration();
                // read viewModel.speedUnit
                speedUnit = viewModel.getSpeedUnit();
                // read viewModel.maxSpeed
                maxSpeed = viewModel.getMaxSpeed();
                // read viewModel.distance
                distance = viewModel.getDistance();
                // read viewModel.speedLimit
                speedLimit = viewModel.getSpeedLimit();
            }
        }
        // Tests the same mask as the read block, so text is written exactly when values were read
        // or deliberately left null.
        if ((dirtyFlags & 3L) != 0) {

            // TextViewBindingAdapter.setText compares the new value with the current text and
            // skips the write when nothing changed.
            TextViewBindingAdapter.setText(this.speedUnitText, speedUnit);
            TextViewBindingAdapter.setText(this.speedLimitText, speedLimit);
            TextViewBindingAdapter.setText(this.speedLimitUnitText, speedLimitUnit);
            TextViewBindingAdapter.setText(this.distanceText, distance);
            TextViewBindingAdapter.setText(this.valueText5, maxSpeed);
            // speedUnit feeds both speedUnitText and valueText6, so one getter call fills the unit
            // in two places.
            TextViewBindingAdapter.setText(this.valueText6, speedUnit);
            TextViewBindingAdapter.setText(this.valueText8, duration);
        }
    }
}

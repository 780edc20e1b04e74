/*
 * Holds the view references a dashboard layout binding needs: gauge images, separators, labels,
 * three TubeSpeedometer gauges and the text views that show trip values. A concrete subclass finds
 * the views in its inflated layout, passes them to the constructor in a fixed order, and
 * implements setTripInfo. The trip it receives lives in mTripInfo, which that subclass reads when
 * it writes text into these views. Every view field is final and is set once, during construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.anastr.speedviewlib.TubeSpeedometer;

import trip.TripData;

public abstract class DashboardBaseBinding extends ViewDataBinding {

    /**
     * Parameters are positional and many share a type. A subclass that swaps two ImageView or
     * TextView arguments still compiles but wires the wrong view. A null argument leaves the
     * matching field null for the life of the binding, as happens when the subclass layout lacks
     * that view.
     */
    public DashboardBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView blueFrame
            , ImageView compassBg
            , ImageView icCentreDail
            , ImageView ivDtc
            , ImageView ivLeftMeter
            , ImageView ivNeedle
            , ImageView ivObd
            , ImageView ivRightMeter
            , ImageView ivSeparator1
            , ImageView ivSeparator2
            , ImageView ivSeparator3
            , ImageView ivSeparator4
            , ImageView ivStartEndTrip
            , ImageView ivTemperature
            , TextView lableMaxSpeed
            , TextView lableSpeedLimit
            , TextView lableTotalDistance
            , TextView lableTripDuration
            , LinearLayout layoutBattery
            , LinearLayout layoutClock
            , LinearLayout layoutCurSpeed
            , LinearLayout layoutDataSource
            , LinearLayout layoutDate
            , LinearLayout layoutMaxSpeed
            , LinearLayout mLayoutSpeedLimit
            , LinearLayout mLayoutTotalDistance
            , LinearLayout mLayoutTripDuration
            , TubeSpeedometer tubeRpmMeter
            , TubeSpeedometer tubeSpeedometer
            , TubeSpeedometer tubeSpeedometerForTemperature
            , TextView tvBatteryPercentage
            , TextView tvClockDate
            , TextView tvClockTime
            , TextView tvCurrentSpeed
            , TextView tvDataSource
            , TextView tvDataSourceTitle
            , TextView tvMaxSpeed
            , TextView tvSpeedUnit
            , TextView tvTripDuration
    ) {
        // Java requires the superclass constructor to run first. ViewDataBinding receives the
        // binding component, the root view and localFieldCount, the count of observed fields the
        // subclass tracks, which DashboardCompassBinding gives as 0.
        super(bindingComponent, root, localFieldCount);
        this.blueFrame = blueFrame;
        this.compassBg = compassBg;
        this.icCentreDail = icCentreDail;
        this.ivDtc = ivDtc;
        this.ivLeftMeter = ivLeftMeter;
        this.ivNeedle = ivNeedle;
        this.ivObd = ivObd;
        this.ivRightMeter = ivRightMeter;
        this.ivSeparator1 = ivSeparator1;
        this.ivSeparator2 = ivSeparator2;
        this.ivSeparator3 = ivSeparator3;
        this.ivSeparator4 = ivSeparator4;
        this.ivStartEndTrip = ivStartEndTrip;
        this.ivTemperature = ivTemperature;
        this.lableMaxSpeed = lableMaxSpeed;
        this.lableSpeedLimit = lableSpeedLimit;
        this.lableTotalDistance = lableTotalDistance;
        this.lableTripDuration = lableTripDuration;
        this.layoutCurSpeed = layoutCurSpeed;
        this.tubeRpmMeter = tubeRpmMeter;
        this.tubeSpeedometer = tubeSpeedometer;
        this.tubeSpeedometerForTemperature = tubeSpeedometerForTemperature;
        this.tvBatteryPercentage = tvBatteryPercentage;
        this.tvClockDate = tvClockDate;
        this.tvClockTime = tvClockTime;
        this.tvCurrentSpeed = tvCurrentSpeed;
        this.tvDataSource = tvDataSource;
        this.tvDataSourceTitle = tvDataSourceTitle;
        this.tvMaxSpeed = tvMaxSpeed;
        this.tvSpeedUnit = tvSpeedUnit;
        this.tvTripDuration = tvTripDuration;
    }

    /**
     * Not final and not guarded by a lock. setTripInfo implementations replace it, and it stays
     * null until the first call; while it is null, DashboardCompassBinding writes null to every
     * trip text view.
     */
    public TripData mTripInfo;

    /**
     * Implementations store the trip and raise a dirty bit so the next executeBindings() writes its values to
     * the views.
     */
    public abstract void setTripInfo(TripData tripInfo);

    /**
     * These are fixed at construction. A subclass that needs more views, such as distance and unit
     * text views, declares its own fields.
     */
    public final TextView blueFrame;
    public final ImageView compassBg;
    public final ImageView icCentreDail;
    public final ImageView ivDtc;
    public final ImageView ivLeftMeter;
    public final ImageView ivNeedle;
    public final ImageView ivObd;
    public final ImageView ivRightMeter;
    public final ImageView ivSeparator1;
    public final ImageView ivSeparator2;
    public final ImageView ivSeparator3;
    public final ImageView ivSeparator4;
    public final ImageView ivStartEndTrip;
    public final ImageView ivTemperature;
    public final TextView lableMaxSpeed;
    public final TextView lableSpeedLimit;
    public final TextView lableTotalDistance;
    public final TextView lableTripDuration;
    public final LinearLayout layoutCurSpeed;
    /**
     * executeBindings in DashboardCompassBinding writes text views only and leaves these gauges
     * untouched.
     */
    public final TubeSpeedometer tubeRpmMeter;
    public final TubeSpeedometer tubeSpeedometer;
    public final TubeSpeedometer tubeSpeedometerForTemperature;
    public final TextView tvBatteryPercentage;
    public final TextView tvClockDate;
    public final TextView tvClockTime;
    public final TextView tvCurrentSpeed;
    public final TextView tvDataSource;
    public final TextView tvDataSourceTitle;
    public final TextView tvMaxSpeed;
    public final TextView tvSpeedUnit;
    public final TextView tvTripDuration;

}

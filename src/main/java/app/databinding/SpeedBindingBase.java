/*
 * Declares the view fields and the TripData holder for the speedometer dashboard layout, leaving
 * the actual data binding to a subclass. A subclass maps its inflated views and passes them in
 * through the single long constructor. It then implements setTripData, which stores the trip in
 * mTripData and is expected to refresh the views that show it. Callers reach the gauges, progress
 * bars, icons and text views directly through the public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.anastr.speedviewlib.PointerSpeedometer;

import trip.TripData;

public abstract class SpeedBindingBase extends ViewDataBinding 
{
    @NonNull public final TextView blackFrame;
    /**
     * dtcView and viewObd are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull public final View dtcView;
    @NonNull public final ImageView ivBackground;
    @NonNull public final ImageView ivDtc;
    @NonNull public final ImageView ivDtcInfo;
    @NonNull public final ImageView ivObd;
    @NonNull public final ImageView ivObdInfo;
    @NonNull public final ImageView ivStartEndTrip;
    @NonNull public final TextView labelDistance;
    @NonNull public final TextView labelMaxSpeed;
    @NonNull public final TextView labelSpeedLimit;
    @NonNull public final TextView labelTripDuration;
    /**
     * Both gauges use the PointerSpeedometer widget from the speedviewlib library. Their values
     * are not set by the binding, so they are driven from outside.
     */
    @NonNull public final PointerSpeedometer pointerRpmMeter;
    @NonNull public final PointerSpeedometer pointerSpeedMeter;
    /**
     * Fuel and temperature are shown as ProgressBar widgets, which the binding also leaves for
     * outside code to update.
     */
    @NonNull public final ProgressBar progressBarFuel;
    @NonNull public final ProgressBar progressBarTemp;
    @NonNull public final TextView tvBatteryHealth;
    @NonNull public final TextView tvDataSource;
    @NonNull public final TextView tvDate;
    @NonNull public final TextView tvDistance;
    @NonNull public final TextView tvDistanceUnit;
    @NonNull public final TextView tvMaxSpeed;
    @NonNull public final TextView tvSpeedLimitUnit;
    @NonNull public final TextView tvSpeedLimit;
    @NonNull public final TextView tvMaxSpeedUnit;
    @NonNull public final TextView tvTime;
    @NonNull public final TextView tvTimeUnit;
    @NonNull public final TextView tvTripDuration;
    @NonNull public final View viewObd;
    /**
     * Holds the trip most recently given to setTripData. It may be null, and the subclass's
     * bindings read it each time they run.
     */
    public TripData mTripData;
    /**
     * The four LinearLayout arguments (total distance, max speed, speed limit and trip duration
     * rows) are taken but not stored. They only keep the parameter order aligned with the subclass
     * call.
     */
    public SpeedBindingBase(@Nullable Object _bindingComponent, @NonNull View root_view, int localFieldCount, TextView blackFrame, View dtcView,
    ImageView ivBackground, ImageView ivDtc, ImageView ivDtcInfo, ImageView ivObd, ImageView ivObdInfo, ImageView ivStartEndTrip,
    TextView labelDistance, TextView labelMaxSpeed, TextView labelSpeedLimit, TextView labelTripDuration,
    LinearLayout layoutTotalDistance, LinearLayout maxSpeedLayout, PointerSpeedometer pointerRpmMeter,
    PointerSpeedometer pointerSpeedMeter, ProgressBar progressBarFuel, ProgressBar progressBarTemp,
    LinearLayout speedLimitLayout, LinearLayout tripDurationLayout, TextView tvBatteryHealth, TextView tvDataSource,
    TextView tvDate, TextView tvDistance, TextView tvDistanceUnit, TextView tvMaxSpeed, TextView tvSpeedLimitUnit,
    TextView tvSpeedLimit, TextView tvMaxSpeedUnit, TextView tvTime, TextView tvTimeUnit, TextView tvTripDuration,
    View viewObd) 
    {
        // localFieldCount is 0 in the shown subclass, as TripData is not observed for changes and
        // the subclass refreshes only on explicit calls.
        super(_bindingComponent, root_view, localFieldCount);
        this.blackFrame = blackFrame;
    this.dtcView = dtcView;
    this.ivBackground = ivBackground;
    this.ivDtc = ivDtc;
    this.ivDtcInfo = ivDtcInfo;
    this.ivObd = ivObd;
    this.ivObdInfo = ivObdInfo;
    this.ivStartEndTrip = ivStartEndTrip;
    this.labelDistance = labelDistance;
    this.labelMaxSpeed = labelMaxSpeed;
    this.labelSpeedLimit = labelSpeedLimit;
    this.labelTripDuration = labelTripDuration;
    this.pointerRpmMeter = pointerRpmMeter;
    this.pointerSpeedMeter = pointerSpeedMeter;
    this.progressBarFuel = progressBarFuel;
    this.progressBarTemp = progressBarTemp;
    this.tvBatteryHealth = tvBatteryHealth;
    this.tvDataSource = tvDataSource;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvSpeedLimitUnit = tvSpeedLimitUnit;
    this.tvSpeedLimit = tvSpeedLimit;
    this.tvMaxSpeedUnit = tvMaxSpeedUnit;
    this.tvTime = tvTime;
    this.tvTimeUnit = tvTimeUnit;
    this.tvTripDuration = tvTripDuration;
    this.viewObd = viewObd;
    }

    /**
     * Implementations store the trip in mTripData and schedule a rebind so the text fields pick up
     * its values. Null is allowed.
     */
    public abstract void setTripData(@Nullable TripData tripData);

}

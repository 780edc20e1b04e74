/*
 * Holds the speedometer dashboard's view references and its TripData model for a concrete
 * subclass. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding. It stores 35 of its 49 views in public final fields; the eight guidelines, the
 * three border icons, speedLimitLayout, totalDistanceLayout and captionText are not kept. In
 * DashboardSpeedometerBinding2, setViewModel writes viewModel, marks it dirty and requests a
 * rebind, and that class's executeBindings then reads viewModel and writes its strings into four
 * of these text fields plus five views it keeps itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.anastr.speedviewlib.TubeSpeedometer;

import trip.TripData;

public abstract class SpeedometerBinding2 extends ViewDataBinding{
    /**
     * Public and not final. Assigning it directly skips the dirty bit that
     * DashboardSpeedometerBinding2.setViewModel sets, so the texts keep the old model's values
     * until something else triggers a rebind. Null is accepted: that subclass then writes null
     * into every text it binds.
     */
    public TripData viewModel;
    public final ProgressBar batteryView;
    public final TextView blackFrame;
    public final ImageView compassBg;
    public final ImageView bottomSeparatorIcon;
    public final ImageView dtcIcon;
    public final ImageView dtcInfoIcon;
    public final ImageView needleIcon;
    public final ImageView obdIcon;
    public final ImageView obdInfoIcon;
    public final ImageView oilIcon;
    public final ImageView oilInfoIcon;
    public final ImageView startEndTripIcon;
    public final ImageView topSeparatorIcon;
    public final TextView batteryHealthLabel;
    public final TextView speedLimitLabel;
    public final TextView totalDistanceLabel;
    public final LinearLayout currentSpeedLayout;
    public final LinearLayout currentSpeedNeedleLayout;
    public final LinearLayout maxSpeedLayout;
    public final LinearLayout tripDurationLayout;
    public final PointerSpeedometer pointerRpmMeter;
    public final PointerSpeedometer pointerSpeedMeter;
    public final ImageView rpmBg;
    public final ImageView speedmeterBg;
    public final TubeSpeedometer tubeRpmometer;
    public final TubeSpeedometer tubeSpeedometer;
    public final TextView currentSpeedText;
    public final TextView currentSpeedNeedleText;
    /**
     * speedUnitLabel, maxSpeedText, speedUnitSubLabel and durationText are the only fields here
     * that DashboardSpeedometerBinding2 writes text into. The other fields are only looked up and
     * stored.
     */
    public final TextView speedUnitLabel;
    public final TextView dataSourceText;
    public final TextView dateTimeText;
    public final TextView maxSpeedText;
    public final TextView speedUnitSubLabel;
    public final TextView temperatureText;
    public final TextView durationText;
    /**
     * Order matters because arguments are positional and many share a type.
     * DashboardSpeedometerBinding2 passes slot 54 first as batteryView and slot 1 last as
     * durationText, and a swap of two TextView arguments would still compile.
     */
    public SpeedometerBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar batteryView
            , TextView blackFrame
            , ImageView compassBg
            , Guideline guidelineTop
            , Guideline guidelineLeftCenter
            , Guideline guidelineSeparatorLeftStart
            , Guideline guidelineLeftStart
            , Guideline guidelineRightCenter
            , Guideline guidelineRight
            , Guideline guidelineRightStart
            , Guideline guidelineBottomCenter
            , ImageView bottomSeparatorIcon
            , ImageView dtcIcon
            , ImageView dtcBorderIcon
            , ImageView dtcInfoIcon
            , ImageView needleIcon
            , ImageView obdIcon
            , ImageView obdBorderIcon
            , ImageView obdInfoIcon
            , ImageView oilIcon
            , ImageView oilBorderIcon
            , ImageView oilInfoIcon
            , ImageView startEndTripIcon
            , ImageView topSeparatorIcon
            , TextView batteryHealthLabel
            , TextView speedLimitLabel
            , TextView totalDistanceLabel
            , LinearLayout currentSpeedLayout
            , LinearLayout currentSpeedNeedleLayout
            , LinearLayout maxSpeedLayout
            , LinearLayout speedLimitLayout
            , LinearLayout totalDistanceLayout
            , LinearLayout tripDurationLayout
            , PointerSpeedometer pointerRpmMeter
            , PointerSpeedometer pointerSpeedMeter
            , ImageView rpmBg
            , ImageView speedmeterBg
            , TextView captionText
            , TubeSpeedometer tubeRpmometer
            , TubeSpeedometer tubeSpeedometer
            , TextView currentSpeedText
            , TextView currentSpeedNeedleText
            , TextView speedUnitLabel
            , TextView dataSourceText
            , TextView dateTimeText
            , TextView maxSpeedText
            , TextView speedUnitSubLabel
            , TextView temperatureText
            , TextView durationText
    ) {
        // The component, root and local field count go straight to ViewDataBinding before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryView = batteryView;
        this.blackFrame = blackFrame;
        this.compassBg = compassBg;
        this.bottomSeparatorIcon = bottomSeparatorIcon;
        this.dtcIcon = dtcIcon;
        this.dtcInfoIcon = dtcInfoIcon;
        this.needleIcon = needleIcon;
        this.obdIcon = obdIcon;
        this.obdInfoIcon = obdInfoIcon;
        this.oilIcon = oilIcon;
        this.oilInfoIcon = oilInfoIcon;
        this.startEndTripIcon = startEndTripIcon;
        this.topSeparatorIcon = topSeparatorIcon;
        this.batteryHealthLabel = batteryHealthLabel;
        this.speedLimitLabel = speedLimitLabel;
        this.totalDistanceLabel = totalDistanceLabel;
        this.currentSpeedLayout = currentSpeedLayout;
        this.currentSpeedNeedleLayout = currentSpeedNeedleLayout;
        this.maxSpeedLayout = maxSpeedLayout;
        this.tripDurationLayout = tripDurationLayout;
        this.pointerRpmMeter = pointerRpmMeter;
        this.pointerSpeedMeter = pointerSpeedMeter;
        this.rpmBg = rpmBg;
        this.speedmeterBg = speedmeterBg;
        this.tubeRpmometer = tubeRpmometer;
        this.tubeSpeedometer = tubeSpeedometer;
        this.currentSpeedText = currentSpeedText;
        this.currentSpeedNeedleText = currentSpeedNeedleText;
        this.speedUnitLabel = speedUnitLabel;
        this.dataSourceText = dataSourceText;
        this.dateTimeText = dateTimeText;
        this.maxSpeedText = maxSpeedText;
        this.speedUnitSubLabel = speedUnitSubLabel;
        this.temperatureText = temperatureText;
        this.durationText = durationText;
    }
    /**
     * The subclass's executeBindings reads this.viewModel, so an implementation must store the
     * model there. The one shown also ORs bit 2 into its dirty flags, notifies property id 2 and
     * requests a rebind.
     */
    public abstract void setViewModel(TripData viewModel);
}

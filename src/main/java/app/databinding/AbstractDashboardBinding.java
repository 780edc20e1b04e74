/*
 * Declares the abstract base for a dashboard binding. Subclasses pass the root view and the
 * dashboard's widgets up through one constructor. That constructor hands the root and
 * localFieldCount to ViewDataBinding and keeps fourteen of the widgets as public final fields. The
 * data side is a TripData, reached through the abstract setTrip and the mutable trip field, and
 * subclasses supply the setTrip logic.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import trip.TripData;

public abstract class AbstractDashboardBinding extends ViewDataBinding  {

    /**
     * Arguments are matched by position only, so swapping two views of the same type still
     * compiles and silently binds the wrong widget.
     */
    public AbstractDashboardBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.ImageView backgroundIv
        , android.widget.ImageView basicAlert
        , android.widget.ImageView basicFrame
        , android.widget.ImageView basicRevs
        , android.widget.ImageView basicRim
        , android.widget.ImageView basicSpeedDiv
        , android.widget.ImageView basicSpeedLimit
        , android.widget.ImageView basicSpeedLimitAlert
        , android.widget.ImageView iconTopIv
        , android.widget.ImageView iconMiddleIv
        , android.widget.ImageView iconBottomIv
        , android.widget.ImageView iconExtraIv
        , android.widget.TextView valueRight
        , android.widget.TextView valueMiddle
        , android.widget.TextView valueMiddleLabel
        , android.widget.TextView subtitleLabel
        , android.widget.LinearLayout layoutTime
        , android.widget.LinearLayout layoutTrip
        , android.widget.LinearLayout layoutRevs
        , android.widget.LinearLayout layoutDistance
        , android.widget.LinearLayout layoutSpeedLimit
        , android.widget.LinearLayout layoutExtra
        , com.github.anastr.speedviewlib.TubeSpeedometer speedMeter
        , com.github.anastr.speedviewlib.TubeSpeedometer speedMeter2
        , android.widget.TextView speedMeterInnerLabel
        , android.widget.TextView title
        , android.widget.TextView titleLabel
        , android.widget.TextView valueLeft
        , android.widget.TextView valueLeftLabel
        , android.widget.TextView valueHighlight
        , android.widget.TextView valueHighlightLabel
        , android.widget.TextView valueRightLabel
        , android.widget.TextView valueExtra
        ) {
        // The view fields below are final and set once here, so a binding stays tied to the views
        // it was built with for its whole life.
        super(bindingComponent, root, localFieldCount);
        this.backgroundIv = backgroundIv;
        this.basicAlert = basicAlert;
        this.basicRim = basicRim;
        this.iconExtraIv = iconExtraIv;
        this.speedMeter = speedMeter;
        this.speedMeter2 = speedMeter2;
        this.speedMeterInnerLabel = speedMeterInnerLabel;
        this.title = title;
        this.titleLabel = titleLabel;
        this.valueLeftLabel = valueLeftLabel;
        this.valueHighlight = valueHighlight;
        this.valueHighlightLabel = valueHighlightLabel;
        this.valueRightLabel = valueRightLabel;
        this.valueExtra = valueExtra;
    }

    /**
     * Each subclass decides how a TripData reaches its views; this class holds no update logic of
     * its own.
     */
    public abstract void setTrip(TripData trip);

    public final android.widget.ImageView backgroundIv;

    public final android.widget.ImageView basicAlert;

    public final android.widget.ImageView basicRim;

    public final android.widget.ImageView iconExtraIv;

    /**
     * speedMeter and speedMeter2 are two separate TubeSpeedometer gauges from the speedviewlib
     * library.
     */
    public final com.github.anastr.speedviewlib.TubeSpeedometer speedMeter;

    public final com.github.anastr.speedviewlib.TubeSpeedometer speedMeter2;

    public final android.widget.TextView speedMeterInnerLabel;

    public final android.widget.TextView title;

    public final android.widget.TextView titleLabel;

    public final android.widget.TextView valueLeftLabel;

    public final android.widget.TextView valueHighlight;

    public final android.widget.TextView valueHighlightLabel;

    public final android.widget.TextView valueRightLabel;

    public final android.widget.TextView valueExtra;

    /**
     * Unlike the view fields, this one is neither final nor set by the constructor, so it stays
     * null until something assigns it.
     */
    public TripData trip;
}

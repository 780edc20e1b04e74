/*
 * Abstract binding for the speedometer layout that keeps its title, 22 icons, three labels, eight
 * value texts, three panels, two pointer gauges and a tube gauge as public final fields, with a
 * mutable TripData view model beside them. The constructor only stores what it receives, and
 * subclasses must implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.anastr.speedviewlib.TubeSpeedometer;

import trip.TripData;

public abstract class SpeedometerBaseBinding extends ViewDataBinding {
    public final TextView titleText;
    /**
     * Field numbers differ from constructor positions: unboundIcon1 sits between icon4 and icon5,
     * unboundIcon2 sits between icon16 and icon17, and icon22 arrives after the two pointer gauges
     * rather than after icon21.
     */
    public final ImageView icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, icon10, icon11, icon12;
    public final ImageView icon13, icon14, icon15, icon16, icon17, icon18, icon19, icon20, icon21, icon22;
    /**
     * Labels and value texts arrive in separate runs: the labels come right after icon21, and the
     * value texts come last of all, after the tube gauge.
     */
    public final TextView label1, label2, label3, valueText1, valueText2, valueText3, valueText4, valueText5, valueText6, valueText7, valueText8;
    /**
     * Between panel2 and panel3, the constructor also takes linearLayout2 and linearLayout3, which
     * are not kept.
     */
    public final LinearLayout panel1, panel2, panel3;
    public final PointerSpeedometer pointerGauge1, pointerGauge2;
    public final TubeSpeedometer tubeGauge;
    /**
     * Neither final nor set by the constructor, so it is null until something assigns it.
     */
    public TripData viewModel;

    // unboundIcon1, unboundIcon2 and the guidelines are not kept as fields
    public SpeedometerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, Guideline guideline1, Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6, Guideline guideline7, Guideline guideline8, Guideline guideline9, Guideline guideline10, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView unboundIcon1, ImageView icon5, ImageView icon6, ImageView icon7, ImageView icon8, ImageView icon9, ImageView icon10, ImageView icon11, ImageView icon12, ImageView icon13, ImageView icon14, ImageView icon15, ImageView icon16, ImageView unboundIcon2, ImageView icon17, ImageView icon18, ImageView icon19, ImageView icon20, ImageView icon21, TextView label1, TextView label2, TextView label3, LinearLayout panel1, LinearLayout panel2, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout panel3, PointerSpeedometer pointerGauge1, PointerSpeedometer pointerGauge2, ImageView icon22, TubeSpeedometer tubeGauge, TextView valueText1, TextView valueText2, TextView valueText3, TextView valueText4, TextView valueText5, TextView valueText6, TextView valueText7, TextView valueText8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.icon10 = icon10;
        this.icon11 = icon11;
        this.icon12 = icon12;
        this.icon13 = icon13;
        this.icon14 = icon14;
        this.icon15 = icon15;
        this.icon16 = icon16;
        this.icon17 = icon17;
        this.icon18 = icon18;
        this.icon19 = icon19;
        this.icon20 = icon20;
        this.icon21 = icon21;
        this.icon22 = icon22;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.panel3 = panel3;
        this.pointerGauge1 = pointerGauge1;
        this.pointerGauge2 = pointerGauge2;
        this.tubeGauge = tubeGauge;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
    }

    /**
     * Abstract, so each concrete binding decides how the TripData is stored; nothing in this class
     * calls it.
     */
    public abstract void setViewModel(TripData viewModel);
}

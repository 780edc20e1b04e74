/*
 * Holds typed references to the views of a settings screen, so a subclass can pass in the views it
 * looked up and callers can reach them by name. The constructor forwards the binding component,
 * root and local field count to ViewDataBinding. It then assigns 48 of its 75 view parameters to
 * public final fields; the rest, such as headerLayout, the itemText views and the hint texts, are
 * not stored. The class declares no abstract methods and no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsScreenBinding extends ViewDataBinding{
    /**
     * Every field is final and set once in the constructor, so a view cannot be swapped after
     * construction. Exposing another view needs both a new field and its assignment below.
     */
    public final FrameLayout containerFrame;
    public final FrameLayout contentFrame;
    /**
     * The nine separators are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    public final View separatorView1;
    public final View separatorView2;
    public final View separatorView3;
    public final View separatorView4;
    public final View separatorView5;
    public final View separatorView6;
    public final View separatorView7;
    public final View separatorView8;
    public final View separatorView9;
    /**
     * The only EditText among the fields.
     */
    public final EditText inputEditText;
    public final LinearLayout linearContainer;
    public final ImageView iconImage;
    public final ImageView leadingIconA;
    public final ImageView leadingIconB;
    public final ImageView leadingIconC;
    public final ImageView leadingIconD;
    public final ImageView leadingIconE;
    public final ImageView leadingIconF;
    public final ImageView leadingIconG;
    /**
     * scrollView and secondaryScrollView are separate ScrollView fields. Which part of the layout
     * each one holds depends only on the arguments a subclass passes.
     */
    public final ScrollView scrollView;
    /**
     * Four radio buttons, numbered in the order of their parameters.
     */
    public final RadioButton radioOption1;
    public final RadioButton radioOption2;
    public final RadioButton radioOption3;
    public final RadioButton radioOption4;
    public final FrameLayout footerFrame;
    public final ScrollView secondaryScrollView;
    /**
     * Sixteen switches, numbered in parameter order. The number in each name is its position among
     * the Switch parameters, not a view id.
     */
    public final Switch toggleSwitch1;
    public final Switch toggleSwitch2;
    public final Switch toggleSwitch3;
    public final Switch toggleSwitch4;
    public final Switch toggleSwitch5;
    public final Switch toggleSwitch6;
    public final Switch toggleSwitch7;
    public final Switch toggleSwitch8;
    public final Switch toggleSwitch9;
    public final Switch toggleSwitch10;
    public final Switch toggleSwitch11;
    public final Switch toggleSwitch12;
    public final Switch toggleSwitch13;
    public final Switch toggleSwitch14;
    public final Switch toggleSwitch15;
    public final Switch toggleSwitch16;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout footerLayout;
    public final View footerDivider;
    /**
     * Parameters are positional and many share a type, with sixteen Switch and nineteen TextView
     * parameters, so a swapped argument compiles and quietly binds the wrong view to a field.
     * _bindingComponent is typed Object and is only forwarded.
     */
    public SettingsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout containerFrame
            , FrameLayout contentFrame
            , LinearLayout headerLayout
            , RelativeLayout headerOverlay
            , View separatorView1
            , View separatorView2
            , View separatorView3
            , View separatorView4
            , View separatorView5
            , View separatorView6
            , View separatorView7
            , View separatorView8
            , View separatorView9
            , LinearLayout actionLayout
            , EditText inputEditText
            , LinearLayout linearContainer
            , Guideline guidelineTop
            , ImageView iconImage
            , ImageView leadingIconA
            , ImageView leadingIconB
            , ImageView leadingIconC
            , ImageView leadingIconD
            , ImageView leadingIconE
            , ImageView leadingIconF
            , ImageView leadingIconG
            , TextView labelTextA
            , TextView labelTextB
            , TextView labelTextC
            , TextView labelTextD
            , ImageView decorImage
            , TextView itemTextA
            , TextView itemTextB
            , TextView itemTextC
            , TextView itemTextD
            , TextView itemTextE
            , TextView itemTextF
            , TextView itemTextG
            , TextView itemTextH
            , TextView itemTextI
            , TextView itemTextJ
            , ImageView decorImageB
            , LinearLayout bottomLayoutA
            , LinearLayout bottomLayoutB
            , ScrollView scrollView
            , RadioButton radioOption1
            , RadioButton radioOption2
            , RadioButton radioOption3
            , RadioButton radioOption4
            , FrameLayout footerFrame
            , RelativeLayout overlayLayoutA
            , RelativeLayout overlayLayoutB
            , ScrollView secondaryScrollView
            , Switch toggleSwitch1
            , Switch toggleSwitch2
            , Switch toggleSwitch3
            , Switch toggleSwitch4
            , Switch toggleSwitch5
            , Switch toggleSwitch6
            , Switch toggleSwitch7
            , Switch toggleSwitch8
            , Switch toggleSwitch9
            , Switch toggleSwitch10
            , Switch toggleSwitch11
            , Switch toggleSwitch12
            , Switch toggleSwitch13
            , Switch toggleSwitch14
            , Switch toggleSwitch15
            , Switch toggleSwitch16
            , TextView hintTextA
            , TextView hintTextB
            , TextView titleText
            , TextView subtitleText
            , TextView hintTextC
            , LinearLayout footerLayout
            , View footerDivider
    ) {
        // Passes the component, root and local field count straight to ViewDataBinding; this class
        // adds no handling of its own for any of them.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerFrame = containerFrame;
        this.contentFrame = contentFrame;
        this.separatorView1 = separatorView1;
        this.separatorView2 = separatorView2;
        this.separatorView3 = separatorView3;
        this.separatorView4 = separatorView4;
        this.separatorView5 = separatorView5;
        this.separatorView6 = separatorView6;
        this.separatorView7 = separatorView7;
        this.separatorView8 = separatorView8;
        this.separatorView9 = separatorView9;
        // Parameters that sit between stored ones, such as actionLayout before inputEditText, are
        // skipped. Only the 48 views with a field can be reached after construction.
        this.inputEditText = inputEditText;
        this.linearContainer = linearContainer;
        this.iconImage = iconImage;
        this.leadingIconA = leadingIconA;
        this.leadingIconB = leadingIconB;
        this.leadingIconC = leadingIconC;
        this.leadingIconD = leadingIconD;
        this.leadingIconE = leadingIconE;
        this.leadingIconF = leadingIconF;
        this.leadingIconG = leadingIconG;
        this.scrollView = scrollView;
        this.radioOption1 = radioOption1;
        this.radioOption2 = radioOption2;
        this.radioOption3 = radioOption3;
        this.radioOption4 = radioOption4;
        this.footerFrame = footerFrame;
        this.secondaryScrollView = secondaryScrollView;
        // The switch fields are assigned in parameter order, so toggleSwitch1 is whatever the
        // caller passed as the first Switch argument.
        this.toggleSwitch1 = toggleSwitch1;
        this.toggleSwitch2 = toggleSwitch2;
        this.toggleSwitch3 = toggleSwitch3;
        this.toggleSwitch4 = toggleSwitch4;
        this.toggleSwitch5 = toggleSwitch5;
        this.toggleSwitch6 = toggleSwitch6;
        this.toggleSwitch7 = toggleSwitch7;
        this.toggleSwitch8 = toggleSwitch8;
        this.toggleSwitch9 = toggleSwitch9;
        this.toggleSwitch10 = toggleSwitch10;
        this.toggleSwitch11 = toggleSwitch11;
        this.toggleSwitch12 = toggleSwitch12;
        this.toggleSwitch13 = toggleSwitch13;
        this.toggleSwitch14 = toggleSwitch14;
        this.toggleSwitch15 = toggleSwitch15;
        this.toggleSwitch16 = toggleSwitch16;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        // No argument is checked, so a null view passed in ends up as a null final field.
        this.footerDivider = footerDivider;
    }
}

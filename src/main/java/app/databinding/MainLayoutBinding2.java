/*
 * Holds nine typed view references for a layout as public final fields: an ImageView, three
 * ConstraintLayouts and five TextViews. A concrete subclass finds the views and passes them to the
 * constructor after the binding component, root and local field count. Those three go to
 * ViewDataBinding before any field is assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MainLayoutBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final ConstraintLayout thirdLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;

    /**
     * The nineteen view arguments are positional, and many share a type, such as the four
     * TextViews textOne to textFour. A caller that swaps two of them still compiles, but the
     * fields then point at the wrong views.
     */
    public MainLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , ConstraintLayout firstLayout
        , ConstraintLayout secondLayout
        , ConstraintLayout thirdLayout
        , LinearLayout linearLayout
        , TextView titleText
        , ImageView iconOne
        , ImageView iconTwo
        , ImageView iconThree
        , ImageView iconFour
        , RelativeLayout layoutLabel
        , TextView labelOne
        , TextView labelTwo
        , TextView labelThree
        , TextView labelFour
        , TextView textOne
        , TextView textTwo
        , TextView textThree
        , TextView textFour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.titleText = titleText;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

}

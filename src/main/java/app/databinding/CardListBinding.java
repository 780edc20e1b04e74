/*
 * Holds view references for a card-style layout on top of ViewDataBinding, for concrete bindings
 * to extend. Its one constructor forwards the binding component, root view and local field count
 * to ViewDataBinding and keeps just three of the views it is handed: the two dividers and the
 * frame container.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBinding extends ViewDataBinding {

    public final android.view.View viewDivider;
    public final android.view.View viewDividerSecond;
    public final FrameLayout flContainer;

    /**
     * Subclasses pass views by position, so they must follow this exact parameter order. Views
     * other than viewDivider, viewDividerSecond and flContainer are accepted but not kept in
     * fields.
     */
    public CardListBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , CardView ivBack
            , CardView ivActionButton
            , CardView cardView
            , TextView layoutRestoreBtnText
            , TextView layoutNavButtonsBtnText
            , View viewDivider
            , TextView lblTripDistance
            , TextView lblAverageSpeed
            , TextView tvDieselFuelPrice
            , TextView lblTripFuel
            , TextView lblTripPrice
            , TextView lblDieselFuelUsed
            , TextView lblDieselFuelAverage
            , TextView switchNumberSystem
            , TextView switchTheme
            , View viewDividerSecond
            , TextView lblDieselFuelPrice
            , TextView lblTripLabel
            , TextView tvDieselFuelUnit
            , TextView tvAverageFuelUnit
            , TextView lblNumberSystem
            , TextView lblAverageFuel
            , TextView lblDieselFuelAverageUnit
            , TextView lblTheme
            , Guideline guideline1
            , TextView lblTripFuelUnit
            , TextView lblTripPriceUnit
            , RecyclerView layoutNavButtons
            , Guideline guideline2
            , FrameLayout flContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewDivider = viewDivider;
        this.viewDividerSecond = viewDividerSecond;
        this.flContainer = flContainer;
    }
}

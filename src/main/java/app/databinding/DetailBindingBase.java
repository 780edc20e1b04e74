/*
 * Gives detail-style layouts a common base that keeps references to a content frame, an icon, a
 * title, eight value views and a max-speed view. Subclasses pass every view of their layout to the
 * one constructor; views that are not kept are simply dropped after the call.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps 12 of the 25 view arguments: contentFrame, one icon and ten text views.
 */
public abstract class DetailBindingBase extends ViewDataBinding 
{
    /**
     * Each kept field is final and is set once in the constructor, so a subclass must supply a
     * non-null view for each of them.
     */
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final ImageView ivIcon;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvValue1;
    @NonNull public final TextView tvValue2;
    @NonNull public final TextView tvValue3;
    @NonNull public final TextView tvValue4;
    @NonNull public final TextView tvValue5;
    @NonNull public final TextView tvValue6;
    @NonNull public final TextView tvValue7;
    @NonNull public final TextView tvValue8;
    @NonNull public final TextView tvMaxSpeed;
    /**
     * The discarded arguments (list header, both guidelines, product icon, the price and product
     * text views, layoutSelected and mNoAlerts) still fix the parameter positions. Callers must
     * keep the full 25-argument order even though only 12 are kept.
     */
    public DetailBindingBase(@Nullable Object _bindingComponent, @NonNull View root_view, int localFieldCount, FrameLayout contentFrame,
    ConstraintLayout layoutListHeader, Guideline guidelineEnd, Guideline guidelineStart,
    ImageView ivIcon, ImageView ivProductIcon, TextView tvPrice, TextView tv_page_title,
    TextView tv_price, TextView tvPrice2, TextView tvPrice3, TextView tv_product_name,
    TextView tv_product_type, TextView tvMaxSpeed,
    LinearLayout layoutSelected, TextView mNoAlerts, TextView tvTitle, TextView tvValue1,
    TextView tvValue2, TextView tvValue3, TextView tvValue4, TextView tvValue5, TextView tvValue6,
    TextView tvValue7, TextView tvValue8) 
    {
        // localFieldCount goes straight to ViewDataBinding, which sizes its observed-field
        // tracking with it.
        super(_bindingComponent, root_view, localFieldCount);
        this.contentFrame = contentFrame;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvValue7 = tvValue7;
    this.tvValue8 = tvValue8;
    this.tvMaxSpeed = tvMaxSpeed;
    }

}

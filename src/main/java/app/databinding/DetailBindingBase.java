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
 * Keeps 11 of the 25 view arguments: contentFrame, one icon and nine text views.
 */
public abstract class DetailBindingBase extends ViewDataBinding 
{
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
     * Fields are filled by position. mNoAlerts2 becomes tvTitle, mNoAlerts3 to mNoAlerts7 become
     * tvValue1 to tvValue5, and storeViewPdf, addAlert and createAlert become tvValue6 to
     * tvValue8. mNoAlerts is not kept. Because all of these are TextView, a shifted argument still
     * compiles.
     */
    public DetailBindingBase(@Nullable Object _bindingComponent, @NonNull View root_view, int localFieldCount, FrameLayout contentFrame,
    ConstraintLayout layoutListHeader, Guideline guidelineEnd, Guideline guidelineStart,
    ImageView ivDataBack, ImageView ivProductIcon, TextView tvPrice, TextView tv_page_title,
    TextView tv_price, TextView tvPrice2, TextView tvPrice3, TextView tv_product_name,
    TextView tv_product_type, TextView tv_title,
    LinearLayout layoutSelected, TextView mNoAlerts, TextView mNoAlerts2, TextView mNoAlerts3,
    TextView mNoAlerts4, TextView mNoAlerts5, TextView mNoAlerts6, TextView mNoAlerts7, TextView storeViewPdf,
    TextView addAlert, TextView createAlert) 
    {
        super(_bindingComponent, root_view, localFieldCount);
        this.contentFrame = contentFrame;
    this.ivIcon = ivDataBack;
    this.tvTitle = mNoAlerts2;
    this.tvValue1 = mNoAlerts3;
    this.tvValue2 = mNoAlerts4;
    this.tvValue3 = mNoAlerts5;
    this.tvValue4 = mNoAlerts6;
    this.tvValue5 = mNoAlerts7;
    this.tvValue6 = storeViewPdf;
    this.tvValue7 = addAlert;
    this.tvValue8 = createAlert;
    this.tvMaxSpeed = tv_title;
    }

}

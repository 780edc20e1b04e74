/*
 * Base binding for the plan options layout whose constructor accepts the layout's views but stores
 * none; only the binding component, root and local field count reach ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class PlanOptionsBaseBinding extends ViewDataBinding {

    /**
     * No view argument is read, so callers may pass null for any of them without effect here.
     */
    public PlanOptionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, TextView textView17, TextView exitDialogTextView, ConstraintLayout forLifeTime, ConstraintLayout forOneMonthView, ConstraintLayout forOneWeekView, ConstraintLayout forThreeMonthView, ImageView imageView, ImageView imageView1, ImageView imageView15, ImageView imageView17, ImageView imageView8, NestedScrollView nestedScrollView, TextView text2, TextView textView24, TextView textView241, TextView textView25) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

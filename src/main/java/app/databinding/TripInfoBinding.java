/*
 * Abstract ViewDataBinding base that exposes three text views as public final fields. The
 * constructor forwards its first three arguments to ViewDataBinding and stores the three text
 * views but not the guideline.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class TripInfoBinding extends ViewDataBinding {

    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    public final android.widget.TextView thirdText;

    public TripInfoBinding(Object publicFieldDependency, android.view.View root, int localFieldCount
        , androidx.constraintlayout.widget.Guideline centerGuide
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.widget.TextView thirdText
    ) {
        // The three text views are stored in the order given, so callers must pass them in first,
        // second, third order.
        super(publicFieldDependency, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}

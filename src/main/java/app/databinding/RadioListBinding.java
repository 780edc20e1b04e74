/*
 * Abstract binding base that keeps four radio buttons, a recycler view and a label in public final
 * fields, for subclasses and callers to reach those views.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RadioListBinding extends ViewDataBinding {

    public final RadioButton rbtnGeneralSettings;
    public final RadioButton rbtnUserSettings;
    public final RadioButton rbtnObdSettings;
    public final RadioButton rbtnObdDetails;
    public final RecyclerView recyclerView;
    public final TextView label;

    /**
     * Subclasses pass views by position, so arguments must follow this order. tvUserName and
     * layoutNavButtons are accepted but not kept, and the first three arguments go to
     * ViewDataBinding unchanged.
     */
    public RadioListBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , TextView tvUserName
            , RadioButton rbtnGeneralSettings
            , RadioButton rbtnUserSettings
            , RadioButton rbtnObdSettings
            , RadioButton rbtnObdDetails
            , RadioGroup layoutNavButtons
            , RecyclerView recyclerView
            , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbtnGeneralSettings = rbtnGeneralSettings;
        this.rbtnUserSettings = rbtnUserSettings;
        this.rbtnObdSettings = rbtnObdSettings;
        this.rbtnObdDetails = rbtnObdDetails;
        this.recyclerView = recyclerView;
        this.label = label;
    }

}

/*
 * Holds direct references to the views of a layout with a title, an icon, up to four radio options
 * and a list, so callers can reach them without lookups. The constructor passes its first three
 * arguments to ViewDataBinding and keeps eleven of the given views as public final fields. Being
 * abstract, it only supplies these fields and leaves the binding logic to subclasses.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class AdRadioListBinding extends ViewDataBinding {

    public final android.view.View bottomDivider;
    public final android.widget.ImageView icon;
    public final android.view.View topDivider;
    public final android.widget.TextView title;
    public final android.widget.RadioButton radioOption1;
    public final android.widget.RadioButton radioOption2;
    public final android.widget.RadioButton radioOption3;
    public final android.widget.RadioButton radioOption4;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView subtitle;
    public final android.view.View footerView;

    /**
     * Each kept view argument is assigned to the field of the same name. A null argument leaves
     * that field null, since nothing here checks it.
     */
    public AdRadioListBinding(Object publicFieldDependency, android.view.View root, int localFieldCount
        , com.google.android.gms.ads.AdView adBanner1
        , android.view.View bottomDivider
        , android.view.View topDivider
        , androidx.constraintlayout.widget.Guideline centerGuide
        , android.widget.ImageView icon
        , android.widget.TextView title
        , android.widget.LinearLayout radioOption1Container
        , android.widget.RadioButton radioOption1
        , android.widget.RadioButton radioOption2
        , android.widget.RadioButton radioOption3
        , android.widget.RadioButton radioOption4
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView textView181
        , android.widget.TextView subtitle
        , android.view.View footerView
    ) {
        super(publicFieldDependency, root, localFieldCount);
        this.bottomDivider = bottomDivider;
        this.icon = icon;
        this.topDivider = topDivider;
        this.title = title;
        this.radioOption1 = radioOption1;
        this.radioOption2 = radioOption2;
        this.radioOption3 = radioOption3;
        this.radioOption4 = radioOption4;
        this.recyclerView = recyclerView;
        this.subtitle = subtitle;
        this.footerView = footerView;
    }

}

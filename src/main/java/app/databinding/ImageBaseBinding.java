/*
 * Abstract ViewDataBinding base exposing one icon view. The constructor forwards its first three
 * arguments upward and keeps only the icon among its three view arguments.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {

    public final android.widget.ImageView icon;

    public ImageBaseBinding(Object publicFieldDependency, android.view.View root, int localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView subtitle1
        , android.widget.TextView title1
    ) {
        super(publicFieldDependency, root, localFieldCount);
        this.icon = icon;
    }

}

/*
 * Declares the abstract base for a trip-list binding. A subclass hands in the root and seven
 * views, and the constructor keeps six of them as public final fields, including the RecyclerView.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTripListBinding extends ViewDataBinding  {

    /**
     * Views are matched by position, so a subclass must pass them in exactly this order.
     */
    public AbstractTripListBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.view.View header
        , android.widget.ImageView listItemIcon
        , android.widget.ImageView icon
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.TextView title
        , android.widget.TextView subtitle
        , android.view.View footer
        ) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.icon = icon;
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    public final android.view.View header;

    public final android.widget.ImageView icon;

    public final androidx.recyclerview.widget.RecyclerView list;

    public final android.widget.TextView title;

    public final android.widget.TextView subtitle;

    public final android.view.View footer;
}

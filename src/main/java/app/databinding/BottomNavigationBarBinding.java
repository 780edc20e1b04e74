/*
 * Holds typed references to the bottom navigation bar's views, five icon images and five divider
 * views, as public final fields set once in the constructor. A subclass finds the views in the
 * inflated layout and passes them in, so other code reaches the icons through these fields instead
 * of looking them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BottomNavigationBarBinding extends ViewDataBinding {
    public final View fifthDivider;
    public final View firstDivider;
    public final View fourthDivider;
    public final ImageView ivBluetooth;
    public final ImageView ivDashboard;
    public final ImageView ivMenu;
    public final ImageView ivSettings;
    public final ImageView ivTrips;
    public final View secondDivider;
    public final View thirdDivider;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields it tracks.
     * Arguments are grouped by kind, dividers and then icons, so a subclass must cast each mapped
     * slot to the matching position.
     */
    public BottomNavigationBarBinding(Object bindingComponent, View root, int localFieldCount, View fifthDivider, View firstDivider, View fourthDivider, ImageView ivBluetooth, ImageView ivDashboard, ImageView ivMenu, ImageView ivObd, ImageView ivSettings, ImageView ivTrips, View secondDivider, View thirdDivider) {
        super(bindingComponent, root, localFieldCount);
        this.fifthDivider = fifthDivider;
        this.firstDivider = firstDivider;
        this.fourthDivider = fourthDivider;
        this.ivBluetooth = ivBluetooth;
        this.ivDashboard = ivDashboard;
        this.ivMenu = ivMenu;
        this.ivSettings = ivSettings;
        this.ivTrips = ivTrips;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }
}

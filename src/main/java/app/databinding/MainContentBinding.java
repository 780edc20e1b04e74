/*
 * Holds public final references to the main content layout's views: two fragment containers, a
 * bottom navigation view, three linear-layout rows with their radio buttons (gallery, obd,
 * settings), two dividers, and an icon for showing or hiding the navigation. A subclass locates
 * the views and passes them in, and the constructor only assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class MainContentBinding extends ViewDataBinding {
    public final View bottomNavView;
    public final View divider2;
    public final View divider3;
    public final FrameLayout fragmentContainer;
    public final FrameLayout fragmentContainerFull;
    public final LinearLayout galleryLayout;
    public final RadioButton galleryRadioButton;
    public final ImageView ivShowHideNav;
    public final LinearLayout obdLayout;
    public final RadioButton obdRadioButton;
    public final RadioButton settingsRadioButton;
    public final LinearLayout settingsLayout;
    /**
     * Parameters are grouped by type, not in field order. The subclass casts each mapped slot to
     * fit its position here, so reordering these parameters needs the same change in that call.
     */
    public MainContentBinding(Object bindingComponent, View root, int localFieldCount, View bottomNavView, View divider2, View divider3, FrameLayout fragmentContainer, FrameLayout fragmentContainerFull, Guideline guideline, ImageView ivShowHideNav, LinearLayout galleryLayout, LinearLayout obdLayout, LinearLayout settingsLayout, RadioButton galleryRadioButton, RadioButton obdRadioButton, RadioButton settingsRadioButton) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavView = bottomNavView;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.fragmentContainer = fragmentContainer;
        this.fragmentContainerFull = fragmentContainerFull;
        this.ivShowHideNav = ivShowHideNav;
        this.galleryLayout = galleryLayout;
        this.obdLayout = obdLayout;
        this.settingsLayout = settingsLayout;
        this.galleryRadioButton = galleryRadioButton;
        this.obdRadioButton = obdRadioButton;
        this.settingsRadioButton = settingsRadioButton;
    }
}

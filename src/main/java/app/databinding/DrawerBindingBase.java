/*
 * Defines the base binding for a navigation-drawer screen. It holds the drawer, its content frame,
 * the NavigationView, the nav header binding and the title and icon views around them. Concrete
 * subclasses supply the views in the constructor's fixed order. The base keeps them as final
 * fields for callers to open, close and fill the drawer.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerBindingBase extends ViewDataBinding 
{
    @NonNull public final FrameLayout drawerContent;
    @NonNull public final DrawerLayout drawerLayout;
    @NonNull public final ImageView ivNavClose;
    @NonNull public final LinearLayout layoutNav;
    @NonNull public final NavigationView navigationView;
    /**
     * The header is itself a SettingsBinding, so its views are reached through this nested binding
     * rather than as direct fields.
     */
    @NonNull public final SettingsBinding navHeader;
    @NonNull public final LinearLayout layoutBottom;
    @NonNull public final LinearLayout layoutTop;
    @NonNull public final TextView tvAppTitle;
    @NonNull public final ImageView ivNavIcon;
    /**
     * guidelineStartIcon, guideline4, mToolbar and titleText are accepted but not kept.
     */
    public DrawerBindingBase(@Nullable Object _bindingComponent, @NonNull View root_view, int localFieldCount, FrameLayout drawerContent,
    DrawerLayout drawerLayout, Guideline guidelineStartIcon, Guideline guideline4,
    TextView tvAppTitle, ImageView ivNavIcon, ImageView ivNavClose, LinearLayout layoutNav,
    Toolbar mToolbar, NavigationView navigationView, SettingsBinding navHeader,
    TextView titleText, LinearLayout layoutBottom, LinearLayout layoutTop) 
    {
        // Each kept field is assigned once here, and any arguments skipped are left for the
        // garbage collector once the constructor returns.
        super(_bindingComponent, root_view, localFieldCount);
        this.drawerContent = drawerContent;
    this.drawerLayout = drawerLayout;
    this.tvAppTitle = tvAppTitle;
    this.ivNavIcon = ivNavIcon;
    this.ivNavClose = ivNavClose;
    this.layoutNav = layoutNav;
    this.navigationView = navigationView;
    this.navHeader = navHeader;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    }

}

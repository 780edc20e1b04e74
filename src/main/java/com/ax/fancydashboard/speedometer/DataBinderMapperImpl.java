/*
 * Picks the data binding class for an inflated layout from its layout resource id and the tag on
 * its root view. A static table, filled once when the class is initialised, turns each known
 * layout id into an index from 1 to 31. The single-view getDataBinder switches on that index and
 * then compares the root view's tag string, which names the resource folder (layout or
 * layout-land) and the layout, to choose the class for that variant. An unknown layout id gives
 * null. A known layout whose root has no tag, or a tag matching neither accepted string, raises an
 * exception. collectDependencies supplies one further mapper from the data binding library's base
 * adapters package.
 */
package com.ax.fancydashboard.speedometer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AboutBinding;
import app.databinding.AdStoreBinding;
import app.databinding.BluetoothBinding;
import app.databinding.BluetoothDevicesBinding;
import app.databinding.BottomNavigationBarBindingImpl;
import app.databinding.DashboardBinding;
import app.databinding.DashboardBinding2;
import app.databinding.DashboardBinding3;
import app.databinding.DashboardCompassBinding;
import app.databinding.DashboardListBinding;
import app.databinding.DashboardRpmBinding;
import app.databinding.DashboardSpeedometerAltBinding;
import app.databinding.DashboardSpeedometerBinding2;
import app.databinding.PlansBinding;
import app.databinding.DashboardSpeedometerBinding;
import app.databinding.AboutBinding2;
import app.databinding.SettingsBindingImpl;
import app.databinding.SpeedometerDashboardBinding;
import app.databinding.ObdDataBinding;
import app.databinding.SettingSwitchRowBinding;
import app.databinding.SettingSwitchRowAltBinding;
import app.databinding.FragmentTripHistoryBinding;
import app.databinding.GpsObdBinding;
import app.databinding.UpgradeDialogBinding;
import app.databinding.IntroSlideBinding;
import app.databinding.LoadingBinding2;
import app.databinding.MainActivityBinding;
import app.databinding.MainContentBindingImpl;
import app.databinding.MainLayoutBinding;
import app.databinding.MainNavBinding;
import app.databinding.NavigationDrawerAltBinding;
import app.databinding.NavigationDrawerBinding;
import app.databinding.ObdBackListBinding;
import app.databinding.ObdListBinding;
import app.databinding.ConnectBinding;
import app.databinding.RateDialogBinding;
import app.databinding.RateUsDialogBinding;
import app.databinding.SettingsBinding2;
import app.databinding.SpeedDashboardBinding;
import app.databinding.SpeedLimitBinding;
import app.databinding.SpeedLimitGuidelineBinding;
import app.databinding.SpeedometerBinding;
import app.databinding.SplashBinding;
import app.databinding.SplashLayoutBinding;
import app.databinding.StoreBinding;
import app.databinding.SubscriptionBinding;
import app.databinding.TripDetailsBinding;
import app.databinding.TripListAdBinding;
import app.databinding.TripListBinding;

/**
 * A DataBinderMapper for this module's layouts: the single-view getDataBinder builds every
 * binding, and the array overload never builds one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal index used when choosing a binding class.
    public static final SparseIntArray layoutIds = new SparseIntArray(31);

    static {
        // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder treats any value not above 0 as an unknown layout. Each index must match a
        // case label in the switch, so a new layout needs both an entry here and a case there.
        layoutIds.put(R.layout.activity_about_us, 1);
        layoutIds.put(R.layout.activity_dashboards, 2);
        layoutIds.put(R.layout.activity_home, 3);
        layoutIds.put(R.layout.activity_main, 4);
        layoutIds.put(R.layout.activity_main_dashboard, 5);
        layoutIds.put(R.layout.activity_obdconnection, 6);
        layoutIds.put(R.layout.activity_onboarding, 7);
        layoutIds.put(R.layout.activity_premium, 8);
        layoutIds.put(R.layout.activity_settings, 9);
        layoutIds.put(R.layout.activity_source_selection, 10);
        layoutIds.put(R.layout.activity_speed_limit, 11);
        layoutIds.put(R.layout.activity_start, 12);
        layoutIds.put(R.layout.activity_trip_summary, 13);
        layoutIds.put(R.layout.activity_trips, 14);
        layoutIds.put(R.layout.bottom_navigation_bar, 15);
        layoutIds.put(R.layout.dashboard_loading_progress_dialog, 16);
        layoutIds.put(R.layout.exit_dialog, 17);
        layoutIds.put(R.layout.fragment_all_obdsettings, 18);
        layoutIds.put(R.layout.fragment_jaguar_dashoard, 19);
        layoutIds.put(R.layout.fragment_main_dashboard, 20);
        layoutIds.put(R.layout.fragment_meter_type4, 21);
        layoutIds.put(R.layout.fragment_meter_type5, 22);
        layoutIds.put(R.layout.fragment_meter_type6, 23);
        layoutIds.put(R.layout.fragment_meter_type_2, 24);
        layoutIds.put(R.layout.fragment_navigation, 25);
        layoutIds.put(R.layout.fragment_neon_dashboard, 26);
        layoutIds.put(R.layout.fragment_obd_from_settings, 27);
        layoutIds.put(R.layout.fragment_settings, 28);
        layoutIds.put(R.layout.fragment_trip_history, 29);
        layoutIds.put(R.layout.in_app_dialog_layout, 30);
        // 31 is the highest index, and getDataBinder has a case for every value from 1 to 31, so
        // no stored index can miss the switch.
        layoutIds.put(R.layout.popup_delete_trip, 31);
    }

    /**
     * Returns a new one-element list on each call, holding a fresh instance of the base adapters
     * mapper from the data binding library, so the library can consult that mapper as well as this
     * one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Worked example: R.layout.activity_trips maps to 14; a root tagged
     * "layout-land/activity_trips_0" then yields TripListAdBinding, and "layout/activity_trips_0"
     * yields TripListBinding. An id missing from layoutIds gives 0 and goes straight to the null
     * return without reading the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known, so roots of layouts outside the
            // table never need a tag.
            Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root has no tag is rejected here, before any string
                // comparison.
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns or throws, so no case falls through to the next. Tags are
            // compared with String.equals, so a tag that is not a String, or a string naming
            // another folder or layout, fails every test in its case and reaches that case's
            // throw.
            switch (localizedLayoutId) {
                case 1:
                    // Only the default folder is accepted for this layout; a root tagged from
                    // layout-land throws below.
                    if ("layout/activity_about_us_0".equals(tag)) {
                        return new AboutBinding(bindingComponent, view);
                    }
                    // The message names the layout and echoes the received tag, which shows how
                    // the inflated root's tag differs from the strings accepted here.
                    throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
                case 2:
                    // The two folder variants of the same layout get different binding classes, so
                    // the tag, not layoutId, decides which class is built.
                    if ("layout/activity_dashboards_0".equals(tag)) {
                        return new StoreBinding(bindingComponent, view);
                    }
                    if ("layout-land/activity_dashboards_0".equals(tag)) {
                        return new AdStoreBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dashboards is invalid. Received: " + tag);
                case 3:
                    // The landscape tag is tested first here. The order has no effect, because the
                    // two strings differ and at most one of them can match.
                    if ("layout-land/activity_home_0".equals(tag)) {
                        return new NavigationDrawerAltBinding(bindingComponent, view);
                    }
                    if ("layout/activity_home_0".equals(tag)) {
                        return new NavigationDrawerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                case 4:
                    if ("layout-land/activity_main_0".equals(tag)) {
                        return new MainActivityBinding(bindingComponent, view);
                    }
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 5:
                    if ("layout-land/activity_main_dashboard_0".equals(tag)) {
                        return new MainNavBinding(bindingComponent, view);
                    }
                    if ("layout/activity_main_dashboard_0".equals(tag)) {
                        return new MainContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_dashboard is invalid. Received: " + tag);
                case 6:
                    if ("layout-land/activity_obdconnection_0".equals(tag)) {
                        return new BluetoothDevicesBinding(bindingComponent, view);
                    }
                    if ("layout/activity_obdconnection_0".equals(tag)) {
                        return new BluetoothBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_obdconnection is invalid. Received: " + tag);
                // Only the default-folder tag is accepted for activity_onboarding.
                case 7:
                    if ("layout/activity_onboarding_0".equals(tag)) {
                        return new IntroSlideBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
                // Only the default-folder tag is accepted for activity_premium.
                case 8:
                    if ("layout/activity_premium_0".equals(tag)) {
                        return new SubscriptionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
                // Only the default-folder tag is accepted for activity_settings.
                case 9:
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new SettingsBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                // Both folder variants produce GpsObdBinding, so the two checks differ only in the
                // tag they accept.
                case 10:
                    if ("layout/activity_source_selection_0".equals(tag)) {
                        return new GpsObdBinding(bindingComponent, view);
                    }
                    if ("layout-land/activity_source_selection_0".equals(tag)) {
                        return new GpsObdBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_source_selection is invalid. Received: " + tag);
                case 11:
                    if ("layout/activity_speed_limit_0".equals(tag)) {
                        return new SpeedLimitBinding(bindingComponent, view);
                    }
                    if ("layout-land/activity_speed_limit_0".equals(tag)) {
                        return new SpeedLimitGuidelineBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_speed_limit is invalid. Received: " + tag);
                case 12:
                    if ("layout/activity_start_0".equals(tag)) {
                        return new SplashBinding(bindingComponent, view);
                    }
                    if ("layout-land/activity_start_0".equals(tag)) {
                        return new SplashLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
                // Only the default-folder tag is accepted for activity_trip_summary.
                case 13:
                    if ("layout/activity_trip_summary_0".equals(tag)) {
                        return new TripDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_trip_summary is invalid. Received: " + tag);
                case 14:
                    if ("layout/activity_trips_0".equals(tag)) {
                        return new TripListBinding(bindingComponent, view);
                    }
                    if ("layout-land/activity_trips_0".equals(tag)) {
                        return new TripListAdBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_trips is invalid. Received: " + tag);
                // Only the default-folder tag is accepted for bottom_navigation_bar.
                case 15:
                    if ("layout/bottom_navigation_bar_0".equals(tag)) {
                        return new BottomNavigationBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_navigation_bar is invalid. Received: " + tag);
                // Only the default-folder tag is accepted for dashboard_loading_progress_dialog.
                case 16:
                    if ("layout/dashboard_loading_progress_dialog_0".equals(tag)) {
                        return new LoadingBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dashboard_loading_progress_dialog is invalid. Received: " + tag);
                case 17:
                    if ("layout/exit_dialog_0".equals(tag)) {
                        return new RateDialogBinding(bindingComponent, view);
                    }
                    if ("layout-land/exit_dialog_0".equals(tag)) {
                        return new RateUsDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for exit_dialog is invalid. Received: " + tag);
                case 18:
                    if ("layout/fragment_all_obdsettings_0".equals(tag)) {
                        return new ObdListBinding(bindingComponent, view);
                    }
                    if ("layout-land/fragment_all_obdsettings_0".equals(tag)) {
                        return new ObdBackListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_all_obdsettings is invalid. Received: " + tag);
                case 19:
                    if ("layout/fragment_jaguar_dashoard_0".equals(tag)) {
                        return new DashboardSpeedometerBinding2(bindingComponent, view);
                    }
                    if ("layout-land/fragment_jaguar_dashoard_0".equals(tag)) {
                        return new DashboardBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_jaguar_dashoard is invalid. Received: " + tag);
                // As with activity_source_selection, both folder variants produce
                // DashboardListBinding.
                case 20:
                    if ("layout/fragment_main_dashboard_0".equals(tag)) {
                        return new DashboardListBinding(bindingComponent, view);
                    }
                    if ("layout-land/fragment_main_dashboard_0".equals(tag)) {
                        return new DashboardListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_dashboard is invalid. Received: " + tag);
                case 21:
                    if ("layout/fragment_meter_type4_0".equals(tag)) {
                        return new SpeedDashboardBinding(bindingComponent, view);
                    }
                    if ("layout-land/fragment_meter_type4_0".equals(tag)) {
                        return new DashboardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_meter_type4 is invalid. Received: " + tag);
                // Only the landscape tag is accepted here, so a root tagged
                // "layout/fragment_meter_type5_0" reaches the throw.
                case 22:
                    if ("layout-land/fragment_meter_type5_0".equals(tag)) {
                        return new DashboardRpmBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_meter_type5 is invalid. Received: " + tag);
                case 23:
                    if ("layout/fragment_meter_type6_0".equals(tag)) {
                        return new DashboardCompassBinding(bindingComponent, view);
                    }
                    if ("layout-land/fragment_meter_type6_0".equals(tag)) {
                        return new SpeedometerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_meter_type6 is invalid. Received: " + tag);
                case 24:
                    // Only the tag decides the class. DashboardSpeedometerAltBinding is returned
                    // for layout-land, and DashboardSpeedometerBinding
                    // for the default folder.
                    if ("layout-land/fragment_meter_type_2_0".equals(tag)) {
                        return new DashboardSpeedometerAltBinding(bindingComponent, view);
                    }
                    if ("layout/fragment_meter_type_2_0".equals(tag)) {
                        return new DashboardSpeedometerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_meter_type_2 is invalid. Received: " + tag);
                case 25:
                    if ("layout/fragment_navigation_0".equals(tag)) {
                        return new AboutBinding2(bindingComponent, view);
                    }
                    if ("layout-land/fragment_navigation_0".equals(tag)) {
                        return new SettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_navigation is invalid. Received: " + tag);
                case 26:
                    if ("layout/fragment_neon_dashboard_0".equals(tag)) {
                        return new SpeedometerDashboardBinding(bindingComponent, view);
                    }
                    if ("layout-land/fragment_neon_dashboard_0".equals(tag)) {
                        return new DashboardBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_neon_dashboard is invalid. Received: " + tag);
                // Only the default-folder tag is accepted for fragment_obd_from_settings.
                case 27:
                    if ("layout/fragment_obd_from_settings_0".equals(tag)) {
                        return new ObdDataBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_obd_from_settings is invalid. Received: " + tag);
                case 28:
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new SettingSwitchRowBinding(bindingComponent, view);
                    }
                    if ("layout-land/fragment_settings_0".equals(tag)) {
                        return new SettingSwitchRowAltBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                case 29:
                    // The landscape check comes first, but either tag yields
                    // FragmentTripHistoryBinding.
                    if ("layout-land/fragment_trip_history_0".equals(tag)) {
                        // The landscape trip history root gets the same binding class.
                        return new FragmentTripHistoryBinding(bindingComponent, view);
                    }
                    if ("layout/fragment_trip_history_0".equals(tag)) {
                        return new FragmentTripHistoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_trip_history is invalid. Received: " + tag);
                // Landscape yields PlansBinding and the default folder yields
                // UpgradeDialogBinding, the reverse of the test order used in most cases above.
                case 30:
                    if ("layout-land/in_app_dialog_layout_0".equals(tag)) {
                        return new PlansBinding(bindingComponent, view);
                    }
                    if ("layout/in_app_dialog_layout_0".equals(tag)) {
                        return new UpgradeDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for in_app_dialog_layout is invalid. Received: " + tag);
                // Only the default-folder tag is accepted for popup_delete_trip.
                case 31:
                    if ("layout/popup_delete_trip_0".equals(tag)) {
                        return new ConnectBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_delete_trip is invalid. Received: " + tag);
            }
        }
        // Reached only when layoutId is not in layoutIds, because every case returns or throws and
        // every stored index has a case.
        return null;
    }

    /**
     * Never builds a binding. It returns null for a null or empty array, for an unknown layout id,
     * or when the first view has a tag, and it throws only for a known layout whose first view has
     * no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The || checks are evaluated left to right, so views[0] is read only after the array is
        // known to be non-null and non-empty and the layout id is known to be in the table.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only when views[0] has no tag, the same condition on which the single-view
        // overload throws.
        throw new RuntimeException("view must have a tag");
    }
}

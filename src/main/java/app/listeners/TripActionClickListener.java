/*
 * Dispatches a click to one of seven behaviours, chosen by an action code passed in with an
 * untyped target that each branch casts to the class its code expects. Code 2 is the main path: it
 * looks up five dashboard fragments by tag on MainDashboardActivity and finalises the trip of the
 * first visible one. Finalising means stamping the end time and date, appending unit labels to its
 * figures, clearing the trip_started preference, inserting the trip through TripRepository, and
 * returning to DashboardsActivity. The remaining codes open a screen, swap in a fragment, go back,
 * finish an activity or show a toast.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ax.fancydashboard.speedometer.activities.DashboardsActivity;
import com.ax.fancydashboard.speedometer.activities.HomeActivity;
import com.ax.fancydashboard.speedometer.activities.MainActivity;
import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;
import com.ax.fancydashboard.speedometer.activities.OBDConnectionActivity;
import com.ax.fancydashboard.speedometer.activities.SettingsActivity;
import com.ax.fancydashboard.speedometer.activities.SpeedLimitActivity;
import com.ax.fancydashboard.speedometer.activities.TripsActivity;
import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;

import analytics.Analytics;
import ui.dashboard.DashboardsFragment;
import ui.dashboard.NavigationFragment;
import app.dashboard.DashboardFragment;
import app.dashboard.DashboardFragment2;
import app.dashboard.MeterType5Fragment;
import app.dashboard.TripMeterFragment;
import prefs.AppPreferences;
import prefs.PrefKeys;
import tripdata.TripRepository;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class TripActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 select explicit cases; any other value takes the default branch.
     */
    public final int action;
    /**
     * Cast separately in each branch, so a target of the wrong type throws ClassCastException only
     * when the button is clicked.
     */
    public final Object target;

    public TripActionClickListener(Object target, int action) {
        this.action = action;
        this.target=target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.target;
                // Without location permission, this click only asks for it and opens no screen.
                if (homeActivity.hasLocationPermission()) {
                    // Vibrates for 50 ms as feedback just before the dashboards screen is opened.
                    homeActivity.vibrator.vibrate(50L);
                    homeActivity.startActivity(new Intent(homeActivity, DashboardsActivity.class));
                    Analytics.getInstance().logEvent("Go_Clicked", "HomeActivity");
                    return;
                }
                homeActivity.requestLocationPermission();
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                Objects.requireNonNull(mainActivity);
                // Replaces the current fragment in MainActivity with a fresh DashboardsFragment on
                // every click.
                mainActivity.loadFragment(new DashboardsFragment());
                return;
            case 2:
                MainDashboardActivity mainDashboardActivity = (MainDashboardActivity) this.target;
                // Each lookup returns null when no fragment with that tag is attached, and such a
                // fragment is then skipped by the null checks below. A fragment found under a tag
                // must be of the cast class, or the cast throws.
                DashboardFragment dashboardFragment = (DashboardFragment) mainDashboardActivity.getSupportFragmentManager().findFragmentByTag("JaguarDBFragment");
                MeterType2Fragment meterType2Fragment = (MeterType2Fragment) mainDashboardActivity.getSupportFragmentManager().findFragmentByTag("MeterType2Fragment");
                // The tags do not follow the class names: TripMeterFragment is looked up under
                // MeterType4Fragment, DashboardFragment2 under MeterType6Fragment and
                // DashboardFragment under JaguarDBFragment.
                TripMeterFragment tripMeterFragment = (TripMeterFragment) mainDashboardActivity.getSupportFragmentManager().findFragmentByTag("MeterType4Fragment");
                MeterType5Fragment meterType5Fragment = (MeterType5Fragment) mainDashboardActivity.getSupportFragmentManager().findFragmentByTag("MeterType5Fragment");
                DashboardFragment2 dashboardFragment2 = (DashboardFragment2) mainDashboardActivity.getSupportFragmentManager().findFragmentByTag("MeterType6Fragment");
                // Fallback unit used when the speed or speed-limit unit preference is unset.
                String defaultUnit = "km/h";
                // The key must be used with this exact spelling for the stored unit to be found.
                String limitUnitKey = "SpeedLiimitUnit";
                // Only the first of the five fragments that is non-null and visible has its trip
                // saved, so at most one trip is saved per click.
                if (dashboardFragment != null && dashboardFragment.isVisible()) {
                    // The end time uses a 12-hour clock with an AM/PM marker in US locale, so
                    // 14:05 is stored as 02:05 PM.
                    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                    Calendar calendar = Calendar.getInstance();
                    // Gives the formatter the same default time zone that the Calendar instance
                    // uses.
                    timeFormat.setTimeZone(calendar.getTimeZone());
                    dashboardFragment.tripData.setEndTime(timeFormat.format(new Date()));
                    // Splitting a dd-MM-yyyy string on the hyphen puts the two-digit day at index
                    // 0 and the four-digit year at index 2. Index 1 is not used, because the month
                    // is stored by name on the next line.
                    String[] dateParts = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()).split("-");
                    // %tB formats the calendar's month as its full English name, such as March.
                    dashboardFragment.tripData.setMonth(String.format(Locale.US, "%tB", calendar));
                    dashboardFragment.tripData.setDate(dateParts[0]);
                    dashboardFragment.tripData.setYear(dateParts[2]);
                    // Marks the trip as no longer running; apply() commits in memory at once and
                    // writes to disk in the background.
                    AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", false).apply();
                    // Each figure is turned into display text by appending a space and a unit, so
                    // a speed limit of 80 with unit km/h becomes 80 km/h. These setters overwrite
                    // the fragment's own trip object, so from here on its figures hold text with
                    // units.
                    dashboardFragment.tripData.setSpeedLimit(dashboardFragment.tripData.getSpeedLimit() + " " + AppPreferences.getInstance().preferences.getString(limitUnitKey, defaultUnit));
                    // Average and maximum speed both read the SpeedUnit key, while distance reads
                    // DistanceUnit with km as its fallback.
                    dashboardFragment.tripData.setAvgSpeed(dashboardFragment.tripData.getAvgSpeed() + " " + AppPreferences.getInstance().preferences.getString("SpeedUnit", defaultUnit));
                    dashboardFragment.tripData.setDistance(dashboardFragment.tripData.getDistance() + " " + AppPreferences.getInstance().preferences.getString("DistanceUnit", "km"));
                    dashboardFragment.tripData.setMaxSpeed(dashboardFragment.tripData.getMaxSpeed() + " " + AppPreferences.getInstance().preferences.getString("SpeedUnit", defaultUnit));
                    // Duration always gets the fixed suffix min, with no preference lookup, so 12
                    // becomes 12 min.
                    dashboardFragment.tripData.setDuration(dashboardFragment.tripData.getDuration() + " min");
                    // A new TripRepository is built on the application context just for this one
                    // insert.
                    new TripRepository(dashboardFragment.requireActivity().getApplication()).insert(dashboardFragment.tripData);
                    Toast.makeText(dashboardFragment.requireActivity(), "Trip Saved Successfully", Toast.LENGTH_SHORT).show();
                    // Opens DashboardsActivity with the extra activity set to Dashboard, then
                    // finishes the hosting activity so it is removed from the back stack.
                    dashboardFragment.startActivity(new Intent(dashboardFragment.requireActivity(), DashboardsActivity.class).putExtra("activity", "Dashboard"));
                    dashboardFragment.requireActivity().finish();
                } else if (meterType2Fragment != null && meterType2Fragment.isVisible()) {
                    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                    Calendar calendar = Calendar.getInstance();
                    timeFormat.setTimeZone(calendar.getTimeZone());
                    meterType2Fragment.trip.setEndTime(timeFormat.format(new Date()));
                    String[] dateParts = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()).split("-");
                    meterType2Fragment.trip.setMonth(String.format(Locale.US, "%tB", calendar));
                    meterType2Fragment.trip.setDate(dateParts[0]);
                    meterType2Fragment.trip.setYear(dateParts[2]);
                    AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", false).apply();
                    meterType2Fragment.trip.setSpeedLimit(meterType2Fragment.trip.getSpeedLimit() + " " + AppPreferences.getInstance().preferences.getString(limitUnitKey, defaultUnit));
                    meterType2Fragment.trip.setAvgSpeed(meterType2Fragment.trip.getAvgSpeed() + " " + AppPreferences.getInstance().preferences.getString("SpeedUnit", defaultUnit));
                    meterType2Fragment.trip.setDistance(meterType2Fragment.trip.getDistance() + " " + AppPreferences.getInstance().preferences.getString("DistanceUnit", "km"));
                    meterType2Fragment.trip.setMaxSpeed(meterType2Fragment.trip.getMaxSpeed() + " " + AppPreferences.getInstance().preferences.getString("SpeedUnit", defaultUnit));
                    meterType2Fragment.trip.setDuration(meterType2Fragment.trip.getDuration() + " min");
                    new TripRepository(meterType2Fragment.requireActivity().getApplication()).insert(meterType2Fragment.trip);
                    Toast.makeText(meterType2Fragment.requireActivity(), "Trip Saved Successfully", Toast.LENGTH_SHORT).show();
                    meterType2Fragment.startActivity(new Intent(meterType2Fragment.requireActivity(), DashboardsActivity.class).putExtra("activity", "Dashboard"));
                    meterType2Fragment.requireActivity().finish();
                } else if (tripMeterFragment != null && tripMeterFragment.isVisible()) {
                    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                    Calendar calendar = Calendar.getInstance();
                    timeFormat.setTimeZone(calendar.getTimeZone());
                    tripMeterFragment.tripData.setEndTime(timeFormat.format(new Date()));
                    String[] dateParts = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()).split("-");
                    tripMeterFragment.tripData.setMonth(String.format(Locale.US, "%tB", calendar));
                    tripMeterFragment.tripData.setDate(dateParts[0]);
                    tripMeterFragment.tripData.setYear(dateParts[2]);
                    AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", false).apply();
                    tripMeterFragment.tripData.setSpeedLimit(tripMeterFragment.tripData.getSpeedLimit() + " " + AppPreferences.getInstance().preferences.getString(limitUnitKey, defaultUnit));
                    tripMeterFragment.tripData.setAvgSpeed(tripMeterFragment.tripData.getAvgSpeed() + " " + AppPreferences.getInstance().preferences.getString("SpeedUnit", defaultUnit));
                    tripMeterFragment.tripData.setDistance(tripMeterFragment.tripData.getDistance() + " " + AppPreferences.getInstance().preferences.getString("DistanceUnit", "km"));
                    tripMeterFragment.tripData.setMaxSpeed(tripMeterFragment.tripData.getMaxSpeed() + " " + AppPreferences.getInstance().preferences.getString("SpeedUnit", defaultUnit));
                    tripMeterFragment.tripData.setDuration(tripMeterFragment.tripData.getDuration() + " min");
                    new TripRepository(tripMeterFragment.requireActivity().getApplication()).insert(tripMeterFragment.tripData);
                    Toast.makeText(tripMeterFragment.requireActivity(), "Trip Saved Successfully", Toast.LENGTH_SHORT).show();
                    tripMeterFragment.startActivity(new Intent(tripMeterFragment.requireActivity(), DashboardsActivity.class).putExtra("activity", "Dashboard"));
                    tripMeterFragment.requireActivity().finish();
                } else if (meterType5Fragment != null && meterType5Fragment.isVisible()) {
                    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                    Calendar calendar = Calendar.getInstance();
                    timeFormat.setTimeZone(calendar.getTimeZone());
                    meterType5Fragment.tripData.setEndTime(timeFormat.format(new Date()));
                    String[] dateParts = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()).split("-");
                    meterType5Fragment.tripData.setMonth(String.format(Locale.US, "%tB", calendar));
                    meterType5Fragment.tripData.setDate(dateParts[0]);
                    meterType5Fragment.tripData.setYear(dateParts[2]);
                    AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", false).apply();
                    meterType5Fragment.tripData.setSpeedLimit(meterType5Fragment.tripData.getSpeedLimit() + " " + AppPreferences.getInstance().preferences.getString(limitUnitKey, defaultUnit));
                    meterType5Fragment.tripData.setAvgSpeed(meterType5Fragment.tripData.getAvgSpeed() + " " + AppPreferences.getInstance().preferences.getString("SpeedUnit", defaultUnit));
                    meterType5Fragment.tripData.setDistance(meterType5Fragment.tripData.getDistance() + " " + AppPreferences.getInstance().preferences.getString("DistanceUnit", "km"));
                    meterType5Fragment.tripData.setMaxSpeed(meterType5Fragment.tripData.getMaxSpeed() + " " + AppPreferences.getInstance().preferences.getString("SpeedUnit", defaultUnit));
                    meterType5Fragment.tripData.setDuration(meterType5Fragment.tripData.getDuration() + " min");
                    new TripRepository(meterType5Fragment.requireActivity().getApplication()).insert(meterType5Fragment.tripData);
                    Toast.makeText(meterType5Fragment.requireActivity(), "Trip Saved Successfully", Toast.LENGTH_SHORT).show();
                    meterType5Fragment.startActivity(new Intent(meterType5Fragment.requireActivity(), DashboardsActivity.class).putExtra("activity", "Dashboard"));
                    meterType5Fragment.requireActivity().finish();
                } else if (dashboardFragment2 != null && dashboardFragment2.isVisible()) {
                    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                    Calendar calendar = Calendar.getInstance();
                    timeFormat.setTimeZone(calendar.getTimeZone());
                    dashboardFragment2.tripData.setEndTime(timeFormat.format(new Date()));
                    String[] dateParts = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()).split("-");
                    dashboardFragment2.tripData.setMonth(String.format(Locale.US, "%tB", calendar));
                    dashboardFragment2.tripData.setDate(dateParts[0]);
                    dashboardFragment2.tripData.setYear(dateParts[2]);
                    AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", false).apply();
                    dashboardFragment2.tripData.setSpeedLimit(dashboardFragment2.tripData.getSpeedLimit() + " " + AppPreferences.getInstance().preferences.getString(limitUnitKey, defaultUnit));
                    dashboardFragment2.tripData.setAvgSpeed(dashboardFragment2.tripData.getAvgSpeed() + " " + AppPreferences.getInstance().preferences.getString("SpeedUnit", defaultUnit));
                    dashboardFragment2.tripData.setDistance(dashboardFragment2.tripData.getDistance() + " " + AppPreferences.getInstance().preferences.getString("DistanceUnit", "km"));
                    dashboardFragment2.tripData.setMaxSpeed(dashboardFragment2.tripData.getMaxSpeed() + " " + AppPreferences.getInstance().preferences.getString("SpeedUnit", defaultUnit));
                    dashboardFragment2.tripData.setDuration(dashboardFragment2.tripData.getDuration() + " min");
                    new TripRepository(dashboardFragment2.requireActivity().getApplication()).insert(dashboardFragment2.tripData);
                    Toast.makeText(dashboardFragment2.requireActivity(), "Trip Saved Successfully", Toast.LENGTH_SHORT).show();
                    dashboardFragment2.startActivity(new Intent(dashboardFragment2.requireActivity(), DashboardsActivity.class).putExtra("activity", "Dashboard"));
                    dashboardFragment2.requireActivity().finish();
                }
                // The dialog is dismissed whether or not a trip was saved. When no fragment is
                // visible, the click only closes the dialog and trip_started keeps its value.
                mainDashboardActivity.tripEndDialog.dismiss();
                return;
            case 3:
                OBDConnectionActivity obdActivity = (OBDConnectionActivity) this.target;
                Objects.requireNonNull(obdActivity);
                Intent intent;
                // SHOW_SETTINGS defaults to true. Only the route to settings logs the skip event;
                // the route to SpeedLimitActivity logs nothing.
                if (AppPreferences.getInstance().getBoolean(PrefKeys.SHOW_SETTINGS, true)) {
                    intent = new Intent(obdActivity, SettingsActivity.class);
                    Analytics.getInstance().logEvent("OBDConnectionActivity_Skip", "OBDConnectionActivity");
                } else {
                    intent = new Intent(obdActivity, SpeedLimitActivity.class);
                }
                // Starts the chosen screen without finishing OBDConnectionActivity, so it stays on
                // the back stack.
                obdActivity.startActivity(intent);
                return;
            case 4:
                SpeedLimitActivity speedLimitActivity = (SpeedLimitActivity) this.target;
                // The back action is triggered first, and the event is logged afterwards.
                speedLimitActivity.onBackPressed();
                Analytics.getInstance().logEvent("Back_Pressed", "SpeedLimitActivity");
                return;
            case 5:
                TripsActivity tripsActivity = (TripsActivity) this.target;
                // Closes the trips list, which returns to the screen below it on the back stack.
                tripsActivity.finish();
                return;
            // Any action other than 0 to 5 needs a NavigationFragment target and only shows a
            // toast.
            default:
                // Uses the fragment's context field for the toast.
                Toast.makeText(((NavigationFragment) this.target).context, "Feedback Clicked", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}

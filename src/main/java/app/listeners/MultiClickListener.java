/*
 * Routes clicks from several screens through one listener, choosing the action from the kind fixed
 * at construction and casting target to the screen that kind expects. The actions open settings
 * from home, show a content fragment, end and save the visible dashboard's trip, skip onboarding,
 * pick OBD as the data source, restore the trips list after a cancelled delete, or refresh a
 * TextInputLayout's end icon. The trip-saving kind repeats the save sequence of
 * MainDashboardSaveListener but goes on to SettingsActivity afterwards, and reuses that class's
 * static saveTrip for two of the meters.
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
import com.ax.fancydashboard.speedometer.activities.OnboardingActivity;
import com.ax.fancydashboard.speedometer.activities.SettingsActivity;
import com.ax.fancydashboard.speedometer.activities.SourceSelectionActivity;
import com.ax.fancydashboard.speedometer.activities.TripsActivity;
import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;

import app.dashboard.DashboardFragment;
import app.dashboard.DashboardFragment2;
import app.dashboard.MeterType5Fragment;
import app.dashboard.TripMeterFragment;
import screens.ContentFragment;
import com.google.android.material.textfield.TextInputLayout;
import prefs.AppPreferences;
import analytics.Analytics;
import tripdata.TripRepository;
import prefs.PrefKeys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Fixed at construction. Values 0 to 5 select a named screen, and every other value goes to
     * the TextInputLayout branch.
     */
    public final int kind;
    /**
     * Expected class per kind: 0 HomeActivity, 1 MainActivity, 2 MainDashboardActivity, 3
     * OnboardingActivity, 4 SourceSelectionActivity, 5 TripsActivity, otherwise TextInputLayout. A
     * mismatch throws ClassCastException on click.
     */
    public final Object target;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                HomeActivity activity = (HomeActivity) target;
                // A cast of null succeeds, so this makes a missing target fail here with
                // NullPointerException rather than later.
                Objects.requireNonNull(activity);
                Intent intent = new Intent(
                        activity,
                        SettingsActivity.class
                );
                // Tags the intent with activity=Home, the same extra key that
                // MainDashboardSaveListener sets to Dashboard for OBDConnectionActivity.
                intent.putExtra("activity", "Home");
                activity.startActivity(intent);

                // Logged after startActivity returns; the new screen only appears once this click
                // handler has finished.
                Analytics.getInstance().logEvent(
                        "Setting_Clicked",
                        "HomeActivity"
                );
                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) target;
                Objects.requireNonNull(activity);
                // A new ContentFragment is created on each click and handed to showFragment.
                activity.showFragment(new ContentFragment());
                break;
            }
            // Ends the active trip. Tags are checked in a fixed order, JaguarDBFragment then
            // MeterType2Fragment then MeterType4Fragment, and only the first fragment that is
            // present and reports an active trip is saved. If none is active, the dialog is just
            // dismissed.
            // MeterType5Fragment and MeterType6Fragment are checked after them, in that order.
            case 2: {
                // Unlike the inline save in MainDashboardSaveListener, every branch here ends on
                // SettingsActivity rather than on OBDConnectionActivity.
                MainDashboardActivity activity = (MainDashboardActivity) target;
                // findFragmentByTag returns null for a tag not in the manager, which is why each
                // fragment is null-checked before isVisible.
                DashboardFragment f1 = (DashboardFragment) activity
                        .getSupportFragmentManager()
                        .findFragmentByTag("JaguarDBFragment");
                MeterType2Fragment f2 = (MeterType2Fragment) activity
                        .getSupportFragmentManager()
                        .findFragmentByTag("MeterType2Fragment");
                TripMeterFragment f4 = (TripMeterFragment) activity
                        .getSupportFragmentManager()
                        .findFragmentByTag("MeterType4Fragment");
                MeterType5Fragment f5 = (MeterType5Fragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("MeterType5Fragment");
                DashboardFragment2 f6 = (DashboardFragment2) activity.getSupportFragmentManager()
                        .findFragmentByTag("MeterType6Fragment");

                // The test is isVisible: the fragment must be added, not hidden, and have its view
                // attached to the window.
                if (f1 != null && f1.isVisible()) {
                    // End time is in 12-hour form with AM/PM, such as "09:05 AM", and the
                    // formatter is set to the calendar's default zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
                    Calendar cal = Calendar.getInstance();
                    sdf.setTimeZone(cal.getTimeZone());
                    f1.tripData.setEndTime(sdf.format(new Date()));

                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                    String date = format.format(new Date());
                    // For a dd-MM-yyyy string, dt[0] is the day and dt[2] the year; the month goes
                    // in as the %tB name instead.
                    String[] dt = date.split("-");

                    f1.tripData.setMonth(
                            String
                                    .format(
                                            Locale.US,
                                            "%tB",
                                            cal
                                    )
                    );
                    f1.tripData.setDate(dt[0]);
                    f1.tripData.setYear(dt[2]);

                    // Clears trip_started before the record is built and stored.
                    AppPreferences
                            .getInstance()
                            .preferences
                            .edit()
                            .putBoolean(
                                    "trip_started",
                                    false
                            )
                            .apply();

                    // Appends the unit chosen in preferences, so a speed limit of 60 with no
                    // stored SpeedLiimitUnit becomes "60 km/h".
                    f1.tripData.setSpeedLimit(
                            f1.tripData.getSpeedLimit()
                                    + " "
                                    + AppPreferences
                                    .getInstance()
                                    .preferences
                                    .getString(
                                            "SpeedLiimitUnit",
                                            "km/h"
                                    )
                    );

                    f1.tripData.setAvgSpeed(
                            f1.tripData.getAvgSpeed()
                                    + " "
                                    + AppPreferences
                                    .getInstance()
                                    .preferences
                                    .getString(
                                            "SpeedUnit",
                                            "km/h"
                                    )
                    );

                    f1.tripData.setDistance(
                            f1.tripData.getDistance()
                                    + " "
                                    + AppPreferences
                                    .getInstance()
                                    .preferences
                                    .getString(
                                            "DistanceUnit",
                                            "km"
                                    )
                    );

                    f1.tripData.setMaxSpeed(
                            f1.tripData.getMaxSpeed()
                                    + " "
                                    + AppPreferences
                                    .getInstance()
                                    .preferences
                                    .getString(
                                            "SpeedUnit",
                                            "km/h"
                                    )
                    );

                    // Duration is always suffixed with " min", so 12 becomes "12 min".
                    f1.tripData.setDuration(
                            f1.tripData.getDuration()
                                    + " min"
                    );


                    // getActivity is non-null here because isVisible held above.
                    new TripRepository(f1.getActivity().getApplication())
                            .insert(f1.tripData);
                    Toast
                            .makeText(
                                    f1.getActivity(),
                                    "Trip Saved Successfully", Toast.LENGTH_SHORT
                            )
                            .show();
                    // Opens SettingsActivity without extras; this branch does not finish the host,
                    // so MainDashboardActivity stays below it, unlike in the f2 and f4 branches.
                    f1.startActivity(
                            new Intent(
                                    f1.getActivity(),
                                    SettingsActivity.class
                            )
                    );
                } else if (f2 != null && f2.isVisible()) {

                    // f2 stores its trip in the field trip; the steps match the f1 branch.
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
                    Calendar cal = Calendar.getInstance();
                    sdf.setTimeZone(cal.getTimeZone());
                    // Same 12-hour format, so a trip ending at 21:40 shows "09:40 PM".
                    f2.trip.setEndTime(sdf.format(new Date()));

                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                    String date = format.format(new Date());
                    String[] dt = date.split("-");
                    // Locale.US yields the English month name whatever the device language is.
                    f2.trip.setMonth(
                            String
                                    .format(
                                            Locale.US,
                                            "%tB",
                                            cal
                                    )
                    );
                    f2.trip.setDate(dt[0]);
                    f2.trip.setYear(dt[2]);

                    AppPreferences
                            .getInstance()
                            .preferences
                            .edit()
                            .putBoolean(
                                    "trip_started",
                                    false
                            )
                            .apply();

                    // Speed limit takes the SpeedLiimitUnit preference, which is separate from the
                    // SpeedUnit used for average and maximum speed.
                    f2.trip.setSpeedLimit(
                            f2.trip.getSpeedLimit()
                                    + " "
                                    + AppPreferences
                                    .getInstance()
                                    .preferences
                                    .getString(
                                            "SpeedLiimitUnit",
                                            "km/h"
                                    )
                    );

                    f2.trip.setAvgSpeed(
                            f2.trip.getAvgSpeed()
                                    + " "
                                    + AppPreferences
                                    .getInstance()
                                    .preferences
                                    .getString(
                                            "SpeedUnit",
                                            "km/h"
                                    )
                    );

                    // Distance falls back to km when DistanceUnit is unset.
                    f2.trip.setDistance(
                            f2.trip.getDistance()
                                    + " "
                                    + AppPreferences
                                    .getInstance()
                                    .preferences
                                    .getString(
                                            "DistanceUnit",
                                            "km"
                                    )
                    );

                    f2.trip.setMaxSpeed(
                            f2.trip.getMaxSpeed()
                                    + " "
                                    + AppPreferences
                                    .getInstance()
                                    .preferences
                                    .getString(
                                            "SpeedUnit",
                                            "km/h"
                                    )
                    );

                    f2.trip.setDuration(
                            f2.trip.getDuration()
                                    + " min"
                    );

                    // Inserted only after all labels are appended, so the stored row keeps the
                    // unit strings.
                    new TripRepository(f2.getActivity().getApplication())
                            .insert(f2.trip);
                    Toast
                            .makeText(
                                    f2.getActivity(),
                                    "Trip Saved Successfully", Toast.LENGTH_SHORT
                            )
                            .show();
                    f2.startActivity(
                            new Intent(
                                    f2.getActivity(),
                                    SettingsActivity.class
                            )
                    );

                    // Finishing the host after starting settings removes the dashboard from the
                    // back stack.
                    f2.getActivity().finish();
                } else if (f4 != null && f4.isVisible()) {
                    // Same steps for the MeterType4Fragment meter's tripData.
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
                    Calendar cal = Calendar.getInstance();
                    sdf.setTimeZone(cal.getTimeZone());
                    f4.tripData.setEndTime(sdf.format(new Date()));

                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                    String date = format.format(new Date());
                    String[] dt = date.split("-");
                    f4.tripData.setMonth(
                            String
                                    .format(
                                            Locale.US,
                                            "%tB",
                                            cal
                                    )
                    );
                    f4.tripData.setDate(dt[0]);
                    f4.tripData.setYear(dt[2]);

                    AppPreferences
                            .getInstance()
                            .preferences
                            .edit()
                            .putBoolean(
                                    "trip_started",
                                    false
                            )
                            .apply();

                    // Labels appended here stay on the in-memory tripData after the insert.
                    f4.tripData.setSpeedLimit(
                            f4.tripData.getSpeedLimit()
                                    + " "
                                    + AppPreferences
                                    .getInstance()
                                    .preferences
                                    .getString(
                                            "SpeedLiimitUnit",
                                            "km/h"
                                    )
                    );

                    f4.tripData.setAvgSpeed(
                            f4.tripData.getAvgSpeed()
                                    + " "
                                    + AppPreferences
                                    .getInstance()
                                    .preferences
                                    .getString(
                                            "SpeedUnit",
                                            "km/h"
                                    )
                    );

                    f4.tripData.setDistance(
                            f4.tripData.getDistance()
                                    + " "
                                    + AppPreferences
                                    .getInstance()
                                    .preferences
                                    .getString(
                                            "DistanceUnit",
                                            "km"
                                    )
                    );

                    f4.tripData.setMaxSpeed(
                            f4.tripData.getMaxSpeed()
                                    + " "
                                    + AppPreferences
                                    .getInstance()
                                    .preferences
                                    .getString(
                                            "SpeedUnit",
                                            "km/h"
                                    )
                    );

                    f4.tripData.setDuration(
                            f4.tripData.getDuration()
                                    + " min"
                    );

                    new TripRepository(f4.getActivity().getApplication())
                            .insert(f4.tripData);
                    Toast
                            .makeText(
                                    f4.getActivity(),
                                    "Trip Saved Successfully", Toast.LENGTH_SHORT
                            )
                            .show();
                    f4.startActivity(
                            new Intent(
                                    f4.getActivity(),
                                    SettingsActivity.class
                            )
                    );

                    f4.getActivity().finish();
                } else if (f5 != null && f5.isVisible()) {
                    // saveTrip applies the same fields, stores the trip, opens SettingsActivity
                    // and finishes the host.
                    MainDashboardSaveListener.saveTrip(f5, f5.tripData, new Intent(f5.getActivity(), SettingsActivity.class));
                } else if (f6 != null && f6.isVisible()) {
                    MainDashboardSaveListener.saveTrip(f6, f6.tripData, new Intent(f6.getActivity(), SettingsActivity.class));
                }

                // Runs after any branch and also when no meter was visible, so the dialog closes
                // even if nothing was saved.
                activity.tripEndDialog.dismiss();
                break;
            }
            case 3: {
                OnboardingActivity activity = (OnboardingActivity) target;
                Objects.requireNonNull(activity);

                // DashboardsActivity is started before finish, so it replaces onboarding on the
                // back stack.
                activity.startActivity(
                        new Intent(
                                activity,
                                DashboardsActivity.class
                        )
                );
                Analytics
                        .getInstance()
                        .logEvent(
                                "OnBoardingActivity_Skip",
                                "OnBoardingActivity"
                        );
                AppPreferences.getInstance().putBoolean(PrefKeys.ONBOARDING_SHOWN, false);
                // finish removes onboarding, so pressing back from DashboardsActivity does not
                // return to it.
                activity.finish();
                break;
            }
            case 4: {
                SourceSelectionActivity activity = (SourceSelectionActivity) target;
                Objects.requireNonNull(activity);

                Analytics.getInstance().logEvent(
                        "SourceisOBD",
                        "SourceActivity"
                );
                // The source selection screen is not finished, so pressing back from
                // OBDConnectionActivity returns to it.
                activity.startActivity(
                        new Intent(
                                activity,
                                OBDConnectionActivity.class
                        )
                );
                break;
            }
            case 5: {
                TripsActivity activity = (TripsActivity) target;

                // Reached from the Cancel button of the delete popup built in TripsBaseHolder.
                // Setting the adapter again redraws every row, which brings back the row that was
                // swiped away, and the popup held in loadingDialog is then closed.
                activity.binding.list.setAdapter(activity.tripsAdapter);
                activity.loadingDialog.dismiss();
                break;
            }
            default: {
                TextInputLayout holder = (TextInputLayout) target;
                // Re-applies the end icon's drawable state so it matches the text field's current
                // state.
                holder.refreshEndIconDrawableState();
                break;
            }
        }
    }
}

/*
 * Saves the trip of whichever dashboard meter fragment is visible when the trip-end dialog's save
 * button is pressed, then closes that dialog. Each meter is found by its tag in the activity's
 * support fragment manager. With kind 0 each meter's own save method does the work. With any other
 * kind the listener itself stamps end time and date, clears the trip_started flag, appends unit
 * labels to the figures, inserts the trip through TripRepository, then opens OBDConnectionActivity
 * and finishes the host. The static saveTrip holds that sequence and is also called from
 * MultiClickListener with a different next screen.
 */
package app.listeners;

import app.dashboard.DashboardFragment2;
import app.dashboard.MeterType5Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;
import com.ax.fancydashboard.speedometer.activities.OBDConnectionActivity;
import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;

import app.dashboard.DashboardFragment;
import app.dashboard.TripMeterFragment;
import prefs.AppPreferences;
import trip.TripData;
import tripdata.TripRepository;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class MainDashboardSaveListener implements View.OnClickListener {

    /**
     * 0 delegates to the meters' own save methods; any other value runs the inline save.
     */
    public final int kind;
    /**
     * Supplies the fragment manager that the meters are looked up in and the tripEndDialog that is
     * closed after every click.
     */
    public final MainDashboardActivity activity;

    public MainDashboardSaveListener(MainDashboardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // findFragmentByTag returns null for an unknown tag, and casting null is allowed,
                // so absent meters give null locals; a fragment of another class under one of
                // these tags would throw ClassCastException.
                DashboardFragment f1 = (DashboardFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("JaguarDBFragment");
                MeterType2Fragment f2 = (MeterType2Fragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("MeterType2Fragment");
                TripMeterFragment f4 = (TripMeterFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("MeterType4Fragment");
                MeterType5Fragment f5 = (MeterType5Fragment) activity
                        .getSupportFragmentManager()
                        .findFragmentByTag("MeterType5Fragment");
                DashboardFragment2 f6 = (DashboardFragment2) activity
                        .getSupportFragmentManager()
                        .findFragmentByTag("MeterType6Fragment");

                // Tried in the order f1, f2, f4, f5, f6, and at most one is saved. isVisible is
                // true only for an added, shown fragment with an attached view, so a meter held in
                // the manager but hidden is skipped. If none matches, nothing is saved.
                if (f1 != null && f1.isVisible()) {
                    f1.saveTrip();
                } else if (f2 != null && f2.isVisible()) {
                    f2.saveTrip();
                } else if (f4 != null && f4.isVisible()) {
                    f4.saveTripAndFinish();
                } else if (f5 != null && f5.isVisible()) {
                    f5.saveTrip();
                } else if (f6 != null && f6.isVisible()) {
                    f6.saveTrip();
                }

                // Runs whether or not a meter was saved, so the dialog closes in every case.
                activity.tripEndDialog.dismiss();
                break;
            }
            default: {
                // Same lookup as kind 0; the branches below do the save inline for f1, f2 and f4
                // and call saveTrip for f5 and f6.
                DashboardFragment f1 = (DashboardFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("JaguarDBFragment");
                MeterType2Fragment f2 = (MeterType2Fragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("MeterType2Fragment");
                TripMeterFragment f4 = (TripMeterFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("MeterType4Fragment");
                MeterType5Fragment f5 = (MeterType5Fragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("MeterType5Fragment");
                DashboardFragment2 f6 = (DashboardFragment2) activity.getSupportFragmentManager()
                        .findFragmentByTag("MeterType6Fragment");

                if (f1 != null && f1.isVisible()) {
                    // hh is the 12-hour clock and a is the AM/PM marker, so a trip ending at a
                    // quarter past three in the afternoon gets the end time "03:15 PM".
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
                    Calendar cal = Calendar.getInstance();
                    // Both objects start on the default time zone; this keeps the formatter on the
                    // calendar's zone so that the end time and the month come from the same zone.
                    sdf.setTimeZone(cal.getTimeZone());
                    f1.tripData.setEndTime(sdf.format(new Date()));

                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                    String date = format.format(new Date());
                    // dd-MM-yyyy splits on '-' into three parts: dt[0] is the two-digit day and
                    // dt[2] the four-digit year. dt[1] is not used because the month is stored as
                    // a name.
                    String[] dt = date.split("-");

                    // %tB with Locale.US formats cal as the full English month name, such as
                    // "March", not as a number.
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

                    // Clears the trip_started flag before the trip record is written.
                    AppPreferences
                            .getInstance()
                            .preferences
                            .edit()
                            .putBoolean(
                                    "trip_started",
                                    false
                            )
                            .apply();

                    // Unit labels come from the preferences at save time and are appended to the
                    // in-memory trip, so a speed limit of 80 with unit km/h becomes "80 km/h";
                    // each figure gets its label once per save.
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

                    // Distance uses DistanceUnit with the default km, while average and maximum
                    // speed share SpeedUnit.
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

                    // Duration always gets " min", so a duration of 25 is stored as "25 min".
                    f1.tripData.setDuration(
                            f1.tripData.getDuration()
                                    + " min"
                    );


                    // isVisible held above, so the fragment is attached and getActivity returns
                    // its host here.
                    new TripRepository(f1.getActivity().getApplication())
                            .insert(f1.tripData);
                    Toast
                            .makeText(
                                    f1.getActivity(),
                                    "Trip Saved Successfully", Toast.LENGTH_SHORT
                            )
                            .show();
                    // Starts OBDConnectionActivity with the extra activity=Dashboard before
                    // finishing the host, so the next screen is launched while the fragment is
                    // still attached.
                    f1.startActivity(
                            new Intent(
                                    f1.getActivity(),
                                    OBDConnectionActivity.class
                            ).putExtra("activity", "Dashboard")
                    );
                    f1.getActivity().finish();
                } else if (f2 != null && f2.isVisible()) {

                    // Same sequence as the f1 branch, applied to this meter's trip field.
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
                    Calendar cal = Calendar.getInstance();
                    sdf.setTimeZone(cal.getTimeZone());
                    f2.trip.setEndTime(sdf.format(new Date()));

                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                    String date = format.format(new Date());
                    String[] dt = date.split("-");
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

                    // f2 keeps its trip in a field named trip rather than tripData; otherwise the
                    // labels and defaults match the f1 branch.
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

                    // Inserted only after every field is labelled, so the stored row carries the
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
                            new Intent(f2.getActivity(),
                                    OBDConnectionActivity.class).putExtra("activity", "Dashboard")
                    );

                    // The host is finished after the new screen starts, which removes the
                    // dashboard from the back stack.
                    f2.getActivity().finish();
                } else if (f4 != null && f4.isVisible()) {
                    // Same sequence again for the MeterType4Fragment meter's tripData.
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
                                    OBDConnectionActivity.class
                            ).putExtra("activity", "Dashboard")
                    );
                    f4.getActivity().finish();
                } else if (f5 != null && f5.isVisible()) {
                    // saveTrip runs the identical sequence for this meter and opens
                    // OBDConnectionActivity with the same extra.
                    saveTrip(f5, f5.tripData, new Intent(f5.getActivity(), OBDConnectionActivity.class).putExtra("activity", "Dashboard"));
                } else if (f6 != null && f6.isVisible()) {
                    saveTrip(f6, f6.tripData, new Intent(f6.getActivity(), OBDConnectionActivity.class).putExtra("activity", "Dashboard"));
                }

                // Dismissed after whichever branch ran, or on its own when no meter was visible.
                activity.tripEndDialog.dismiss();
                break;
            }
        }
    }

    // The save sequence above for a meter of category 5 or 6: ends and stores its trip, then opens next
    static void saveTrip(Fragment meter, TripData trip, Intent next) {
        // meter must be attached to a host activity, since getActivity is dereferenced for the
        // repository, the toast and finish; both callers pass only a fragment that reported
        // isVisible.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        Calendar cal = Calendar.getInstance();
        sdf.setTimeZone(cal.getTimeZone());
        trip.setEndTime(sdf.format(new Date()));
        // Day and year come from a second Date taken just after the end time; the split puts the
        // day at index 0 and the year at index 2.
        String[] dt = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()).split("-");
        trip.setMonth(String.format(Locale.US, "%tB", cal));
        trip.setDate(dt[0]);
        trip.setYear(dt[2]);
        AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", false).apply();
        // Each unit falls back to km/h, or to km for distance, when its key has no stored value.
        trip.setSpeedLimit(trip.getSpeedLimit() + " " + AppPreferences.getInstance().preferences.getString("SpeedLiimitUnit", "km/h"));
        trip.setAvgSpeed(trip.getAvgSpeed() + " " + AppPreferences.getInstance().preferences.getString("SpeedUnit", "km/h"));
        trip.setDistance(trip.getDistance() + " " + AppPreferences.getInstance().preferences.getString("DistanceUnit", "km"));
        trip.setMaxSpeed(trip.getMaxSpeed() + " " + AppPreferences.getInstance().preferences.getString("SpeedUnit", "km/h"));
        // Duration is labelled with a fixed " min" whatever the preferences hold.
        trip.setDuration(trip.getDuration() + " min");
        // Inserts the trip only after all fields are set, so the stored record carries the end
        // time, the date parts and the unit labels.
        new TripRepository(meter.getActivity().getApplication()).insert(trip);
        Toast.makeText(meter.getActivity(), "Trip Saved Successfully", Toast.LENGTH_SHORT).show();
        // next is started from the meter before its host is finished; callers pass an intent for
        // OBDConnectionActivity or SettingsActivity.
        meter.startActivity(next);
        meter.getActivity().finish();
    }
}

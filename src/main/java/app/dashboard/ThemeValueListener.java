/*
 * Reacts to a Firebase theme snapshot for a DashboardFragment2. It stores each theme string on the
 * fragment, sets the progress dialog's maximum to 7 and starts the image chain with a Glide load
 * of meterSource into a BackgroundTarget holding this listener. It then tints seven labels and
 * icons with text_color. The chain's targets read the same fragment fields when each image
 * arrives, so a snapshot landing mid-chain changes what the later steps load.
 */
package app.dashboard;

import android.graphics.Color;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

public class ThemeValueListener implements com.google.firebase.database.ValueEventListener {

    public final DashboardFragment2 dashboard;
    public final DialogFragment host;

    public ThemeValueListener(DashboardFragment2 dashboard, DialogFragment host) {
        this.dashboard = dashboard;
        this.host = host;
    }

    @Override
    public void onCancelled(@NonNull com.google.firebase.database.DatabaseError error) {
        Log.w(dashboard.logTag, "Failed to read value.", error.toException());
    }

    @Override
    public void onDataChange(@NonNull com.google.firebase.database.DataSnapshot snapshot) {

        if (dashboard.isAdded()) {
            ((ProgressDialogFragment) host).setMaxProgress(7);
            // Each field is named after the key it holds. For example, "drawable_meter" goes into
            // meterSource, which is loaded first.
            dashboard.compassSource = ThemeValueReader.readString(snapshot, "drawable_compass");
            dashboard.textColor = ThemeValueReader.readString(snapshot, "text_color");
            dashboard.compassNeedleSource = ThemeValueReader.readString(snapshot, "drawable_compass_needle");
            dashboard.dividerSource = ThemeValueReader.readString(snapshot, "drawable_divider");
            dashboard.meterSource = ThemeValueReader.readString(snapshot, "drawable_meter");
            dashboard.rpmSource = ThemeValueReader.readString(snapshot, "drawable_rpm");
            dashboard.needleSource = ThemeValueReader.readString(snapshot, "needle");
            dashboard.tempSource = ThemeValueReader.readString(snapshot, "drawable_temp");
            // Firebase returns null for a missing child, so a snapshot without "drawable_start"
            // throws NullPointerException here. The fields above are already set, but no load
            // starts and no view is tinted.
            snapshot.child("drawable_start").getValue().toString();
            if (dashboard.isAdded()) {
                // Glide.with(activity) ties this request, and each later one started the same way,
                // to the activity's lifecycle.
                Glide.with(dashboard.requireActivity()).load(dashboard.meterSource).into(new BackgroundTarget(this));
            }
        }
        // This also runs when isAdded() is false, reusing a color kept from an earlier snapshot. The
        // "text_color" value must parse with Color.parseColor.
        if (dashboard.textColor != null) {
            // textColor is parsed again for each view. A string Color.parseColor rejects throws
            // IllegalArgumentException on this first call, so no view is tinted.
            dashboard.binding.ivTemperature.setColorFilter(Color.parseColor(dashboard.textColor));
            dashboard.binding.tvDataSourceTitle.setTextColor(Color.parseColor(dashboard.textColor));
            dashboard.binding.lableTotalDistance.setTextColor(Color.parseColor(dashboard.textColor));
            dashboard.binding.lableTripDuration.setTextColor(Color.parseColor(dashboard.textColor));
            dashboard.binding.lableMaxSpeed.setTextColor(Color.parseColor(dashboard.textColor));
            dashboard.binding.lableSpeedLimit.setTextColor(Color.parseColor(dashboard.textColor));
            dashboard.binding.tvBatteryPercentage.setTextColor(Color.parseColor(dashboard.textColor));

        }
    }
}

/*
 * Copies a theme record from a Firebase snapshot into the dashboard fragment's source fields and
 * colors three labels with its text color. It also starts a chain of Glide image loads with the
 * meter image. ImageLoadTarget continues that chain through this listener, reading both the
 * fragment and the host from it. The host must be a ProgressDialogFragment, because both classes
 * cast it to set progress.
 */
package app.dashboard;

import android.graphics.Color;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import com.bumptech.glide.request.RequestOptions;

public class ThemeDataListener implements ValueEventListener {
    public final DashboardFragment fragment;
    /**
     * This is cast to ProgressDialogFragment wherever it is used, so a host of any other
     * DialogFragment type throws a ClassCastException.
     */
    public final DialogFragment host;

    public ThemeDataListener(DashboardFragment fragment, DialogFragment host) {
        this.fragment = fragment;
        this.host = host;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Nothing is updated unless fragment.isAdded() holds. It is checked again before the image load
        // starts.
        if (fragment.isAdded()) {

            ((ProgressDialogFragment) host).setMaxProgress(7);

            // Each field takes the style value of its name. textColor is parsed as a color below,
            // and meterSource feeds the first image load.
            fragment.compassSource = ThemeValueReader.readString(snapshot, "drawable_compass");
            fragment.textColor = ThemeValueReader.readString(snapshot, "text_color");
            fragment.compassNeedleSource = ThemeValueReader.readString(snapshot, "drawable_compass_needle");
            fragment.dividerSource = ThemeValueReader.readString(snapshot, "drawable_divider");
            fragment.timeSource = ThemeValueReader.readString(snapshot, "drawable_time");
            fragment.meterSource = ThemeValueReader.readString(snapshot, "drawable_meter");
            fragment.rpmSource = ThemeValueReader.readString(snapshot, "drawable_rpm");
            fragment.maxSource = ThemeValueReader.readString(snapshot, "drawable_max");
            fragment.needleSource = ThemeValueReader.readString(snapshot, "needle");

            RequestOptions requestOptions = new RequestOptions()
                    .override(512, 512);

            if(fragment.isAdded()) {
                // The load finishes asynchronously, so the label colors below are set before any
                // image arrives. ImageLoadTarget later reads rpmSource from the fragment, so all
                // source fields must be assigned before this call.
                Glide.with(fragment.requireActivity())
                        .load(fragment.meterSource)
                        .into(new ImageLoadTarget(this));
            }

            // Color.parseColor throws on a value it cannot parse, so a bad text_color ends the
            // callback here, after the image load has already started.
            fragment.binding.speedLimitLabel.setTextColor(Color.parseColor(fragment.textColor));
            fragment.binding.batteryHealthLabel.setTextColor(Color.parseColor(fragment.textColor));
            fragment.binding.totalDistanceLabel.setTextColor(Color.parseColor(fragment.textColor));

        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A cancelled read only logs. No source field or progress value changes, so the host
        // dialog stays as it was.
        Log.w(fragment.logTag, "Failed to read value.", error.toException());
    }
}

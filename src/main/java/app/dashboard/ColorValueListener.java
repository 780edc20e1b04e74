package app.dashboard;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

/**
 * Single-image variant of the theme load. Maximum progress is 1, so the one background load in
 * BackgroundImageTarget completes it.
 */
public class ColorValueListener implements va.m_2 {

    public final TripMeterFragment dashboard;
    public final DialogFragment host;

    public ColorValueListener(TripMeterFragment dashboard, DialogFragment host) {
        this.dashboard = dashboard;
        this.host = host;
    }

    @Override
    public void a(@NonNull va.b_2 error) {
        Log.w(dashboard.fragmentTag, "Failed to read value.", error.b());
    }

    @Override
    public void b(@NonNull va.a_2 snapshot) {
        if (dashboard.isAdded()) {
            ((ProgressDialogFragment) host).setMaxProgress(1);
            snapshot.a("text_color").c().toString();
            // The "needle_color" value later tints both gauges and every text view, so it must be
            // a color string.
            dashboard.tripStatus = ThemeValueReader.readString(snapshot, "needle_color");
            dashboard.startTimeText = ThemeValueReader.readString(snapshot, "background");
            if (dashboard.isAdded()) {
                Glide.with(dashboard.requireActivity()).load(dashboard.startTimeText).into(new BackgroundImageTarget(this));
            }
        }
    }
}

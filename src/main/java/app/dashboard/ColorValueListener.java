/*
 * Reacts to a Firebase snapshot of color and background settings. It stores "needle_color" and
 * "background" on the TripMeterFragment and starts a single Glide load of that background into a
 * BackgroundImageTarget. Nothing happens while the fragment is not added.
 */
package app.dashboard;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

public class ColorValueListener implements com.google.firebase.database.ValueEventListener {

    public final TripMeterFragment dashboard;
    public final DialogFragment host;

    public ColorValueListener(TripMeterFragment dashboard, DialogFragment host) {
        this.dashboard = dashboard;
        this.host = host;
    }

    @Override
    public void onCancelled(@NonNull com.google.firebase.database.DatabaseError error) {
        Log.w(dashboard.fragmentTag, "Failed to read value.", error.toException());
    }

    @Override
    public void onDataChange(@NonNull com.google.firebase.database.DataSnapshot snapshot) {
        if (dashboard.isAdded()) {
            ((ProgressDialogFragment) host).setMaxProgress(1);
            // Firebase returns null from getValue() for an absent child, so a snapshot lacking
            // "text_color" throws NullPointerException here, before either field below is set.
            snapshot.child("text_color").getValue().toString();
            dashboard.needleColor = ThemeValueReader.readString(snapshot, "needle_color");
            dashboard.backgroundSource = ThemeValueReader.readString(snapshot, "background");
            if (dashboard.isAdded()) {
                Glide.with(dashboard.requireActivity()).load(dashboard.backgroundSource).into(new BackgroundImageTarget(this));
            }
        }
    }
}

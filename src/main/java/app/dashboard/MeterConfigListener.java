/*
 * Firebase value listener that loads a meter theme into MeterType2Fragment. On each data change,
 * while the fragment is added, it sets the progress dialog's maximum to 6 and copies the text
 * colour and eight image sources from the snapshot into the fragment. It then starts the first
 * Glide load, the divider, into a MeterImageTarget that is given this listener and a 290×286 size
 * override. Read failures are only logged.
 */
package app.dashboard;

import android.util.Log;

import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;

public class MeterConfigListener implements com.google.firebase.database.ValueEventListener {

    public final MeterType2Fragment fragment;
    public final androidx.fragment.app.DialogFragment host;

    public MeterConfigListener(MeterType2Fragment fragment, androidx.fragment.app.DialogFragment host) {
        this.fragment = fragment;
        this.host = host;
    }

    @Override
    public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {

        // Nothing is read or loaded unless fragment.isAdded() holds, and it is checked again before the
        // load starts.
        if (fragment.isAdded()) {
            ((ProgressDialogFragment) host).setMaxProgress(6);
            // All fields are filled before any image loads, because targets further down the chain
            // read them back from the fragment; BackgroundImageTarget3, for one, loads timeSource.
            fragment.textColor = ThemeValueReader.readString(dataSnapshot, "text_color");
            fragment.dividerSource = ThemeValueReader.readString(dataSnapshot, "drawable_divider");
            fragment.timeSource = ThemeValueReader.readString(dataSnapshot, "drawable_time");
            fragment.meterSource = ThemeValueReader.readString(dataSnapshot, "drawable_meter");
            fragment.rpmSource = ThemeValueReader.readString(dataSnapshot, "drawable_rpm");
            fragment.maxSource = ThemeValueReader.readString(dataSnapshot, "drawable_max");
            fragment.needleSource = ThemeValueReader.readString(dataSnapshot, "needle");
            fragment.frameSource = ThemeValueReader.readString(dataSnapshot, "drawable_frame");
            fragment.horizontalDividerSource = ThemeValueReader.readString(dataSnapshot, "divider_horizontal");

            final com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().override(290, 286);
            if (fragment.isAdded()) {
                // Only the divider is sized 340×2 here; the 290×286 options are handed to the
                // target instead.
                com.bumptech.glide.Glide.with(fragment.requireActivity())
                        .load(fragment.dividerSource)
                        .apply(new com.bumptech.glide.request.RequestOptions().override(340, 2))
                        .into(new MeterImageTarget(this, requestOptions));
            }
        }
    }

    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
        Log.w(fragment.logTag, "Failed to read value.", databaseError.toException());
    }
}

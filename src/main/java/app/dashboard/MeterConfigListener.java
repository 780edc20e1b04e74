package app.dashboard;

import android.util.Log;

import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;

/**
 * Reads the theme values for MeterType2Fragment and starts the image chain, in which each loaded
 * image advances the progress dialog.
 */
public class MeterConfigListener implements com.google.firebase.database.ValueEventListener {

    public final MeterType2Fragment fragment;
    public final androidx.fragment.app.DialogFragment activity;

    public MeterConfigListener(MeterType2Fragment fragment, androidx.fragment.app.DialogFragment activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {

        // Nothing is read or loaded unless fragment.isAdded() holds, and it is checked again before the
        // load starts.
        if (fragment.isAdded()) {
            ((ProgressDialogFragment) activity).setMaxProgress(6);
            fragment.textColor = ThemeValueReader.readValue(dataSnapshot, "text_color");
            fragment.dividerSource = ThemeValueReader.readValue(dataSnapshot, "drawable_divider");
            fragment.timeSource = ThemeValueReader.readValue(dataSnapshot, "drawable_time");
            fragment.meterSource = ThemeValueReader.readValue(dataSnapshot, "drawable_meter");
            fragment.rpmSource = ThemeValueReader.readValue(dataSnapshot, "drawable_rpm");
            fragment.maxSource = ThemeValueReader.readValue(dataSnapshot, "drawable_max");
            fragment.needleSource = ThemeValueReader.readValue(dataSnapshot, "needle");
            fragment.frameSource = ThemeValueReader.readValue(dataSnapshot, "drawable_frame");
            fragment.horizontalDividerSource = ThemeValueReader.readValue(dataSnapshot, "divider_horizontal");

            // These 290 by 286 options are handed on to MeterImageTarget, not used for the
            // divider.
            final com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().override(290, 286);
            if (fragment.isAdded()) {
                com.bumptech.glide.Glide.with(fragment.requireActivity())
                        .load(fragment.dividerSource)
                        .apply(new com.bumptech.glide.request.RequestOptions().override(340, 2))
                        .into(new MeterImageTarget(this, requestOptions));
            }
        }
    }

    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
        // A failed read is only logged, and the progress stays where it was.
        Log.w(fragment.logTag, "Failed to read value.", databaseError.toException());
    }
}

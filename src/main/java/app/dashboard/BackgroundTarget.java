/*
 * Receives the first image of the chain ThemeValueListener starts and puts it behind icCentreDail.
 * It then starts the next load into a CompassTarget that holds this object, so every later step
 * reaches the listener by walking owner links back to outer.
 */
package app.dashboard;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

/**
 * First step of the ThemeValueListener chain. It sets meterBackground from the "drawable_meter"
 * image, reports step 1, then loads "drawable_rpm" (rpmSource).
 */
public  class BackgroundTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {

    public final ThemeValueListener outer;

    public BackgroundTarget(ThemeValueListener listener) {
        outer = listener;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        outer.dashboard.binding.icCentreDail.setBackground(resource);
        ((ProgressDialogFragment) outer.host).setProgress(1);
        // requireActivity() throws IllegalStateException if the fragment was detached before this
        // image arrived, and the chain then ends here.
        Glide.with(outer.dashboard.requireActivity()).load(outer.dashboard.rpmSource).into(new CompassTarget(this));
    }
}

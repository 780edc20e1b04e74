/*
 * Receives the second image of the ThemeValueListener chain and makes it the background of
 * ivLeftMeter. It then passes itself to a CompassNeedleTarget, which reaches the listener as
 * owner.owner.outer.
 */
package app.dashboard;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

/**
 * Second step of the ThemeValueListener chain. It sets rpmBackground from the "drawable_rpm"
 * image, reports step 2, then loads "drawable_compass" (compassSource).
 */
public  class CompassTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {

    public final BackgroundTarget owner;

    public CompassTarget(BackgroundTarget owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        // The view is updated before progress is reported. A host that is not a
        // ProgressDialogFragment therefore throws ClassCastException with the image already shown
        // and no further load started.
        owner.outer.dashboard.binding.ivLeftMeter.setBackground(resource);
        ((ProgressDialogFragment) owner.outer.host).setProgress(2);
        Glide.with(owner.outer.dashboard.requireActivity()).load(owner.outer.dashboard.compassSource).into(new CompassNeedleTarget(this));

    }
}

/*
 * Receives the fourth image of the ThemeValueListener chain and shows it in ivNeedle, then passes
 * itself to a BackgroundImageTarget4 for the tempSource load. owner.owner.owner.outer walks back
 * through CompassNeedleTarget, CompassTarget and BackgroundTarget to the listener.
 */
package app.dashboard;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

/**
 * Fourth step of the chain begun by ThemeValueListener. It shows the "drawable_compass_needle"
 * image, reports step 4, then loads "drawable_temp" (tempSource).
 */
public class TempImageTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
    public final CompassNeedleTarget owner;

    public TempImageTarget(CompassNeedleTarget owner) {
        this.owner = owner;
    }


    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        // The image is shown before the host cast, so a host that is not a ProgressDialogFragment
        // still leaves ivNeedle updated but stops the chain.
        owner.owner.owner.outer.dashboard.binding.ivNeedle.setImageDrawable(resource);
        ((ProgressDialogFragment) owner.owner.owner.outer.host).setProgress(4);
        Glide.with(owner.owner.owner.outer.dashboard.requireActivity()).load(owner.owner.owner.outer.dashboard.tempSource).into(new BackgroundImageTarget4(this));

    }
}

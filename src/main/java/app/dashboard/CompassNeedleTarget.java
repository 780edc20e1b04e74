/*
 * Receives the third image of the ThemeValueListener chain, sets it on compassBg and hands a
 * TempImageTarget to the next load. owner.owner.outer walks back through CompassTarget and
 * BackgroundTarget to that listener.
 */
package app.dashboard;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

/**
 * Third step of the ThemeValueListener chain. It shows the "drawable_compass" image, reports step
 * 3, then loads "drawable_compass_needle" (compassNeedleSource).
 */
public  class CompassNeedleTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {

    public final CompassTarget owner;

    public CompassNeedleTarget(CompassTarget owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        owner.owner.outer.dashboard.binding.compassBg.setImageDrawable(resource);
        ((ProgressDialogFragment) owner.owner.outer.host).setProgress(3);
        // Each load in this chain starts only after the one before it succeeds, so the loads run
        // one after another and never overlap.
        Glide.with(owner.owner.outer.dashboard.requireActivity()).load(owner.owner.outer.dashboard.compassNeedleSource).into(new TempImageTarget(this));

    }
}

/*
 * Receives the third image of the chain that CompassImageTarget continues, sets it on compassBg,
 * then passes itself to an RpmTarget. owner.owner.listener reaches the listener via
 * CompassImageTarget and ImageLoadTarget.
 */
package app.dashboard;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

/**
 * Third step of the chain begun from CompassImageTarget. It shows compassBg, reports step 3,
 * then loads compassNeedleSource into RpmTarget.
 */
public  class NeedleTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {

    public final CompassImageTarget owner;

    public NeedleTarget(CompassImageTarget owner) {
        this.owner = owner;
    }

    /**
     * Left empty, so compassBg keeps this drawable after Glide clears the request.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        Drawable drawable = resource;
        owner.owner.listener.fragment.binding.compassBg.setImageDrawable(drawable);
        ((ProgressDialogFragment) owner.owner.listener.host).setProgress(3);
        Glide.with(owner.owner.listener.fragment.requireActivity()).load(owner.owner.listener.fragment.compassNeedleSource).into(new RpmTarget(this));

    }
}

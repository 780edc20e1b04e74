/*
 * Receives the fourth image of the chain, sets it on needleIcon and passes itself to a MeterTarget
 * for the timeSource load. Three owner links lead through NeedleTarget and CompassImageTarget to
 * the ImageLoadTarget's listener.
 */
package app.dashboard;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

/**
 * Fourth step of the chain begun from CompassImageTarget. It shows needleIcon, reports step 4, then
 * loads timeSource into MeterTarget.
 */
public  class RpmTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {

    public final NeedleTarget owner;

    public RpmTarget(NeedleTarget owner) {
        this.owner = owner;
    }

    /**
     * Left empty, so needleIcon keeps its drawable after the request is cleared.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        Drawable drawable = resource;
        owner.owner.owner.listener.fragment.binding.needleIcon.setImageDrawable(drawable);
        ((ProgressDialogFragment) owner.owner.owner.listener.host).setProgress(4);
        Glide.with(owner.owner.owner.listener.fragment.requireActivity()).load(owner.owner.owner.listener.fragment.timeSource).into(new MeterTarget(this));

    }
}

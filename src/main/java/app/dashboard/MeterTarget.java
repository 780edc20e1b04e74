/*
 * Receives the fifth image of the chain and uses it as the tripDurationLayout background. It then
 * hands itself to a DividerTarget for the load of maxSource. Four owner links lead back through
 * RpmTarget, NeedleTarget and CompassImageTarget to the ImageLoadTarget whose listener holds the
 * fragment and host.
 */
package app.dashboard;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

/**
 * Fifth step of the chain begun from CompassImageTarget. It sets the tripDurationLayout background,
 * reports step 5, then loads maxSource into DividerTarget.
 */
public  class MeterTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {

    public final RpmTarget owner;

    public MeterTarget(RpmTarget owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        Drawable drawable = resource;
        // The host cast below throws ClassCastException unless the host is a
        // ProgressDialogFragment, after this background is set and before the next load starts.
        owner.owner.owner.owner.listener.fragment.binding.tripDurationLayout.setBackground(drawable);
        ((ProgressDialogFragment) owner.owner.owner.owner.listener.host).setProgress(5);
        Glide.with(owner.owner.owner.owner.listener.fragment.requireActivity()).load(owner.owner.owner.owner.listener.fragment.maxSource).into(new DividerTarget(this));

    }
}

/*
 * Glide target for the next link after BackgroundImageTarget. It reaches the fragment, the
 * progress dialog and the image sources through the parent's parentTarget.host.owner.listener path
 * rather than holding them itself.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Glide target in the loading chain. It sets the icon image, moves progress to 5, then loads
 * frameSource into MeterImageTarget.
 */
public class DashboardIconTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {

    /**
     * The parent is kept only as the route to the shared chain state.
     */
    public final BackgroundImageTarget parentTarget;

    public DashboardIconTarget(BackgroundImageTarget parentTarget) {
        this.parentTarget = parentTarget;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void onResourceReady(@NonNull Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {

        parentTarget.parentTarget.host.owner.listener.fragment.binding.icon14.setImageDrawable(resource);

        ((ProgressDialogFragment) parentTarget.parentTarget.host.owner.listener.host).setProgress(5);

        // frameSource loads without the shared requestOptions that the rpmSource request applies.
        Glide.with(parentTarget.parentTarget.host.owner.listener.fragment.requireActivity()).load(parentTarget.parentTarget.
                        host.owner.listener.fragment.frameSource)
                .into(new MeterImageTarget(this));
    }
}

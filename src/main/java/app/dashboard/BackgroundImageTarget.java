package app.dashboard;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Glide target in the loading chain. It sets the background image, moves progress to 4, then
 * starts the load handled by DashboardIconTarget.
 */
public class BackgroundImageTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {

    public final BackgroundImageTarget2 parentTarget;

    public BackgroundImageTarget(BackgroundImageTarget2 parentTarget) {
        this.parentTarget = parentTarget;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void onResourceReady(@NonNull Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {

        // The resource is cast to Drawable, so this load must decode to a Drawable.
        parentTarget.host.owner.outer.fragment.binding.backgroundImage.setImageDrawable((Drawable) resource);

        ((ProgressDialogFragment) parentTarget.host.owner.outer.progressDialog).setProgress(4);

        Glide.with(parentTarget.host.owner.outer.fragment.requireActivity())
                .load(parentTarget.host.owner.outer.fragment.logTag).apply(parentTarget.host.owner.captured).into(new DashboardIconTarget(this));
    }
}

package app.dashboard;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

/**
 * Second step of its chain. It shows rpmBg, reports step 2, then loads compassSource into
 * NeedleTarget; the host must be a ProgressDialogFragment.
 */
public  class CompassImageTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {

    public final ImageLoadTarget owner;

    public CompassImageTarget(ImageLoadTarget owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        Drawable drawable = resource;
        owner.listener.fragment.binding.rpmBg.setImageDrawable(drawable);
        ((ProgressDialogFragment) owner.listener.host).setProgress(2);

        Glide.with(owner.listener.fragment.requireActivity()).load(owner.listener.fragment.compassSource).into(new NeedleTarget(this));
    }
}

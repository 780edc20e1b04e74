package app.dashboard;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The first link of the image chain. It sets the background, marks progress step 1, then loads
 * rpmSource into a CompassImageTarget.
 */
public class ImageLoadTarget extends CustomTarget<Drawable> {
    public final ThemeDataListener listener;

    public ImageLoadTarget(ThemeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

        listener.fragment.binding.speedmeterBg.setImageDrawable(resource);

        ((ProgressDialogFragment) listener.host).setProgress(1);

        Glide.with(listener.fragment.requireActivity())
                .load(listener.fragment.rpmSource)
                .into(new CompassImageTarget(this));

    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}

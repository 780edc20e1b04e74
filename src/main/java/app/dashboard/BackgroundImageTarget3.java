/*
 * Glide target that sets the arriving drawable as panel2's background, advances the shared
 * progress dialog to step 2, then loads timeSource into a BackgroundImageTarget2 built around this
 * target, reaching the fragment and dialog through owner.listener.
 */
package app.dashboard;

import android.graphics.drawable.Drawable;

public class BackgroundImageTarget3 extends com.bumptech.glide.request.target.CustomTarget<Drawable> {

    public final MeterImageTarget owner;

    public BackgroundImageTarget3(MeterImageTarget owner) {
        this.owner = owner;
    }

    @Override
    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        owner.listener.fragment.binding.panel2.setBackground(resource);

        ((ProgressDialogFragment) owner.listener.host).setProgress(2);

        // Each target starts the next load only after its own drawable is set, so the images
        // arrive one after another.
        com.bumptech.glide.Glide.with(owner.listener.fragment.requireActivity())
                .load(owner.listener.fragment.timeSource)
                .into(new BackgroundImageTarget2(this));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}

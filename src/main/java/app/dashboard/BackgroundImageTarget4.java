/*
 * Next-to-last link of a Glide loading chain: when its drawable arrives it becomes the background
 * of ivRightMeter on the dashboard reached through parent's owner chain. The host progress dialog
 * then moves to 5, and dividerSource is requested next with a DashboardImageTarget that keeps this
 * object as its parent.
 */
package app.dashboard;

import android.graphics.drawable.Drawable;

/**
 * Style chain step: sets the start/stop button background and reports progress 5, then loads
 * dividerSource into DashboardImageTarget, which reports 7.
 */
public class BackgroundImageTarget4 extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
    public final TempImageTarget parent;

    public BackgroundImageTarget4(TempImageTarget tempImageTarget) {
        super();
        parent = tempImageTarget;
    }

    @Override
    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        Drawable drawable = resource;
        parent.owner.owner.owner.outer.dashboard.binding.ivRightMeter
                .setBackground(drawable);
        ((ProgressDialogFragment) parent.owner.owner.owner.outer.host).setProgress(5);
        (com.bumptech.glide.Glide.with(parent.owner.owner.owner.outer.dashboard.requireActivity())
                .load(parent.owner.owner.owner.outer.dashboard.dividerSource))
                .into(new DashboardImageTarget(this));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }


}

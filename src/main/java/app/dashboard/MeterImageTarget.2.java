package app.dashboard;

import android.graphics.drawable.Drawable;

/**
 * First link of the image chain: the divider image fills both divider views, progress moves to 1,
 * then maxSource loads as the background.
 */
public class MeterImageTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {

    public final MeterConfigListener listener;
    public final com.bumptech.glide.request.RequestOptions requestOptions;

    public MeterImageTarget(MeterConfigListener meterConfigListener, com.bumptech.glide.request.RequestOptions requestOptions) {
        listener = meterConfigListener;
        this.requestOptions = requestOptions;
    }

    @Override
    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        Drawable drawable = (Drawable) resource;
        listener.fragment.binding.dividerImage.setImageDrawable(drawable);
        listener.fragment.binding.secondDividerImage.setImageDrawable(drawable);

        ((ProgressDialogFragment) listener.activity).setProgress(1);

        // Background Image
        com.bumptech.glide.Glide.with(listener.fragment.requireActivity())
                .load(listener.fragment.maxSource)
                .into(new BackgroundImageTarget3(this));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}

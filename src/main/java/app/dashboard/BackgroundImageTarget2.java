/*
 * Glide target that sets its loaded drawable as the panel3 background, moves the progress dialog
 * reached through its host chain to step 3, and then starts the next image load into a
 * BackgroundImageTarget that holds this object.
 */
package app.dashboard;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BackgroundImageTarget2 extends CustomTarget<Drawable> {
    public final BackgroundImageTarget3 host;

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public void onResourceReady(Drawable object, Transition<? super Drawable> transition) {
        Drawable drawable = object;
        host.owner.listener.fragment.binding.panel3.setBackground(drawable);

        ((ProgressDialogFragment) host.owner.listener.host).setProgress(3);


        // The fragment's meterSource is loaded at a fixed size of 290 by 286 pixels.
        com.bumptech.glide.Glide.with(host.owner.listener.fragment.requireActivity()).load(host.owner.listener.fragment.meterSource).apply(new RequestOptions().override(290, 286)).into(new BackgroundImageTarget(this));


    }

    public BackgroundImageTarget2(BackgroundImageTarget3 host) {
        this.host = host;
    }
}

package app.dashboard;

import android.graphics.drawable.Drawable;

import request.ImageOptions;
import target.ImageTarget;
import transition.ImageTransition;

public class BackgroundImageTarget2 extends ImageTarget {
    public final BackgroundImageTarget3 host;

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    /**
     * Sets the root background and moves the loading dialog to progress 3. It then passes imageUrl
     * with a 290×286 override to a new BackgroundImageTarget, so the loads run one after another.
     */
    @Override
    public void onResourceReady(Object object, ImageTransition transition) {
        Drawable drawable = (Drawable) object;
        host.owner.outer.fragment.binding.rootLayout.setBackground(drawable);

        ((ProgressDialogFragment) host.owner.outer.loadingDialog).setProgress(3);


        com.bumptech.glide.b_2.e(host.owner.outer.fragment.o()).m(host.owner.outer.fragment.imageUrl).a(new ImageOptions().override(290, 286)).s(new BackgroundImageTarget(this));


    }

    public BackgroundImageTarget2(BackgroundImageTarget3 host) {
        this.host = host;
    }
}

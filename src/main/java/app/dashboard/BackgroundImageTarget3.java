package app.dashboard;

import android.graphics.drawable.Drawable;

public class BackgroundImageTarget3 extends j4.c_2 {

    public final MeterImageTarget owner;

    public BackgroundImageTarget3(MeterImageTarget owner) {
        this.owner = owner;
    }

    @Override
    public void j(Object resource, k4.b_2 transition) {
        Drawable drawable = (Drawable) resource;
        owner.listener.fragment.binding.backgroundLayout.setBackground(drawable);

        ((ProgressDialogFragment) owner.listener.activity).setProgress(2);

        // Second link of the image chain: progress reads 2 once the background is set, then
        // timeSource loads into BackgroundImageTarget2.
        com.bumptech.glide.b_2.e(owner.listener.fragment.o())
                .m(owner.listener.fragment.timeSource)
                .s(new BackgroundImageTarget2(this));
    }

    @Override
    public void i(Drawable placeholder) {

    }
}

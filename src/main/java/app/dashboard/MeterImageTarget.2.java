package app.dashboard;

import android.graphics.drawable.Drawable;

/**
 * First link of the image chain: the divider image fills both divider views, progress moves to 1,
 * then maxSource loads as the background.
 */
public class MeterImageTarget extends j4.c_2 {

    public final MeterConfigListener listener;
    public final i4.e requestOptions;

    public MeterImageTarget(MeterConfigListener meterConfigListener, i4.e requestOptions) {
        listener = meterConfigListener;
        this.requestOptions = requestOptions;
    }

    @Override
    public void j(Object resource, k4.b_2 transition) {
        Drawable drawable = (Drawable) resource;
        listener.fragment.binding.dividerImage.setImageDrawable(drawable);
        listener.fragment.binding.secondDividerImage.setImageDrawable(drawable);

        ((ProgressDialogFragment) listener.activity).setProgress(1);

        // Background Image
        com.bumptech.glide.b_2.e(listener.fragment.o())
                .m(listener.fragment.maxSource)
                .s(new BackgroundImageTarget3(this));
    }

    @Override
    public void i(Drawable placeholder) {

    }
}

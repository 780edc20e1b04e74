package app.dashboard;

import android.graphics.drawable.Drawable;

/**
 * Style chain step: sets the start/stop button background and reports progress 5, then loads
 * speedLimitUnitLabel into DashboardImageTarget, which reports 7.
 */
public class BackgroundImageTarget4 extends j4.c_2 {
    public final TempImageTarget parent;

    public BackgroundImageTarget4(TempImageTarget tempImageTarget) {
        super();
        parent = tempImageTarget;
    }

    @Override
    public void j(Object resource, k4.b_2 transition) {
        Drawable drawable = (Drawable) resource;
        parent.owner.parent.parent.owner.dashboard.binding.ivStartEndTrip
                .setBackground(drawable);
        ((ProgressDialogFragment) parent.owner.parent.parent.owner.fragment).setProgress(5);
        (com.bumptech.glide.b_2.e(parent.owner.parent.parent.owner.dashboard.o())
                .m(parent.owner.parent.parent.owner.dashboard.speedLimitUnitLabel))
                .s(new DashboardImageTarget(this));
    }

    @Override
    public void i(Drawable placeholder) {
    }


}

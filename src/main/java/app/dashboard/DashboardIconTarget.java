package app.dashboard;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Glide target in the loading chain. It sets the icon image, moves progress to 5, then loads
 * backgroundUrl into MeterImageTarget.
 */
public class DashboardIconTarget extends j4.c_2 {

    public final BackgroundImageTarget parentTarget;

    public DashboardIconTarget(BackgroundImageTarget parentTarget) {
        this.parentTarget = parentTarget;
    }

    @Override
    public void i(Drawable placeholder) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void j(@NonNull Object resource, k4.b_2 transition) {

        // The resource is cast to Drawable, so this load must decode to a Drawable.
        parentTarget.parentTarget.host.owner.outer.fragment.binding.iconImage.setImageDrawable((Drawable) resource);

        ((ProgressDialogFragment) parentTarget.parentTarget.host.owner.outer.progressDialog).setProgress(5);

        Glide.with(parentTarget.parentTarget.host.owner.outer.fragment.o()).load(parentTarget.parentTarget.
                        host.owner.outer.fragment.backgroundUrl)
                .into(new MeterImageTarget(this));
    }
}

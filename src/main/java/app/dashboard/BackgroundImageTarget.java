package app.dashboard;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Glide target in the loading chain. It sets the background image, moves progress to 4, then
 * starts the load handled by DashboardIconTarget.
 */
public class BackgroundImageTarget extends j4.c_2 {

    public final BackgroundImageTarget2 parentTarget;

    public BackgroundImageTarget(BackgroundImageTarget2 parentTarget) {
        this.parentTarget = parentTarget;
    }

    @Override
    public void i(Drawable placeholder) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void j(@NonNull Object resource, k4.b_2 transition) {

        // The resource is cast to Drawable, so this load must decode to a Drawable.
        parentTarget.host.owner.outer.fragment.binding.backgroundImage.setImageDrawable((Drawable) resource);

        ((ProgressDialogFragment) parentTarget.host.owner.outer.progressDialog).setProgress(4);

        Glide.with(parentTarget.host.owner.outer.fragment.o())
                .load(parentTarget.host.owner.outer.fragment.logTag).a(parentTarget.host.owner.captured).into(new DashboardIconTarget(this));
    }
}

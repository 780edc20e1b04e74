package app.dashboard;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

/**
 * Second step of its chain. It shows compassImage, reports step 2, then loads speedText into
 * NeedleTarget; the host must be a ProgressDialogFragment.
 */
public  class CompassImageTarget extends j4.c_2 {

    public final ImageLoadTarget owner;

    public CompassImageTarget(ImageLoadTarget owner) {
        this.owner = owner;
    }

    @Override
    public void i(@Nullable Drawable placeholder) {
    }

    @Override
    public void j(@NonNull Object resource, @Nullable k4.b_2 transition) {
        Drawable drawable = (Drawable) resource;
        owner.outer.dashboard.binding.compassImage.setImageDrawable(drawable);
        ((ProgressDialogFragment) owner.outer.host).setProgress(2);

        Glide.with(owner.outer.dashboard.o()).load(owner.outer.dashboard.speedText).into(new NeedleTarget(this));
    }
}

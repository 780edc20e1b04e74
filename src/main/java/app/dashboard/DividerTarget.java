/*
 * Receives the sixth image of the chain, puts it behind maxSpeedLayout and hands a
 * ThemeIndicatorTarget to the next load. It reaches the listener through five owner links, past
 * MeterTarget, RpmTarget, NeedleTarget and CompassImageTarget to the ImageLoadTarget.
 */
package app.dashboard;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

/**
 * Sixth step of the chain begun from CompassImageTarget. It sets the maxSpeedLayout background, reports
 * step 6, then loads dividerSource into ThemeIndicatorTarget.
 */
public class DividerTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {

    public final MeterTarget owner;

    public DividerTarget(MeterTarget owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        Drawable drawable = resource;
        owner.owner.owner.owner.owner.listener.fragment.binding.maxSpeedLayout.setBackground(drawable);
        ((ProgressDialogFragment) owner.owner.owner.owner.owner.listener.host).setProgress(6);
        // requireActivity() throws if the fragment left its activity while the earlier loads ran,
        // which ends the chain before its final step.
        Glide.with(owner.owner.owner.owner.owner.listener.fragment.requireActivity()).load(owner.owner.owner.owner.owner.listener.fragment.dividerSource).into(new ThemeIndicatorTarget(this));

    }
}

package app.dashboard;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import prefs.AppPreferences;

/**
 * Ends the ColorValueListener chain. It reports step 1 of 1, sets the background, then applies the
 * needle color to both gauges and all the texts.
 */
public class BackgroundImageTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {

    public final ColorValueListener outer;

    public BackgroundImageTarget(ColorValueListener listener) {
        outer = listener;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        Drawable drawable = (Drawable) resource;
        ((ProgressDialogFragment) outer.host).setProgress(1);
        outer.dashboard.binding.backgroundImage.setImageDrawable(drawable);
        // tripStatus must parse with Color.parseColor. A null or malformed value throws after the
        // background is set, so loadingView stays visible and nothing below runs.
        outer.dashboard.binding.rpmGauge.setIndicatorColor(Color.parseColor(outer.dashboard.tripStatus));
        outer.dashboard.binding.speedGauge.setIndicatorColor(Color.parseColor(outer.dashboard.tripStatus));
        outer.dashboard.binding.headerText.setTextColor(Color.parseColor(outer.dashboard.tripStatus));
        outer.dashboard.binding.valueText.setTextColor(Color.parseColor(outer.dashboard.tripStatus));
        outer.dashboard.binding.unitText.setTextColor(Color.parseColor(outer.dashboard.tripStatus));
        outer.dashboard.binding.labelText.setTextColor(Color.parseColor(outer.dashboard.tripStatus));
        outer.dashboard.binding.captionText.setTextColor(Color.parseColor(outer.dashboard.tripStatus));
        outer.dashboard.binding.statusText.setTextColor(Color.parseColor(outer.dashboard.tripStatus));
        outer.dashboard.binding.infoText.setTextColor(Color.parseColor(outer.dashboard.tripStatus));
        outer.dashboard.binding.detailText.setTextColor(Color.parseColor(outer.dashboard.tripStatus));
        outer.dashboard.binding.summaryText.setTextColor(Color.parseColor(outer.dashboard.tripStatus));
        outer.dashboard.binding.noteText.setTextColor(Color.parseColor(outer.dashboard.tripStatus));
        outer.dashboard.binding.hintText.setTextColor(Color.parseColor(outer.dashboard.tripStatus));
        outer.dashboard.binding.footerText.setTextColor(Color.parseColor(outer.dashboard.tripStatus));
        outer.dashboard.binding.subtitleText.setTextColor(Color.parseColor(outer.dashboard.tripStatus));
        outer.dashboard.binding.titleText.setTextColor(Color.parseColor(outer.dashboard.tripStatus));
        outer.dashboard.binding.extraText.setTextColor(Color.parseColor(outer.dashboard.tripStatus));
        // Hidden only after every color has been applied.
        outer.dashboard.binding.loadingView.setVisibility(View.GONE);
        if (outer.host != null && outer.host.isVisible()) {
            outer.host.dismiss();
        }
        // The sweep defaults to on when "DashboardSweep" was never saved. A failure while posting
        // is printed and skips only the sound and the gauge sweep.
        if (AppPreferences.getInstance().preferences.getBoolean("DashboardSweep", true)) {
            try {
                outer.dashboard.requireActivity().runOnUiThread(
                        new DashboardSoundRunnable(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

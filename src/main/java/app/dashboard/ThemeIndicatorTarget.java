package app.dashboard;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import prefs.AppPreferences;

/**
 * Last step of the image chain started from CompassImageTarget. It reaches its listener through
 * six owner links and then outer, and it starts no further load.
 */
public  class ThemeIndicatorTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {

    public final DividerTarget owner;

    public ThemeIndicatorTarget(DividerTarget owner) {
        this.owner = owner;
    }


    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        // The resource is cast without a check, so anything other than a Drawable throws
        // ClassCastException here.
        Drawable drawable = (Drawable) resource;
        // Both indicator views get the same drawable. The host then gets step 7, so it must be a
        // ProgressDialogFragment.
        owner.owner.owner.owner.owner.owner.outer.dashboard.binding.indicatorImage.setImageDrawable(drawable);
        owner.owner.owner.owner.owner.owner.outer.dashboard.binding.altIndicatorImage.setImageDrawable(drawable);
        ((ProgressDialogFragment) owner.owner.owner.owner.owner.owner.outer.host).setProgress(7);
        // backgroundUrl must be non-null. Only "yes", in any letter case, selects the custom
        // panel; every other value selects the default one.
        if (owner.owner.owner.owner.owner.owner.outer.dashboard.backgroundUrl.equalsIgnoreCase("yes")){
            owner.owner.owner.owner.owner.owner.outer.dashboard.binding.customPanel.setVisibility(View.VISIBLE);
            // saveTrip must be a string Color.parseColor accepts, such as "#FF8800". A null or
            // malformed value throws partway through, leaving some views already switched.
            owner.owner.owner.owner.owner.owner.outer.dashboard.binding.customTitleText.setTextColor(Color.parseColor(owner.owner.owner.owner.owner.owner.outer.dashboard.saveTrip));
            owner.owner.owner.owner.owner.owner.outer.dashboard.binding.customValueText.setTextColor(Color.parseColor(owner.owner.owner.owner.owner.owner.outer.dashboard.saveTrip));
            owner.owner.owner.owner.owner.owner.outer.dashboard.binding.defaultPanel.setVisibility(View.GONE);
            owner.owner.owner.owner.owner.owner.outer.dashboard.binding.defaultGaugeView.setVisibility(View.GONE);
            owner.owner.owner.owner.owner.owner.outer.dashboard.binding.customGauge.setVisibility(View.VISIBLE);
            owner.owner.owner.owner.owner.owner.outer.dashboard.binding.customGauge.setIndicatorColor(Color.parseColor(owner.owner.owner.owner.owner.owner.outer.dashboard.saveTrip));
            owner.owner.owner.owner.owner.owner.outer.dashboard.binding.customGauge.setIndicatorLightColor(Color.parseColor(owner.owner.owner.owner.owner.owner.outer.dashboard.saveTrip));
            owner.owner.owner.owner.owner.owner.outer.dashboard.binding.defaultIndicator.setVisibility(View.GONE);
            owner.owner.owner.owner.owner.owner.outer.dashboard.binding.customIndicator.setVisibility(View.VISIBLE);
            owner.owner.owner.owner.owner.owner.outer.dashboard.binding.customIndicator.setIndicatorColor(Color.parseColor(owner.owner.owner.owner.owner.owner.outer.dashboard.saveTrip));
            owner.owner.owner.owner.owner.owner.outer.dashboard.binding.customGauge.setUnitTextColor(android.R.color.transparent);
        }else {
            // This branch leaves the visibility of customGauge and defaultGaugeView unchanged.
            owner.owner.owner.owner.owner.owner.outer.dashboard.binding.customPanel.setVisibility(View.GONE);
            owner.owner.owner.owner.owner.owner.outer.dashboard.binding.defaultPanel.setVisibility(View.VISIBLE);
            owner.owner.owner.owner.owner.owner.outer.dashboard.binding.defaultIndicator.setVisibility(View.VISIBLE);
            owner.owner.owner.owner.owner.owner.outer.dashboard.binding.customIndicator.setVisibility(View.GONE);
        }
        // The loading view is hidden only after the theme is applied, so a parse failure above
        // leaves it showing.
        owner.owner.owner.owner.owner.owner.outer.dashboard.binding.loadingView.setVisibility(View.GONE);
        if (owner.owner.owner.owner.owner.owner.outer.host != null && owner.owner.owner.owner.owner.owner.outer.host.isVisible()) {
            owner.owner.owner.owner.owner.owner.outer.host.dismiss();
        }
        // The sweep defaults to on when "DashboardSweep" was never saved. Any exception while
        // posting is printed, and only the sweep is skipped.
        if (AppPreferences.getInstance().preferences.getBoolean("DashboardSweep",true)){
            try {
                owner.owner.owner.owner.owner.owner.outer.dashboard.requireActivity().runOnUiThread(
                        new PlayAudioRunnable(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}

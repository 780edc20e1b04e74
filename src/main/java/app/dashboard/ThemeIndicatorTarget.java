/*
 * Finishes the image chain. The received image goes into both separator icons and progress is set
 * to 7. The theme's needle flag then chooses between pointer gauges tinted with textColor and the
 * tube gauges. Afterwards it hides blackFrame, closes the progress dialog if it is visible and,
 * when the DashboardSweep preference allows, runs a PlayAudioRunnable. All state comes from the
 * fragment and host on the listener at the end of the owner links.
 */
package app.dashboard;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import prefs.AppPreferences;

/**
 * Last step of the image chain started from CompassImageTarget. It reaches its listener through
 * six owner links and then listener, and it starts no further load.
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
        // A single drawable instance is set on both separator views.
        owner.owner.owner.owner.owner.owner.listener.fragment.binding.topSeparatorIcon.setImageDrawable(resource);
        owner.owner.owner.owner.owner.owner.listener.fragment.binding.bottomSeparatorIcon.setImageDrawable(resource);
        ((ProgressDialogFragment) owner.owner.owner.owner.owner.owner.listener.host).setProgress(7);
        // needleSource must be non-null. Only "yes", in any letter case, selects the custom
        // panel; every other value selects the default one.
        if (owner.owner.owner.owner.owner.owner.listener.fragment.needleSource.equalsIgnoreCase("yes")){
            // The custom panel shows currentSpeedNeedleLayout and both pointer meters and hides
            // currentSpeedLayout and both tube gauges, the reverse of the else branch.
            owner.owner.owner.owner.owner.owner.listener.fragment.binding.currentSpeedNeedleLayout.setVisibility(View.VISIBLE);
            // textColor must be a string Color.parseColor accepts, such as "#FF8800". A null or
            // malformed value throws partway through, leaving some views already switched.
            owner.owner.owner.owner.owner.owner.listener.fragment.binding.currentSpeedNeedleText.setTextColor(Color.parseColor(owner.owner.owner.owner.owner.owner.listener.fragment.textColor));
            owner.owner.owner.owner.owner.owner.listener.fragment.binding.speedUnitLabel.setTextColor(Color.parseColor(owner.owner.owner.owner.owner.owner.listener.fragment.textColor));
            owner.owner.owner.owner.owner.owner.listener.fragment.binding.currentSpeedLayout.setVisibility(View.GONE);
            owner.owner.owner.owner.owner.owner.listener.fragment.binding.tubeSpeedometer.setVisibility(View.GONE);
            owner.owner.owner.owner.owner.owner.listener.fragment.binding.pointerSpeedMeter.setVisibility(View.VISIBLE);
            owner.owner.owner.owner.owner.owner.listener.fragment.binding.pointerSpeedMeter.setIndicatorColor(Color.parseColor(owner.owner.owner.owner.owner.owner.listener.fragment.textColor));
            owner.owner.owner.owner.owner.owner.listener.fragment.binding.pointerSpeedMeter.setIndicatorLightColor(Color.parseColor(owner.owner.owner.owner.owner.owner.listener.fragment.textColor));
            owner.owner.owner.owner.owner.owner.listener.fragment.binding.tubeRpmometer.setVisibility(View.GONE);
            owner.owner.owner.owner.owner.owner.listener.fragment.binding.pointerRpmMeter.setVisibility(View.VISIBLE);
            owner.owner.owner.owner.owner.owner.listener.fragment.binding.pointerRpmMeter.setIndicatorColor(Color.parseColor(owner.owner.owner.owner.owner.owner.listener.fragment.textColor));
            // The speed meter's unit text becomes transparent. The else branch resets neither this
            // nor the colors set above; it changes visibility only.
            owner.owner.owner.owner.owner.owner.listener.fragment.binding.pointerSpeedMeter.setUnitTextColor(Color.TRANSPARENT);
        }else {
            // This branch restores the default gauges that the custom panel hid.
            owner.owner.owner.owner.owner.owner.listener.fragment.binding.currentSpeedNeedleLayout.setVisibility(View.GONE);
            owner.owner.owner.owner.owner.owner.listener.fragment.binding.tubeSpeedometer.setVisibility(View.VISIBLE);
            owner.owner.owner.owner.owner.owner.listener.fragment.binding.pointerSpeedMeter.setVisibility(View.GONE);
            owner.owner.owner.owner.owner.owner.listener.fragment.binding.currentSpeedLayout.setVisibility(View.VISIBLE);
            owner.owner.owner.owner.owner.owner.listener.fragment.binding.tubeRpmometer.setVisibility(View.VISIBLE);
            owner.owner.owner.owner.owner.owner.listener.fragment.binding.pointerRpmMeter.setVisibility(View.GONE);
        }
        // blackFrame is hidden on both branches, after the gauge choice is made.
        owner.owner.owner.owner.owner.owner.listener.fragment.binding.blackFrame.setVisibility(View.GONE);
        // The dialog is dismissed only while it is visible, so a host already closed is left
        // alone.
        if (owner.owner.owner.owner.owner.owner.listener.host != null && owner.owner.owner.owner.owner.owner.listener.host.isVisible()) {
            owner.owner.owner.owner.owner.owner.listener.host.dismiss();
        }
        // DashboardSweep defaults to true, so the runnable runs unless the setting was stored as
        // false.
        if (AppPreferences.getInstance().preferences.getBoolean("DashboardSweep",true)){
            try {
                // Glide calls onResourceReady on the main thread, and runOnUiThread runs the
                // action at once when called there, so PlayAudioRunnable runs before this method
                // returns. The catch also takes the IllegalStateException requireActivity() throws
                // for a detached fragment; either failure is only printed.
                owner.owner.owner.owner.owner.owner.listener.fragment.requireActivity().runOnUiThread(
                        new PlayAudioRunnable(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}

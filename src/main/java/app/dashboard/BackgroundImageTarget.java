/*
 * Glide target that takes a loaded drawable and drives one of two dashboard-loading chains, chosen
 * by which constructor built it. Built with a ColorValueListener, it ends the chain: it sets the
 * background, paints the gauge needles and labels in needleColor, hides blackFrame, closes the
 * progress dialog and may post the sweep sound. Built with a BackgroundImageTarget2, it sets
 * icon15, moves progress to 4 and loads rpmSource into a DashboardIconTarget that carries this
 * target on as its parent.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import prefs.AppPreferences;

public class BackgroundImageTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {

    /**
     * Each constructor sets one of parentTarget and outer and leaves the other null;
     * onResourceReady picks its branch by testing outer.
     */
    public final BackgroundImageTarget2 parentTarget;
    public final ColorValueListener outer;

    /**
     * Starts the chained branch; later targets reach the fragment, dialog and request options
     * through parentTarget.host.owner.listener.
     */
    public BackgroundImageTarget(BackgroundImageTarget2 parentTarget) {
        this.parentTarget = parentTarget;
        outer = null;
    }

    public BackgroundImageTarget(ColorValueListener listener) {
        outer = listener;
        parentTarget = null;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void onResourceReady(@NonNull Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        // Built by ColorValueListener: the one-image chain of TripMeterFragment.
        if (outer != null) {
        ((ProgressDialogFragment) outer.host).setProgress(1);
        outer.dashboard.binding.ivBackground.setImageDrawable(resource);
        // needleColor must parse with Color.parseColor. A null or malformed value throws after the
        // background is set, so blackFrame stays visible and nothing below runs.
        outer.dashboard.binding.pointerRpmMeter.setIndicatorColor(Color.parseColor(outer.dashboard.needleColor));
        outer.dashboard.binding.pointerSpeedMeter.setIndicatorColor(Color.parseColor(outer.dashboard.needleColor));
        outer.dashboard.binding.labelDistance.setTextColor(Color.parseColor(outer.dashboard.needleColor));
        outer.dashboard.binding.labelMaxSpeed.setTextColor(Color.parseColor(outer.dashboard.needleColor));
        outer.dashboard.binding.labelSpeedLimit.setTextColor(Color.parseColor(outer.dashboard.needleColor));
        outer.dashboard.binding.labelTripDuration.setTextColor(Color.parseColor(outer.dashboard.needleColor));
        outer.dashboard.binding.tvBatteryHealth.setTextColor(Color.parseColor(outer.dashboard.needleColor));
        outer.dashboard.binding.tvDataSource.setTextColor(Color.parseColor(outer.dashboard.needleColor));
        outer.dashboard.binding.tvDate.setTextColor(Color.parseColor(outer.dashboard.needleColor));
        outer.dashboard.binding.tvDistance.setTextColor(Color.parseColor(outer.dashboard.needleColor));
        outer.dashboard.binding.tvDistanceUnit.setTextColor(Color.parseColor(outer.dashboard.needleColor));
        outer.dashboard.binding.tvMaxSpeed.setTextColor(Color.parseColor(outer.dashboard.needleColor));
        outer.dashboard.binding.tvSpeedLimitUnit.setTextColor(Color.parseColor(outer.dashboard.needleColor));
        outer.dashboard.binding.tvSpeedLimit.setTextColor(Color.parseColor(outer.dashboard.needleColor));
        outer.dashboard.binding.tvMaxSpeedUnit.setTextColor(Color.parseColor(outer.dashboard.needleColor));
        outer.dashboard.binding.tvTime.setTextColor(Color.parseColor(outer.dashboard.needleColor));
        outer.dashboard.binding.tvTripDuration.setTextColor(Color.parseColor(outer.dashboard.needleColor));
        // blackFrame is hidden only after every color is applied, so the dashboard never shows
        // with half-styled labels.
        outer.dashboard.binding.blackFrame.setVisibility(View.GONE);
        // Dismissing only a visible dialog avoids closing one that is already gone.
        if (outer.host != null && outer.host.isVisible()) {
            outer.host.dismiss();
        }
        // The sweep sound is posted only while DashboardSweep is on, which it is by default. An
        // exception here, such as requireActivity on a detached fragment, is logged and swallowed
        // so the styled screen stays.
        if (AppPreferences.getInstance().preferences.getBoolean("DashboardSweep", true)) {
            try {
                outer.dashboard.requireActivity().runOnUiThread(
                        new DashboardSoundRunnable(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
            // Ends this branch so the chained code below, which dereferences the null
            // parentTarget, is never reached.
            return;
        }

        // In this branch outer is null, so parentTarget was set by the other constructor.
        parentTarget.host.owner.listener.fragment.binding.icon15.setImageDrawable(resource);

        ((ProgressDialogFragment) parentTarget.host.owner.listener.host).setProgress(4);

        // The next link loads rpmSource with the shared requestOptions, and DashboardIconTarget
        // carries on at progress 5.
        Glide.with(parentTarget.host.owner.listener.fragment.requireActivity())
                .load(parentTarget.host.owner.listener.fragment.rpmSource).apply(parentTarget.host.owner.requestOptions).into(new DashboardIconTarget(this));
    }
}

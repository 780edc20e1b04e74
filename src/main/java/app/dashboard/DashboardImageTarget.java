package app.dashboard;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import prefs.AppPreferences;

/**
 * Last image step of the style chain. It sets the four label images, reports progress 7, sets
 * indicator visibility, removes the black frame, closes the loading dialog and may run the gauge
 * sweep.
 */
public class DashboardImageTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
    public final BackgroundImageTarget4 parent;

    public DashboardImageTarget(BackgroundImageTarget4 backgroundImageTarget4) {
        super();
        parent = backgroundImageTarget4;
    }

    @Override
    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        Drawable drawable = (Drawable) resource;
        parent.parent.owner.parent.parent.owner.dashboard.binding.labelDistance
                .setImageDrawable(drawable);
        parent.parent.owner.parent.parent.owner.dashboard.binding.labelMaxSpeed
                .setImageDrawable(drawable);
        parent.parent.owner.parent.parent.owner.dashboard.binding.labelSpeedLimit
                .setImageDrawable(drawable);
        parent.parent.owner.parent.parent.owner.dashboard.binding.labelTripDuration
                .setImageDrawable(drawable);
        ((ProgressDialogFragment) parent.parent.owner.parent.parent.owner.fragment)
                .setProgress(7);

        // tripDuration equal to "yes", in any case, selects this layout; any other value hides
        // tvMaxSpeed.
        if (parent.parent.owner.parent.parent.owner.dashboard.tripDuration
                .equalsIgnoreCase("yes")) {
            parent.parent.owner.parent.parent.owner.dashboard.binding.tvDate.setVisibility(View.VISIBLE);
            parent.parent.owner.parent.parent.owner.dashboard.binding.tvDistanceUnit.setVisibility(View.VISIBLE);
            // speedLimitValue is a color string for Color.parseColor, e.g. "#FF0000". A value it
            // cannot parse throws IllegalArgumentException. When it is null, the colors and
            // tvDistance visibility are left unchanged.
            if (parent.parent.owner.parent.parent.owner.dashboard.speedLimitValue != null) {
                parent.parent.owner.parent.parent.owner.dashboard.binding.tvDistance
                        .setIndicatorColor(Color.parseColor(parent.parent.owner.parent.parent.owner.dashboard.speedLimitValue));
                parent.parent.owner.parent.parent.owner.dashboard.binding.tvMaxSpeed
                        .setIndicatorLightColor(Color.parseColor(parent.parent.owner.parent.parent.owner.dashboard.speedLimitValue));
                parent.parent.owner.parent.parent.owner.dashboard.binding.tvDistance.setVisibility(View.VISIBLE);
                parent.parent.owner.parent.parent.owner.dashboard.binding.tvDistance
                        .setIndicatorColor(Color.parseColor(parent.parent.owner.parent.parent.owner.dashboard.speedLimitValue));
            }
        } else {
            parent.parent.owner.parent.parent.owner.dashboard.binding.tvDate.setVisibility(View.VISIBLE);
            parent.parent.owner.parent.parent.owner.dashboard.binding.tvDistance.setVisibility(View.VISIBLE);
            parent.parent.owner.parent.parent.owner.dashboard.binding.tvMaxSpeed.setVisibility(View.GONE);
        }
        // The black frame comes off only after all style images are set.
        parent.parent.owner.parent.parent.owner.dashboard.binding.blackFrame.setVisibility(View.GONE);

        if (parent.parent.owner.parent.parent.owner.fragment != null && parent.parent.owner.parent.parent.owner.fragment.isVisible()) {
            parent.parent.owner.parent.parent.owner.fragment.dismiss();
        }

        // The sweep is on by default. The timer is created on the UI thread because CountDownTimer
        // posts its callbacks on a Handler.
        if (AppPreferences.getInstance().preferences.getBoolean("DashboardSweep", true)) {
            try {
                parent.parent.owner.parent.parent.owner.dashboard.requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new GaugeResetTimer(DashboardImageTarget.this, 1000, 1000).start();
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}

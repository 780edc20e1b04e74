/*
 * Final image step of the dashboard loading chain: the divider drawable fills four separator
 * views, progress is set to 7, and the gauge layout is chosen from needleSource and textColor. It
 * then hides blueFrame, closes the progress dialog if it is showing and, when the DashboardSweep
 * preference allows, starts a GaugeResetTimer that sweeps the gauges up and back. Every view and
 * value is reached through parent.parent and the owner chain, so this target works on the same
 * dashboard object as the BackgroundImageTarget4 that created it.
 */
package app.dashboard;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import prefs.AppPreferences;

public class DashboardImageTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
    public final BackgroundImageTarget4 parent;

    public DashboardImageTarget(BackgroundImageTarget4 backgroundImageTarget4) {
        super();
        parent = backgroundImageTarget4;
    }

    @Override
    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        Drawable drawable = resource;
        // One drawable instance is shared by all four separators.
        parent.parent.owner.owner.owner.outer.dashboard.binding.ivSeparator1
                .setImageDrawable(drawable);
        parent.parent.owner.owner.owner.outer.dashboard.binding.ivSeparator2
                .setImageDrawable(drawable);
        parent.parent.owner.owner.owner.outer.dashboard.binding.ivSeparator3
                .setImageDrawable(drawable);
        parent.parent.owner.owner.owner.outer.dashboard.binding.ivSeparator4
                .setImageDrawable(drawable);
        ((ProgressDialogFragment) parent.parent.owner.owner.owner.outer.host)
                .setProgress(7);

        // needleSource equal to "yes", in any case, selects this layout; any other value hides
        // tubeSpeedometerForTemperature.
        if (parent.parent.owner.owner.owner.outer.dashboard.needleSource
                .equalsIgnoreCase("yes")) {
            parent.parent.owner.owner.owner.outer.dashboard.binding.tvClockDate.setVisibility(View.VISIBLE);
            parent.parent.owner.owner.owner.outer.dashboard.binding.tubeSpeedometer.setVisibility(View.VISIBLE);
            // textColor is a color string for Color.parseColor, e.g. "#FF0000". A value it
            // cannot parse throws IllegalArgumentException. When it is null, the colors and
            // tubeRpmMeter visibility are left unchanged.
            if (parent.parent.owner.owner.owner.outer.dashboard.textColor != null) {
                parent.parent.owner.owner.owner.outer.dashboard.binding.tubeRpmMeter
                        .setIndicatorColor(Color.parseColor(parent.parent.owner.owner.owner.outer.dashboard.textColor));
                parent.parent.owner.owner.owner.outer.dashboard.binding.tubeSpeedometerForTemperature
                        .setIndicatorLightColor(Color.parseColor(parent.parent.owner.owner.owner.outer.dashboard.textColor));
                parent.parent.owner.owner.owner.outer.dashboard.binding.tubeRpmMeter.setVisibility(View.VISIBLE);
                parent.parent.owner.owner.owner.outer.dashboard.binding.tubeRpmMeter
                        .setIndicatorColor(Color.parseColor(parent.parent.owner.owner.owner.outer.dashboard.textColor));
            }
        } else {
            parent.parent.owner.owner.owner.outer.dashboard.binding.tvClockDate.setVisibility(View.VISIBLE);
            parent.parent.owner.owner.owner.outer.dashboard.binding.tubeRpmMeter.setVisibility(View.VISIBLE);
            parent.parent.owner.owner.owner.outer.dashboard.binding.tubeSpeedometerForTemperature.setVisibility(View.GONE);
        }
        // Runs after either branch, so the frame is hidden whichever layout was chosen.
        parent.parent.owner.owner.owner.outer.dashboard.binding.blueFrame.setVisibility(View.GONE);

        // host is the same object cast to ProgressDialogFragment above; it is dismissed only while
        // visible, so a dialog that is already closed is left alone.
        if (parent.parent.owner.owner.owner.outer.host != null && parent.parent.owner.owner.owner.outer.host.isVisible()) {
            parent.parent.owner.owner.owner.outer.host.dismiss();
        }

        // The sweep is on unless DashboardSweep is stored as false.
        if (AppPreferences.getInstance().preferences.getBoolean("DashboardSweep", true)) {
            try {
                // requireActivity throws IllegalStateException when the fragment is no longer
                // attached; the catch below logs it and the sweep is skipped.
                parent.parent.owner.owner.owner.outer.dashboard.requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Posted to the UI thread because the timer's onFinish drives gauge views;
                        // 1000, 1000 means one one-second interval before the first stage.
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

/*
 * Fills the dashboard's meter images and styling as one link in a chain of Glide image targets,
 * where later image loads are started from earlier targets' callbacks. A target built with a
 * listener handles the first image: it sets two icons, reports progress 1 on the dialog and chains
 * a background load through BackgroundImageTarget3. A target built with an owner handles a later
 * image. It reaches the same fragment and progress dialog through
 * owner.parentTarget.parentTarget.host.owner.listener, then applies gauge and label styling,
 * closes the dialog and may start the sweep sound.
 */
package app.dashboard;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import prefs.AppPreferences;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;

public class MeterImageTarget extends CustomTarget<Drawable>
{
    /**
     * Set only by the owner constructor; its reference path back to the first listener supplies
     * this stage's fragment and dialog.
     */
    public final DashboardIconTarget owner;
    /**
     * Set only by the listener constructor; a non-null value selects the first-stage branch in
     * onResourceReady.
     */
    public final MeterConfigListener listener;
    public final com.bumptech.glide.request.RequestOptions requestOptions;

    /**
     * Does nothing, so when Glide clears the request the views keep the drawables already set into
     * them.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {}

    public MeterImageTarget(DashboardIconTarget owner)
    {
        this.owner = owner;
        listener = null;
        requestOptions = null;
    }

    public MeterImageTarget(MeterConfigListener meterConfigListener, com.bumptech.glide.request.RequestOptions requestOptions) {
        listener = meterConfigListener;
        this.requestOptions = requestOptions;
        owner = null;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // Built by MeterConfigListener: the first link of the chain.
        if (listener != null) {
        listener.fragment.binding.icon21.setImageDrawable(resource);
        listener.fragment.binding.icon1.setImageDrawable(resource);

        ((ProgressDialogFragment) listener.host).setProgress(1);

        // Background Image
        com.bumptech.glide.Glide.with(listener.fragment.requireActivity())
                .load(listener.fragment.maxSource)
                .into(new BackgroundImageTarget3(this));
            // Returning here keeps the first stage out of the owner branch below, where owner is
            // null for this constructor.
            return;
        }

        // Later stage: the dialog is moved to 6 here, against 1 in the first stage.
        owner.parentTarget.parentTarget.host.owner.listener.fragment.binding.icon4.setImageDrawable(resource);

        ((ProgressDialogFragment)owner.parentTarget.parentTarget.host.owner.listener.host).setProgress(6);

        // The divider image loads straight into icon22 rather than through another custom target,
        // so no further stage chains from it.
        com.bumptech.glide.Glide.with(owner.parentTarget.parentTarget.host.owner.listener.fragment.requireActivity()).load(owner.parentTarget.parentTarget.host.owner.listener.fragment.horizontalDividerSource).into(owner.parentTarget.parentTarget.host.owner.listener.fragment.binding.icon22);

        // Matched ignoring case, so "YES" also selects the pointer gauges; any other value shows
        // the tube gauge instead.
        if(owner.parentTarget.parentTarget.host.owner.listener.fragment.needleSource.equalsIgnoreCase("yes")) {
            owner.parentTarget.parentTarget.host.owner.listener.fragment.binding.tubeGauge.setVisibility(View.GONE);
            owner.parentTarget.parentTarget.host.owner.listener.fragment.binding.panel1.setVisibility(View.GONE);
            owner.parentTarget.parentTarget.host.owner.listener.fragment.binding.pointerGauge2.setVisibility(View.VISIBLE);
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on others; the same textColor string is parsed again at
            // each use.
            owner.parentTarget.parentTarget.host.owner.listener.fragment.binding.pointerGauge2.setIndicatorColor(Color.parseColor(owner.parentTarget.parentTarget.host.owner.listener.fragment.textColor));
            owner.parentTarget.parentTarget.host.owner.listener.fragment.binding.pointerGauge1.setVisibility(View.VISIBLE);
            owner.parentTarget.parentTarget.host.owner.listener.fragment.binding.pointerGauge1.setIndicatorColor(Color.parseColor(owner.parentTarget.parentTarget.host.owner.listener.fragment.textColor));
            // Only pointerGauge2 gets a transparent unit text, which hides its unit while
            // pointerGauge1 keeps its own.
            owner.parentTarget.parentTarget.host.owner.listener.fragment.binding.pointerGauge2.setUnitTextColor(Color.TRANSPARENT);
        }else {
            // In this branch panel1 and pointerGauge2 keep whatever visibility they already had.
            owner.parentTarget.parentTarget.host.owner.listener.fragment.binding.tubeGauge.setVisibility(View.VISIBLE);
            owner.parentTarget.parentTarget.host.owner.listener.fragment.binding.pointerGauge1.setVisibility(View.GONE);
        }

        owner.parentTarget.parentTarget.host.owner.listener.fragment.binding.label1.setTextColor(Color.parseColor(owner.parentTarget.parentTarget.host.owner.listener.fragment.textColor));
        owner.parentTarget.parentTarget.host.owner.listener.fragment.binding.label2.setTextColor(Color.parseColor(owner.parentTarget.parentTarget.host.owner.listener.fragment.textColor));
        owner.parentTarget.parentTarget.host.owner.listener.fragment.binding.label3.setTextColor(Color.parseColor(owner.parentTarget.parentTarget.host.owner.listener.fragment.textColor));

        owner.parentTarget.parentTarget.host.owner.listener.fragment.binding.titleText.setVisibility(View.GONE);

        // The dialog is dismissed only when it is non-null and isVisible() returns true.
        if(owner.parentTarget.parentTarget.host.owner.listener.host!=null && owner.parentTarget.parentTarget.host.owner.listener.host.isVisible())
            owner.parentTarget.parentTarget.host.owner.listener.host.dismiss();

        // The sweep preference defaults to true, so with no stored value the sound runnable is
        // posted.
        if(AppPreferences.getInstance().preferences.getBoolean("DashboardSweep",true))
        try {
            // runOnUiThread runs the runnable at once when already on the UI thread, else posts
            // it; the catch prints and drops failures such as requireActivity throwing
            // IllegalStateException when the fragment is detached.
            owner.parentTarget.parentTarget.host.owner.listener.fragment.requireActivity().runOnUiThread(new MeterSoundRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

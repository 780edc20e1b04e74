package app.dashboard;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import prefs.AppPreferences;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;

/**
 * Image target for the meter background. Once the drawable loads it is applied, and the
 * surrounding meter views, colours and progress dialog are updated.
 */
public class MeterImageTarget extends CustomTarget<Drawable>
{
    public final DashboardIconTarget owner;

    @Override
    public void onLoadCleared(Drawable placeholder) {}

    public MeterImageTarget(DashboardIconTarget owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // Assumes the request was made for a Drawable; any other resource type throws
        // ClassCastException.
        Drawable drawable = (Drawable)resource;

        owner.parentTarget.owner.owner.owner.outer.fragment.binding.Q.setImageDrawable(drawable);

        ((ProgressDialogFragment)owner.parentTarget.owner.owner.owner.outer.progressDialog).setProgress(6);

        com.bumptech.glide.Glide.with(owner.parentTarget.owner.owner.owner.outer.fragment.requireActivity()).load(owner.parentTarget.owner.owner.owner.outer.fragment.endTimeText).into(owner.parentTarget.owner.owner.owner.outer.fragment.binding.q0);

        // A case-insensitive "yes" hides l0 and r0 and shows p0 and o0 with the indicator colour.
        // Any other value shows l0 and hides o0.
        if(owner.parentTarget.owner.owner.owner.outer.fragment.startTimeText.equalsIgnoreCase("yes")) {
            owner.parentTarget.owner.owner.owner.outer.fragment.binding.l0.setVisibility(View.GONE);
            owner.parentTarget.owner.owner.owner.outer.fragment.binding.r0.setVisibility(View.GONE);
            owner.parentTarget.owner.owner.owner.outer.fragment.binding.p0.setVisibility(View.VISIBLE);
            // Color.parseColor throws IllegalArgumentException on an unparseable string. Nothing
            // here catches it, so the remaining view setup would be skipped.
            owner.parentTarget.owner.owner.owner.outer.fragment.binding.p0.setIndicatorColor(Color.parseColor(owner.parentTarget.owner.owner.owner.outer.fragment.yearText));
            owner.parentTarget.owner.owner.owner.outer.fragment.binding.o0.setVisibility(View.VISIBLE);
            owner.parentTarget.owner.owner.owner.outer.fragment.binding.o0.setIndicatorColor(Color.parseColor(owner.parentTarget.owner.owner.owner.outer.fragment.yearText));
            owner.parentTarget.owner.owner.owner.outer.fragment.binding.p0.setUnitTextColor(android.R.color.transparent);
        }else {
            owner.parentTarget.owner.owner.owner.outer.fragment.binding.l0.setVisibility(View.VISIBLE);
            owner.parentTarget.owner.owner.owner.outer.fragment.binding.o0.setVisibility(View.GONE);
        }

        owner.parentTarget.owner.owner.owner.outer.fragment.binding.i0.setTextColor(Color.parseColor(owner.parentTarget.owner.owner.owner.outer.fragment.yearText));
        owner.parentTarget.owner.owner.owner.outer.fragment.binding.j0.setTextColor(Color.parseColor(owner.parentTarget.owner.owner.owner.outer.fragment.yearText));
        owner.parentTarget.owner.owner.owner.outer.fragment.binding.k0.setTextColor(Color.parseColor(owner.parentTarget.owner.owner.owner.outer.fragment.yearText));

        owner.parentTarget.owner.owner.owner.outer.fragment.binding.M.setVisibility(View.GONE);

        // The dialog is dismissed only when it is non-null and M() returns true.
        if(owner.parentTarget.owner.owner.owner.outer.progressDialog!=null && owner.parentTarget.owner.owner.owner.outer.progressDialog.isVisible())
            owner.parentTarget.owner.owner.owner.outer.progressDialog.dismiss();

        // The sweep preference defaults to true. This if governs the whole try statement that
        // follows.
        if(AppPreferences.getInstance().preferences.getBoolean("DashboardSweep",true))
        try {
            owner.parentTarget.owner.owner.owner.outer.fragment.requireActivity().runOnUiThread(new androidx.appcompat.widget.c1(this, 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

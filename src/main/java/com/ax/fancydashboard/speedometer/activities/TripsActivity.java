package com.ax.fancydashboard.speedometer.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.i0_2;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.NativeAdManager;

import analytics.Analytics;

import app.databinding.AbstractTripListBinding;
import app.listeners.ActionClickListener;
import app.listeners.CallbackAdapter;
import app.listeners.TripActionClickListener;
import app.listeners.TripsBaseHolder;
import app.tracking.TrackViewModel;

import com.ax.fancydashboard.speedometer.R;

import dashboard.ui.TripsAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists saved trips and attaches swipe handling to the list.
 */
public class TripsActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public AlertDialog loadingDialog;

    public AbstractTripListBinding binding;
    public TrackViewModel viewModel;
    public TripsAdapter tripsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trips);
        Analytics.getInstance().logEvent("TripsActivity_Created", "TripsActivity");

        // Initialize the adapter
        tripsAdapter = new TripsAdapter(this);

        binding.list.setLayoutManager(new LinearLayoutManager(1, false));
        binding.list.setAdapter(tripsAdapter);

        TripsBaseHolder callback = new TripsBaseHolder(this, this);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);

        // Attach the touch helper to the trips list, detaching it from any previous list
        RecyclerView recyclerView = binding.list;
        // Attaching is skipped when the helper already targets this list, so listeners are never
        // registered twice.
        RecyclerView attachedView = touchHelper.r;
        if (attachedView != recyclerView) {
            // Detaching from the previous list first removes every listener and ends pending
            // animations, so no callbacks reach the old list.
            if (attachedView != null) {
                attachedView.f0(touchHelper);
                RecyclerView previousView = touchHelper.r;
                RecyclerView.q_2 touchListener = touchHelper.z;
                previousView.x.remove(touchListener);
                if (previousView.y_2 == touchListener) {
                    previousView.y_2 = null;
                }
                List<RecyclerView.o> attachListeners = touchHelper.r.J;
                if (attachListeners != null) {
                    attachListeners.remove(touchHelper);
                }
                int size = touchHelper.p.size();
                // Each pass reads index 0; clear() afterwards empties the list whatever the
                // cancels leave.
                while (--size >= 0) {
                    ItemTouchHelper.f_2 recoverAnimation = touchHelper.p.get(0);
                    recoverAnimation.m.cancel();
                    touchHelper.m.a(recoverAnimation.k);
                }
                touchHelper.p.clear();
                touchHelper.w = null;
                VelocityTracker velocityTracker = touchHelper.t;
                if (velocityTracker != null) {
                    // A recycled tracker must not be reused, so the reference is dropped right
                    // away.
                    velocityTracker.recycle();
                    touchHelper.t = null;
                }
                ItemTouchHelper.e gestureListener = touchHelper.y_2;
                if (gestureListener != null) {
                    gestureListener.a = false;
                    touchHelper.y_2 = null;
                }
                if (touchHelper.x != null) {
                    touchHelper.x = null;
                }
            }
            touchHelper.r = recyclerView;
            if (recyclerView != null) {
                Resources resources = recyclerView.getResources();
                // Swipe escape velocities come from dimension resources and the touch slop from
                // ViewConfiguration, so all three scale with screen density.
                touchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                touchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                touchHelper.q = ViewConfiguration.get(touchHelper.r.getContext()).getScaledTouchSlop();
                touchHelper.r.i(touchHelper);
                RecyclerView targetView = touchHelper.r;
                RecyclerView.q_2 touchListener = touchHelper.z;
                targetView.x.add(touchListener);
                RecyclerView listenerOwner = touchHelper.r;
                // The attach-listener list is created lazily; null just means no listener has been
                // added yet.
                if (listenerOwner.J == null) {
                    listenerOwner.J = new ArrayList<>();
                }
                listenerOwner.J.add(touchHelper);
                touchHelper.y_2 = touchHelper.new e();
                touchHelper.x = new n0.e(touchHelper.r.getContext(), touchHelper.y_2);
            }
        }

        // Unlike the trip summary, this screen loads an ad on every creation, with no AppCounter
        // check.
        NativeAdManager.getInstance().loadNativeAd(this);

        binding.icon.setOnClickListener(new ActionClickListener(this, 7));
        binding.subtitle.setOnClickListener(new TripActionClickListener(this, 5));
        // Initialize the ViewModel
        viewModel = i0_2.a(this).a(TrackViewModel.class);

        // Observe the trips
        viewModel.trips.d(this, new CallbackAdapter(this, 1));
    }

    @Override
    public void onBackPressed() {
        // Back always opens Home and finishes this screen, instead of returning to whatever screen
        // came before.
        final Intent intent = new Intent(TripsActivity.this, HomeActivity.class);
        startActivity(intent);
        this.finish();
    }
}

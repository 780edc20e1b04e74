/*
 * Trip list screen. Saved trips appear in a vertical RecyclerView backed by TripsAdapter, with an
 * ItemTouchHelper driven by a TripsBaseHolder callback attached for touch gestures on items. A
 * native ad is loaded on every creation, and click listeners are set on the icon and subtitle. The
 * view model's trips are observed last. Back always opens home and finishes this screen.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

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

        // Vertical and not reversed, so the first trip is at the top.
        binding.list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is attached before the trips are observed at the end of onCreate.
        binding.list.setAdapter(tripsAdapter);

        // The touch callback receives this activity in both of its arguments.
        TripsBaseHolder callback = new TripsBaseHolder(this, this);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);

        // Attach the touch helper to the trips list, detaching it from any previous list
        touchHelper.attachToRecyclerView(binding.list);

        // Unlike the trip summary, the ad load here does not depend on AppCounter.
        NativeAdManager.getInstance().loadNativeAd(this);

        binding.icon.setOnClickListener(new ActionClickListener(this, 7));
        binding.subtitle.setOnClickListener(new TripActionClickListener(this, 5));
        // Initialize the ViewModel
        viewModel = new ViewModelProvider(this).get(TrackViewModel.class);

        // Observe the trips
        viewModel.trips.observe(this, new CallbackAdapter(this, 1));
    }

    @Override
    public void onBackPressed() {
        // Back always opens home, with no counter check or popup, and finishing drops this screen
        // from the stack.
        final Intent intent = new Intent(TripsActivity.this, HomeActivity.class);
        startActivity(intent);
        this.finish();
    }
}

/*
 * Trip summary screen. On its first ever opening it shows a star-rating dialog and stores
 * GIVEN_RATING, so that dialog appears once. On later openings it shows a native ad in the content
 * frame and loads another ad when AppCounter is above 3. Trips from the view model are observed
 * for the life of the activity, and Back either shows a rate-us popup or returns home, depending
 * on AppCounter.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import ads.NativeAdManager;

import analytics.Analytics;

import app.databinding.DetailBindingBase;
import app.listeners.ButtonClickListener;
import app.listeners.MenuClickListener;
import app.listeners.PurchaseCallback;
import app.listeners.RatingChangeListener;
import app.listeners.ViewActionListener;
import app.tracking.TrackViewModel;

import com.ax.fancydashboard.speedometer.R;

import androidx.appcompat.app.AppCompatActivity;

import prefs.AppPreferences;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class TripSummaryActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public DetailBindingBase binding;
    public TrackViewModel viewModel;
    /**
     * Holds the popup from the latest showRateUsPopup call; each call builds a new dialog and
     * replaces this reference.
     */
    public AlertDialog ratingPopupDialog;

    @Override
    public void onBackPressed() {
        // Example: AppCounter 2, 6 or 10 leaves remainder 2, so the popup shows and the activity
        // stays open; 0, 1, 3 or 4 goes home. A missing counter reads as 0, which goes home.
        if (AppPreferences.getInstance().preferences.getInt("AppCounter", 0) % 4 == 2) {
            showRateUsPopup();
        } else {
            final Intent intent = new Intent(TripSummaryActivity.this, HomeActivity.class);
            startActivity(intent);
            // Finishing keeps the summary from staying under home in the back stack.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_summary);
        // The binding's views come from this second inflation, which replaces the content set on
        // the line above.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trip_summary);

        viewModel = new ViewModelProvider(this).get(TrackViewModel.class);

        if (!AppPreferences.getInstance().preferences.getBoolean("GIVEN_RATING", false)) {
            // The flag is stored before the dialog is shown, so the dialog never comes back even
            // if it is cancelled without a rating.
            AppPreferences.getInstance().preferences.edit().putBoolean("GIVEN_RATING", true).apply();

            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.rating_dialog);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);

            Window window = dialog.getWindow();
            // A transparent window background lets the rating layout's own shape show; the window
            // spans the full width and wraps its height.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            MaterialRatingBar imgRating = dialog.findViewById(R.id.imgRating);
            // The listener gets both the activity and the dialog it belongs to.
            imgRating.setOnRatingBarChangeListener(new RatingChangeListener(this, dialog));
            dialog.show();
        } else {
            // Example: AppCounter 4 shows an ad and loads another one, while 3 only shows.
            NativeAdManager.getInstance().showNativeAd(binding.contentFrame, getLayoutInflater(), R.layout.native_ad_without_media);
            if(AppPreferences.getInstance().preferences.getInt("AppCounter", 0) > 3) {
                NativeAdManager.getInstance().loadNativeAd(this);
            }
        }
        Analytics.getInstance().logEvent("TripsSummaryActivity_Created", "TripsSummaryActivity");


        // The trips data is observed with this activity as lifecycle owner, so updates stop when
        // it is destroyed.
        viewModel.trips.observe(this, new PurchaseCallback(this, 0));
        binding.ivIcon.setOnClickListener(new ViewActionListener(this, 5));
    }

    public final void showRateUsPopup() {

        // Inflate the layout
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent; the dialog takes the view as its content below.
        View view = inflater.inflate(R.layout.popup_rateus, null);

        // Create the AlertDialog instance and set the layout on it
        ratingPopupDialog = new AlertDialog.Builder(this).create();
        ratingPopupDialog.setView(view);
        // Tapping outside the popup does not dismiss it.
        ratingPopupDialog.setCanceledOnTouchOutside(false);

        // Show the AlertDialog
        ratingPopupDialog.show();

        // Find views inside the inflated layout
        TextView txtCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirmConnect = view.findViewById(R.id.tv_confirm_connect);
        TextView txtConnect = view.findViewById(R.id.tv_connect);

        // Both buttons get listeners built with this activity, which holds the popup in
        // ratingPopupDialog.
        txtCancel.setOnClickListener(new MenuClickListener(this, 5));
        tvConfirmConnect.setOnClickListener(new ButtonClickListener(this, 5));
    }
}

/*
 * Serves billing acknowledgement results and LiveData updates through one object built with a
 * target and a kind. The acknowledgement callback only logs the Purchase held as its target. For
 * LiveData, kind 0 shows the newest trip of a list on the summary screen, or closes that screen
 * when the list is empty. Every other kind plays the over-limit tone once per exceedance, using
 * the fragment's overLimitTonePlayed flag in the same way as the other listeners.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.TripSummaryActivity;

import app.dashboard.TripToggleClickListener2;
import trip.TripData;
import prefs.AppPreferences;

import java.util.List;

/**
 * One callback object for several interfaces. The kind matters only in onChanged. Every other method
 * assumes the target type it casts to.
 */
public final class PurchaseCallback implements androidx.lifecycle.Observer,
        AcknowledgePurchaseResponseListener {

    // Selects which of the callbacks below this instance serves
    public final int kind;
    /**
     * This is a Purchase for acknowledgement callbacks, a TripSummaryActivity for kind 0, and a
     * TripToggleClickListener2 otherwise.
     */
    public final Object target;

    public PurchaseCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAcknowledgePurchaseResponse(final BillingResult billingResult) {
        // The billing result is never read, so the same log line is written whatever response code
        // comes back.
        final Purchase purchase = (Purchase) target;
        Log.d("PurchaseItem Ack=>", "isAcknowledged" + purchase);
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                TripSummaryActivity tripSummaryActivity = (TripSummaryActivity) target;
                List list = (List) value;
                // With no trips there is nothing to summarise, so the activity closes itself.
                if (list.size() == 0) {
                    tripSummaryActivity.finish();
                } else {
                    // The last element is treated as the latest trip. For a three-item list, index
                    // 2 is shown.
                    TripData trip = (TripData) list.get(list.size() - 1);
                    tripSummaryActivity.binding.tvValue6.setText(String.valueOf(trip.getId()));
                    // The date and year are joined with a slash into a single field.
                    tripSummaryActivity.binding.tvValue4.setText(trip.getDate() + "/" + trip.getYear());
                    tripSummaryActivity.binding.tvValue7.setText(trip.getMonth());
                    tripSummaryActivity.binding.tvValue2.setText(trip.getEndTime());
                    tripSummaryActivity.binding.tvValue8.setText(trip.getStartTime());
                    tripSummaryActivity.binding.tvValue3.setText(trip.getSpeedLimit());
                    tripSummaryActivity.binding.tvValue5.setText(trip.getDuration());
                    tripSummaryActivity.binding.tvTitle.setText(trip.getAvgSpeed());
                    tripSummaryActivity.binding.tvMaxSpeed.setText(trip.getMaxSpeed());
                    tripSummaryActivity.binding.tvValue1.setText(trip.getDistance());
                }
                break;
            default:
                TripToggleClickListener2 tripToggleClickListener2 = (TripToggleClickListener2) target;
                String exceeded = (String) value;

                // The alarm preference defaults to true. The flag allows one tone per stretch of
                // "true" values and re-arms on any other value.
                if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm", true)) {
                    if (exceeded.equalsIgnoreCase("true")) {
                        if (!tripToggleClickListener2.fragment.overLimitTonePlayed) {
                            MediaPlayer tone = MediaPlayer.create(tripToggleClickListener2.fragment.requireActivity(), R.raw.limit_exceeded);
                            // The player is released once the sound has played
                            tone.setOnCompletionListener(MediaPlayer::release);
                            tone.start();
                            tripToggleClickListener2.fragment.overLimitTonePlayed = true;
                        }
                    } else {
                        tripToggleClickListener2.fragment.overLimitTonePlayed = false;
                    }
                }
                break;
        }
    }
}

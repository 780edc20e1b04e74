/*
 * Routes three kinds of callback to one target object fixed at construction: LiveData updates, a
 * consent-update failure, and a Task continuation. For LiveData, kind 1 fills the trips screen
 * from a list. Kind 2 and every other kind play an over-limit tone through a fragment reached via
 * the target's fragment field. That fragment's overLimitTonePlayed flag is state shared across
 * calls: it makes the tone sound once per run of "true" values and re-arms on any other value.
 * Consent failures reach StartActivity.onConsentGathered, and the continuation only releases a
 * latch that another thread may be waiting on.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.StartActivity;
import com.ax.fancydashboard.speedometer.activities.TripsActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import dashboard.ui.TripsAdapter;
import ads.NativeAdManager;
import app.dashboard.TripToggleClickListener;
import app.dashboard.TripToggleClickListenerLite;
import prefs.AppPreferences;
import app.utils.ConsentManager;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * One adapter for several callback types. The kind selects the branch only in onChanged and
 * onConsentInfoUpdateFailure. The other methods ignore it and assume the target type they cast to.
 */
public final class CallbackAdapter implements ConsentManager.OnConsentGatheringCompleteListener, androidx.lifecycle.Observer,
        com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener, Continuation {

    // Selects which of the callbacks below this instance serves
    public final int kind;
    /**
     * Its runtime type must match the cast in whichever branch runs. A mismatched kind/target pair
     * fails with ClassCastException when the callback fires.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        // Case 1 overwrites this value in both branches, and the other cases never use it.
        int visibility = View.VISIBLE;
        switch (kind) {
            case 1:
                TripsActivity tripsActivity = (TripsActivity) target;
                // A raw List is expected. A null value would fail at the size check below.
                List list = (List) value;
                TextView textView;
                // An empty list shows the empty view.
                // Otherwise an ad is loaded, the list is handed to the adapter, and the empty view
                // is hidden.
                if (list.size() == 0) {
                    textView = tripsActivity.binding.title;
                    visibility = View.VISIBLE;
                } else {
                    // A native ad is requested into the header frame on every non-empty update,
                    // not just the first one.
                    NativeAdManager.getInstance().loadNativeAd(tripsActivity, (FrameLayout) tripsActivity.binding.header);
                    TripsAdapter tripsAdapter = tripsActivity.tripsAdapter;
                    // The adapter's whole list is replaced, and notifyDataSetChanged makes it
                    // rebind every row.
                    tripsAdapter.trips = list;
                    tripsAdapter.notifyDataSetChanged();
                    textView = tripsActivity.binding.title;
                    visibility = View.GONE;
                }
                textView.setVisibility(visibility);
                break;

            case 2:
                TripToggleClickListenerLite tripToggleClickListenerLite = (TripToggleClickListenerLite) target;
                String exceeded = (String) value;
                // The alarm preference defaults to true when it was never saved, so the tone is on
                // unless the user turns it off. While it is off, the flag is left as it was.
                if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm", true)) {
                    if (exceeded.equalsIgnoreCase("true")) {
                        // The flag stops repeats while the limit stays exceeded. For the sequence
                        // "true", "true", "false", "true", the tone plays twice.
                        if (!tripToggleClickListenerLite.fragment.overLimitTonePlayed) {
                            MediaPlayer tone = MediaPlayer.create(tripToggleClickListenerLite.fragment.requireActivity(), R.raw.limit_exceeded);
                            // The player is released once the sound has played
                            tone.setOnCompletionListener(MediaPlayer::release);
                            tone.start();
                            tripToggleClickListenerLite.fragment.overLimitTonePlayed = true;
                        }
                    } else {
                        // Any value other than "true" (case-insensitive) re-arms the tone for the
                        // next exceedance.
                        tripToggleClickListenerLite.fragment.overLimitTonePlayed = false;
                    }
                }
                break;

            // Kind 0 and every kind except 1 and 2 land here, so the target must be a
            // TripToggleClickListener.
            default:
                TripToggleClickListener tripToggleClickListener = (TripToggleClickListener) target;
                String overLimit = (String) value;
                if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm", true)) {
                    if (overLimit.equalsIgnoreCase("true")) {
                        if (!tripToggleClickListener.fragment.overLimitTonePlayed) {
                            MediaPlayer tone = MediaPlayer.create(tripToggleClickListener.fragment.requireActivity(), R.raw.limit_exceeded);
                            tone.setOnCompletionListener(MediaPlayer::release);
                            tone.start();
                            tripToggleClickListener.fragment.overLimitTonePlayed = true;
                        }
                    } else {
                        tripToggleClickListener.fragment.overLimitTonePlayed = false;
                    }
                }
                break;
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(com.google.android.ump.FormError formError) {
        // With kind 0, the target is the StartActivity itself.
        if (kind == 0) {
            StartActivity.onConsentGathered((StartActivity) target, formError);
            return;
        }
        // For any other kind, the target must be another CallbackAdapter whose own target is the
        // StartActivity. Exactly one level of wrapping is unwrapped.
        ConsentManager.OnConsentGatheringCompleteListener listener = (ConsentManager.OnConsentGatheringCompleteListener) target;
        StartActivity.onConsentGathered((StartActivity) ((CallbackAdapter) listener).target, formError);
    }

    @Override
    public Object then(Task task) {
        // The task's result and success are never inspected. The latch counts down once per
        // completion, whether the task succeeded or failed, and the continuation's own result is
        // null.
        CountDownLatch countDownLatch = (CountDownLatch) target;
        countDownLatch.countDown();
        return null;
    }
}

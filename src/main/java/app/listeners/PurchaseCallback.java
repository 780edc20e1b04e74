package app.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.TripSummaryActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.dashboard.TripToggleClickListener2;
import models.Dashboard;
import trip.TripData;
import prefs.AppPreferences;
import ui.dashboard.DashboardsFragment;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One callback object for several interfaces. The kind matters only in f. Every other method
 * assumes the target type it casts to.
 */
public final class PurchaseCallback implements androidx.lifecycle.Observer, SkuDetailsResponseListener,
        AcknowledgePurchaseResponseListener, r5.s_2.b_2, tb.a_2.a_3, OnSuccessListener, SuccessContinuation {

    // Selects which of the callbacks below this instance serves
    public final int kind;
    public final Object target;

    public PurchaseCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object o) {
        r5.s_2 eventStore = (r5.s_2) target;
        SQLiteDatabase database = (SQLiteDatabase) o;

        // Clears the dropped-event table first, then records the value from eventStore.b.a() as
        // the last metrics upload. The number is concatenated straight into the SQL. Returns null.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET " + "last_metrics_upload_ms="
                + eventStore.b.a()).execute();

        return null;
    }

    @Override
    public void onAcknowledgePurchaseResponse(final BillingResult billingResult) {
        final Purchase purchase = (Purchase) target;
        // Only logs. The billing result is not inspected.
        Log.d("PurchaseItem Ack=>", "isAcknowledged" + purchase);
    }

    @Override
    public void d(tb.b_2 provider) {
        ia.a_2 proxy = (ia.a_2) target;
        a8.x_2 logger = a8.x_2.m;
        logger.i("AnalyticsConnector now available.");
        z9.a_2 connector = (z9.a_2) provider.get();
        w3.s_2 eventLogger = new w3.s_2(connector);
        ia.b_2 listener = new ia.b_2();
        // Registers under the "clx" origin first and falls back to "crash". A null handle from
        // both means a listener is already registered, and nothing is wired up.
        z9.a_2.a_3 handle = connector.c("clx", listener);

        if (handle == null) {
            // Level 3 is Log.DEBUG.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        (Throwable) null);
            }
            handle = connector.c("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved "
                                + "performance and compatibility with Crashlytics, please update to the latest version.",
                        (Throwable) null);
            }
        }
        if (handle != null) {
            logger.i("Registered Firebase Analytics listener.");
            cc.d_2 breadcrumbs = new cc.d_2(8);
            // Events are passed through a wrapper built with a 500 ms window.
            ka.c_2 analyticsLogger = new ka.c_2(eventLogger, 500, TimeUnit.MILLISECONDS);
            // Holds the proxy's lock while replaying items already queued in proxy.d into the new
            // breadcrumb handler, then swaps the handlers in. Items added meanwhile cannot slip
            // between the replay and the swap.
            synchronized (proxy) {
                Iterator it = proxy.d.iterator();
                while (it.hasNext()) {
                    breadcrumbs.a((la.a_2) it.next());
                }
                listener.b = breadcrumbs;
                listener.a = analyticsLogger;
                proxy.c = breadcrumbs;
                proxy.b = analyticsLogger;
            }
        } else {
            logger.u("Could not register Firebase Analytics listener; a listener is already registered.");
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List list) {

        DashboardsFragment.DashboardsDataListener listener = (DashboardsFragment.DashboardsDataListener) target;
        // A non-zero response code or a null list still shows the dashboards, without prices, and
        // closes the loading dialog. If dismissal throws IllegalStateException, loadingDialog.J is
        // set instead.
        if (billingResult.a != 0 || list == null) {
            listener.fragment.showDashboards();
            try {
                if (listener.fragment.loadingDialog != null && listener.fragment.loadingDialog.isVisible()) {
                    try {
                        listener.fragment.loadingDialog.dismiss();
                        return;
                    } catch (IllegalStateException e) {
                        listener.fragment.loadingDialog.onDestroy();
                        return;
                    }
                }
                return;
            } catch (IllegalStateException e2) {
                listener.fragment.loadingDialog.onDestroy();
                return;
            }
        }

        // Each SKU price is copied onto every featured and premium dashboard whose purchase id
        // matches, ignoring case. One SKU may price several dashboards.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            SkuDetails skuDetails = (SkuDetails) it.next();
            String sku = skuDetails.a();
            String price = skuDetails.b.optString("price");

            Iterator it2 = listener.fragment.featuredItems.iterator();
            while (it2.hasNext()) {
                Dashboard dashboard = (Dashboard) it2.next();
                if (dashboard.getPurchase_id().equalsIgnoreCase(sku)) {
                    dashboard.setDashboard_price(price);
                }
            }

            Iterator it3 = listener.fragment.premiumItems.iterator();
            while (it3.hasNext()) {
                Dashboard premiumDashboard = (Dashboard) it3.next();
                if (premiumDashboard.getPurchase_id().equalsIgnoreCase(sku)) {
                    premiumDashboard.setDashboard_price(price);
                }
            }
        }

        // The list is redrawn only after all prices are applied, then the loading dialog is
        // closed.
        listener.fragment.showDashboards();
        try {
            if (listener.fragment.loadingDialog != null && listener.fragment.loadingDialog.isVisible()) {
                listener.fragment.loadingDialog.dismiss();
            }
        } catch (IllegalStateException e3) {
            listener.fragment.loadingDialog.onDestroy();
        }

    }

    @Override
    public void onChanged(Object o) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                TripSummaryActivity tripSummaryActivity = (TripSummaryActivity) target;
                List list = (List) o;
                // An empty trip list closes the summary. Otherwise the last trip in the list is
                // shown.
                if (list.size() == 0) {
                    tripSummaryActivity.finish();
                } else {
                    TripData trip = (TripData) list.get(list.size() - 1);
                    tripSummaryActivity.binding.tvValue6.setText(String.valueOf(trip.getId()));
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
                String str = (String) o;

                // Same play-once latch as the trip listeners elsewhere. The alarm is on by
                // default, and the flag is cleared when the value is not "true".
                if (AppPreferences.getInstance().preferences.getBoolean("SpeedLimitAlarm", true)) {
                    if (str.equalsIgnoreCase("true")) {
                        if (!tripToggleClickListener2.fragment.hasSpeedLimit) {
                            MediaPlayer.create(tripToggleClickListener2.fragment.requireActivity(), R.raw.limit_exceeded)
                                    .start();
                            tripToggleClickListener2.fragment.hasSpeedLimit = true;
                        }
                    } else {
                        tripToggleClickListener2.fragment.hasSpeedLimit = false;
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        ab.g0_2.a_2 callback = (ab.g0_2.a_2) target;
        // Passes the token read from the result object on to the callback.
        String token = ((ca.a_2) o).b();
        ((ab.c_2) callback).a(token);
    }

    @Override
    public Task then(Object o) {
        // Ignores the input and returns an already completed task holding the stored response.
        com.google.firebase.remoteconfig.internal.b_2.a_2 response =
                (com.google.firebase.remoteconfig.internal.b_2.a_2) target;
        return Tasks.forResult(response);
    }
}

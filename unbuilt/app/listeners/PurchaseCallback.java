// Out of the build: first-commit lines of app/listeners/PurchaseCallback.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

    public Object apply(Object o) {
        r5.s_2 eventStore = (r5.s_2) target;
        SQLiteDatabase database = (SQLiteDatabase) o;

        // Clears the dropped-event table first, then records the value from eventStore.b.a() as
        // the last metrics upload. The number is concatenated straight into the SQL. Returns null.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET " + "last_metrics_upload_ms="
                + eventStore.b.a()).execute();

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

            handle = connector.c("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved "
                                + "performance and compatibility with Crashlytics, please update to the latest version.",
                        (Throwable) null);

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

                listener.b = breadcrumbs;
                listener.a = analyticsLogger;
                proxy.c = breadcrumbs;
                proxy.b = analyticsLogger;

    public void e(BillingResult billingResult, List list) {

        DashboardsFragment.DashboardsDataListener listener = (DashboardsFragment.DashboardsDataListener) target;
        // A non-zero response code or a null list still shows the dashboards, without prices, and
        // closes the loading dialog. If dismissal throws IllegalStateException, loadingDialog.J is
        // set instead.
        if (billingResult.a != 0 || list == null) {
            listener.fragment.showDashboards();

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

            Iterator it3 = listener.fragment.premiumItems.iterator();
            while (it3.hasNext()) {
                Dashboard premiumDashboard = (Dashboard) it3.next();
                if (premiumDashboard.getPurchase_id().equalsIgnoreCase(sku)) {
                    premiumDashboard.setDashboard_price(price);

        // The list is redrawn only after all prices are applied, then the loading dialog is
        // closed.
        listener.fragment.showDashboards();

                    tripSummaryActivity.binding.tripIdText.setText(String.valueOf(trip.getId()));
                    tripSummaryActivity.binding.dateText.setText(trip.getDate() + "/" + trip.getYear());
                    tripSummaryActivity.binding.monthText.setText(trip.getMonth());
                    tripSummaryActivity.binding.endTimeText.setText(trip.getEndTime());
                    tripSummaryActivity.binding.startTimeText.setText(trip.getStartTime());
                    tripSummaryActivity.binding.speedLimitText.setText(trip.getSpeedLimit());
                    tripSummaryActivity.binding.durationText.setText(trip.getDuration());
                    tripSummaryActivity.binding.avgSpeedText.setText(trip.getAvgSpeed());
                    tripSummaryActivity.binding.speedLimitText.setText(trip.getMaxSpeed());
                    tripSummaryActivity.binding.distanceText.setText(trip.getDistance());

    public void onSuccess(Object o) {
        ab.g0_2.a_2 callback = (ab.g0_2.a_2) target;
        // Passes the token read from the result object on to the callback.
        String token = ((ca.a_2) o).b();
        ((ab.c_2) callback).a(token);

    public Task then(Object o) {
        // Ignores the input and returns an already completed task holding the stored response.
        com.google.firebase.remoteconfig.internal.b_2.a_2 response =
                (com.google.firebase.remoteconfig.internal.b_2.a_2) target;
        return Tasks.forResult(response);

package app.billing;

import android.database.Cursor;
import android.util.Log;

import callbacks.PurchasesResponseCallback;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import model.AppSettings;
import model.PurchaseExtras;

import r5.s_2;

/**
 * Two unrelated roles share the three fields: a billing purchase-query listener, and a cursor
 * mapper that builds client metrics.
 */
public final class PurchaseQueryMapper implements PurchasesResponseListener,
        s_2.b_2 {
    
    public final Object store, grouped, result;
    public PurchaseQueryMapper(Object response, Object productDetailsList, Object skuSubsItems) {
        this.store = response;
        this.grouped = productDetailsList;
        this.result = skuSubsItems;
    }
    
    @Override
    public void onQueryPurchasesResponse(BillingResult result, List purchaseList) {
        PurchasesResponseCallback _response = (PurchasesResponseCallback) store;
        List productDetailsList = (List) grouped;
        List skuSubscriptionItems = (List) this.result;
        
        a8.c_2.f(_response, "$response");
        a8.c_2.f(productDetailsList, "$productDetailsList");
        a8.c_2.f(skuSubscriptionItems, "$skuSubscriptionItems");
        a8.c_2.f(result, "result");
        a8.c_2.f(purchaseList, "purchaseList");
        int responseCode = result.a;
        if (responseCode != BillingResponseCode.OK) {
            _response.onFailure(responseCode);
        } else {
            // Every product detail is checked against every product id of every purchase. A match
            // records that purchase's id, time and token.
            for (ProductDetails pdl : (Iterable<ProductDetails>) productDetailsList) {
                for (Purchase purchase : (Iterable<Purchase>) purchaseList) {
                    for (String s : (List<String>) purchase.a()) {
                        if (a8.c_2.a(pdl.c, s)) {
                            Log.d("PurchaseItem ->", "query message" + purchase);
                            AppSettings item = new AppSettings(pdl);
                            a8.c_2.e(s, "product");
                            long purchaseTime = purchase.c.optLong("purchaseTime");
                            String purchaseToken = purchase.b();
                            a8.c_2.e(purchaseToken, "purchase.purchaseToken");
                            item.purchase = new PurchaseExtras(
                                    s,
                                    purchaseTime,
                                    purchaseToken
                            );
                            skuSubscriptionItems.add(item);
                            // Only the first matching id of a purchase is used.
                            break;
                        }
                    }
                }
                a8.c_2.e(pdl, "productDetails");
                skuSubscriptionItems.add(new AppSettings(pdl));
            }
            // This is reached only on OK; any other code goes to onFailure instead.
            _response.onSuccess(skuSubscriptionItems);
        }
    }

    @Override
    public Object apply(Object p0) {
        s_2 store = (s_2) this.store;
        Map grouped = (Map) this.grouped;
        n5.a_2.a_3 metrics = (n5.a_2.a_3) this.result;
        
        // Cursor columns are read by position: 0 is the transport name, 1 the reason number, 2 a
        // long stored with that reason.
        Cursor cursor = (Cursor) p0;
        final h5.b_2 encoder = s_2.l;
        Objects.requireNonNull(store);
        n5.c_2.a_2 reason = n5.c_2.a_2.REASON_UNKNOWN;
        while (cursor.moveToNext()) {
            final String transportName = cursor.getString(0);
            final int reasonNumber = cursor.getInt(1);
            switch (reasonNumber) {
                case 0:
                    reason = n5.c_2.a_2.REASON_UNKNOWN;
                    break;
                case 1:
                    reason = n5.c_2.a_2.MESSAGE_TOO_OLD;
                    break;
                case 2:
                    reason = n5.c_2.a_2.CACHE_FULL;
                    break;
                case 3:
                    reason = n5.c_2.a_2.PAYLOAD_TOO_BIG;
                    break;
                case 4:
                    reason = n5.c_2.a_2.MAX_RETRIES_REACHED;
                    break;
                case 5:
                    reason = n5.c_2.a_2.INVALID_PAYLOD;
                    break;
                case 6:
                    reason = n5.c_2.a_2.SERVER_ERROR;
                    break;
                // Unknown reason numbers are logged and treated as REASON_UNKNOWN rather than
                // failing the read.
                default:
                    reason = n5.c_2.a_2.REASON_UNKNOWN;
                    o5.a_2.a("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonNumber);
                    break;
            }
            final long logEventDropped = cursor.getLong(2);
            // Rows are grouped per transport name, and each list keeps cursor order.
            if (!grouped.containsKey(transportName))
                grouped.put(transportName, new ArrayList());
            
            ((List)grouped.get(transportName)).add(new n5.c_2(logEventDropped, reason));
        }
        
        for (Map.Entry<String, List> entry : ((Set<Map.Entry<String, List>>) grouped.entrySet())) {
            int ignored = n5.d_2.c;
            new ArrayList<>();
            // Each list is wrapped read-only before it goes into the metric.
            n5.d_2 perBackendClientMetric = new n5.d_2(entry.getKey(),
                    Collections.unmodifiableList(entry.getValue()));
            metrics.b.add(perBackendClientMetric);
        }
        
        long nextRollOverTimestamp = store.b.a();
        n5.f_2 timeWindow = (n5.f_2) store.l(new r5.j_2(nextRollOverTimestamp));
        metrics.a = timeWindow;
        
        long totalPages = store.j().compileStatement("PRAGMA page_count").simpleQueryForLong();
        // Storage in bytes is page size times page count, for example 4096 × 250 pages =
        // 1,024,000.
        long totalStorage = store.j().compileStatement("PRAGMA page_size").simpleQueryForLong() * totalPages;
        long maxStorageAvailable = ((r5.a_2) r5.e.a).b;
        n5.e storageSize = new n5.e(totalStorage, maxStorageAvailable);
        n5.b_2 storageMetrics = new n5.b_2(storageSize);
        metrics.c = storageMetrics;

        metrics.d = store.k.get();
        
        // The list of per-transport metrics is also exposed read-only.
        return new n5.a_2(metrics.a, Collections.unmodifiableList(metrics.b), metrics.c, metrics.d);
    }
    
}

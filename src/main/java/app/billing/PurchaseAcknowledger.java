package app.billing;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import callbacks.PurchaseCallback;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

import app.listeners.CallbackAdapter;

import model.AppSettings;
import model.PurchaseExtras;

import r5.s_2;

/**
 * One class serves four callback roles, and each method casts the two fields to its own types.
 */
public final class PurchaseAcknowledger implements PurchasesUpdatedListener, s5.b_2.a_2,
        s_2.b_2, Continuation {
    
    public final Object purchaseResponse;
    public final Object owner;
    public PurchaseAcknowledger(Object purchaseResponse, Object owner) {
        this.purchaseResponse = purchaseResponse;
        this.owner = owner;
    }
    
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        PurchaseCallback _purchaseResponse = (PurchaseCallback) purchaseResponse;
        BillingManager manager = (BillingManager) owner;
        a8.c_2.f(_purchaseResponse, "$purchaseResponse");
        a8.c_2.f(manager, "this$0");
        a8.c_2.f(billingResult, "billingResult");
        int responseCode = billingResult.a;
        switch (responseCode) {
            case BillingResponseCode.OK:
                if (purchases != null) {
                    for (Purchase p : (Iterable<Purchase>) purchases) {
                        // A purchase without the acknowledged flag counts as acknowledged, so only
                        // an explicit false is acknowledged here.
                        if (!p.c.optBoolean("acknowledged", true)) {
                            BillingClient client = manager.billingClient;
                            if (client == null) { a8.c_2.q("billingClient"); throw null; }

                            AcknowledgePurchaseParams.Builder builder = new AcknowledgePurchaseParams.Builder(null);
                            builder.a = p.b();
                            AcknowledgePurchaseParams ackPurchaseParams = builder.a();

                            AcknowledgePurchaseResponseListener listener =
                                    new app.listeners.PurchaseCallback(p, 3);

                            // Acknowledgement is asynchronous. Its result goes to
                            // AcknowledgeCallback and does not hold up the rest of the loop.
                            client
                            .a(ackPurchaseParams, listener);
                        }
                        
                        ProductInfo _purchaseItem = manager.productInfo;
                        if (_purchaseItem != null) {
                            // Only the first product of the purchase is matched.
                            Iterator iterator = ((ArrayList) p.a()).iterator();
                            // A purchase with no product ids is skipped and leaves the pending
                            // product in place.
                            if (iterator.hasNext()) {
                                String purchaseSku = (String) iterator.next();
                                if (a8.c_2.a(purchaseSku, _purchaseItem.productId)) {
                                    AppSettings purchaseItem = (AppSettings) _purchaseItem;
                                    a8.c_2.e(purchaseSku, "purchaseSku");
                                    long purchaseTime = p.c.optLong("purchaseTime");
                                    String purchaseToken = p.b();
                                    a8.c_2.e(purchaseToken, "purchase.purchaseToken");
                                    purchaseItem.purchase = new PurchaseExtras(
                                            purchaseSku,
                                            purchaseTime,
                                            purchaseToken
                                    );
                                }
                                // The callback fires whether or not the id matched, but purchase
                                // details are attached only on a match. Clearing productInfo stops
                                // later purchases in the list from reporting it again.
                                Log.d("PurchaseItem", "lastItemRequestedForPurchase" + p);
                                _purchaseResponse.onPurchased(_purchaseItem);
                                manager.productInfo = null;
                            }
                        }
                    }
                }
                
            break;
            case BillingResponseCode.USER_CANCELED:
                _purchaseResponse.onCancelled();
            break;
            case BillingResponseCode.ITEM_ALREADY_OWNED:
                // Any other response code gets no callback.
                _purchaseResponse.onAlreadyOwned();
        }
    }

    @Override
    public Object c() {
        q5.l_2 st = (q5.l_2) this.purchaseResponse;
        k5.q_2 transportContext = (k5.q_2) owner;
        return st.c.Q(transportContext);
    }

    @Override
    public Object apply(Object p0) {
        s_2 store = (s_2) purchaseResponse;
        k5.q_2 transportContext = (k5.q_2) owner;
        
        SQLiteDatabase db = (SQLiteDatabase) p0;
        int maxIndex = store.j.c();
        
        // The context's own priority is read first; the loop below stops once the record count
        // reaches store.j.c().
        List<r5.i_2> records = store.n(db, transportContext, maxIndex);
        
        // Fill the remaining room with events of the other priorities.
        for (h5.d_2 priority : h5.d_2.values()) {
            if (priority != transportContext.d()) {
                maxIndex = store.j.c() - records.size();
                // For example, a limit of 200 with 150 records already read leaves room for 50;
                // zero or less ends the loop.
                if (maxIndex > 0) {
                    records.addAll(store.n(db, transportContext.e(priority), maxIndex));
                } else {
                    break;
                }
            }
        }
        
        HashMap hashMap = new HashMap<>();
        // Builds an id list such as "event_id IN (3,7,9)", with commas only between entries.
        StringBuilder stringBuilder = new StringBuilder("event_id IN (");
        for (int i = 0; i < records.size(); i++) {
            stringBuilder.append(records.get(i).b());
            if (i < records.size() - 1) {
                stringBuilder.append(',');
            }
        }
        stringBuilder.append(')');
        
        String query = stringBuilder.toString();
        Cursor cursor = db.query("event_metadata", 
                new String[]{"event_id", "name", "value"}, 
                query, null, null, null, null);
        
        s_2.s(cursor, new CallbackAdapter(hashMap, 6));
        
        ListIterator<r5.i_2> it = records.listIterator();
        while (it.hasNext()) {
            r5.i_2 record = it.next();
            // Records with no metadata rows stay as they are.
            if (!hashMap.containsKey(record.b())) {
                continue;
            }
            k5.m_2.a_2 builder = record.a().j();
            for (s_2.c_2 entry : (Set<s_2.c_2>) hashMap.get(record.b())) {
                builder.a(entry.a, entry.b);
            }
            // Replacing through the iterator keeps list order and avoids a concurrent modification
            // error.
            it.set(new r5.b_2(record.b(), record.c(), builder.b()));
        }
        return records;
    }

    @Override
    public Object then(Task p0) {
        com.google.firebase.remoteconfig.internal.b_2 st = (com.google.firebase.remoteconfig.internal.b_2) this.purchaseResponse;
        Date fetchTimeLocal = (Date) this.owner;
        
        int[] statusCode = com.google.firebase.remoteconfig.internal.b_2.i;
        Objects.requireNonNull(st);
        // Success stores status -1 and the fetch time. A dc.g_2 failure stores 2, any other
        // failure 1, and a null exception writes nothing. Each write holds the lock of metadata.b.
        if (p0.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.c_2 metadata = st.g;
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1)
                        .putLong("last_fetch_time_in_millis", fetchTimeLocal.getTime())
                        .apply();
            }
        } else {
            Exception exception = p0.getException();
            if (exception != null) {
                if (exception instanceof dc.g_2) {
                    com.google.firebase.remoteconfig.internal.c_2 metadata = st.g;
                    synchronized (metadata.b) {
                        metadata.a.edit()
                                .putInt("last_fetch_status", 2)
                                .apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.c_2 metadata = st.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // The task is passed on unchanged.
        return p0;
    }
}

/*
 * Responds to the billing connection: once setup finishes, it queries details for three
 * subscription products, and on disconnect it tells the price listener. The nested acknowledger
 * handles purchase results. On success it acknowledges each purchase that carries a token and
 * passes the whole list on as loaded prices. On failure it maps a response code to one listener
 * method. It depends on BillingManager.connect having set billingClient first.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.internal.play_billing.zzu;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import callbacks.PriceListener;
import callbacks.PurchasesResponseCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import model.AppSettings;
import model.PurchaseExtras;

public final class BillingSetupListener implements BillingClientStateListener {
    public final PriceListener priceListener;
    public final BillingManager manager;
    public final Context context;

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        BillingManager manager = this.manager;
        PurchaseAcknowledger purchaseAcknowledger = new PurchaseAcknowledger(manager, priceListener);
        Context context = this.context;

        Objects.requireNonNull(manager);

        new ManageSubscriptionsAction(context);

        // Each of the three entries holds a product id in field a and the type "subs" in field b.
        QueryProductDetailsParams.Product[] products = new QueryProductDetailsParams.Product[3];
        QueryProductDetailsParams.Product.Builder builder = QueryProductDetailsParams.Product.newBuilder();
        builder.a = "android.ax.fancydashboard.subscribe.week";
        builder.b = "subs";
        products[0] = builder.build();
        QueryProductDetailsParams.Product.Builder builder1 = QueryProductDetailsParams.Product.newBuilder();
        builder1.a = "android.ax.fancydashboard.subscribe.month";
        builder1.b = "subs";
        products[1] = builder1.build();
        QueryProductDetailsParams.Product.Builder builder2 = QueryProductDetailsParams.Product.newBuilder();
        builder2.a = "android.ax.fancydashboard.subscribe.three.month";
        builder2.b = "subs";
        products[2] = builder2.build();

        List list = CollectionsKt.listOf(products);

        QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder(null);
        // With the three entries built above this never triggers; it only stops an empty list from
        // reaching the query.
        if (list.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }

        // Collects the distinct product types, ignoring "play_pass_subs". Here all three are
        // "subs", so the set has size 1 and the check passes; mixing "subs" with any other type
        // would throw.
        HashSet hashSet = new HashSet<>();
        for (QueryProductDetailsParams.Product product : (List<QueryProductDetailsParams.Product>) list) {
            if (!"play_pass_subs".equals(product.b)) {
                hashSet.add(product.b);
            }
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        paramsBuilder.a = zzu.zzj(list);
        BillingClient billingClient = manager.billingClient;
        // A null client means connect never assigned it; throwUninitializedPropertyAccessException
        // throws, and the throw null only satisfies the compiler.
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }

        QueryProductDetailsParams params = new QueryProductDetailsParams(paramsBuilder);

        billingClient.queryProductDetailsAsync(params, new ProductDetailsCallback(purchaseAcknowledger, manager));
    }

    @Override
    public void onBillingServiceDisconnected() {
        priceListener.onBillingDisconnected();
    }

    public BillingSetupListener(final PriceListener priceListener, final BillingManager manager, final Context context) {
        this.priceListener = priceListener;
        this.manager = manager;
        this.context = context;
    }

    /**
     * Receives the outcome of a purchases query, acknowledging purchases on success and
     * translating the response code on failure.
     */
    public static final class PurchaseAcknowledger implements PurchasesResponseCallback {
        public final BillingManager manager;
        public final PriceListener priceListener;

        @Override
        public void onSuccess(List list) {
            for (AppSettings appSettings : (List<AppSettings>) list) {
                BillingClient billingClient = manager.billingClient;
                if (billingClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                AcknowledgePurchaseParams.Builder builder = new AcknowledgePurchaseParams.Builder(null);
                PurchaseExtras purchaseExtras = appSettings.purchase;
                if (purchaseExtras != null) {
                    String token = purchaseExtras.purchaseToken;
                    if (token == null) {
                        continue;
                    }
                    builder.a = token;
                    billingClient.acknowledgePurchase(builder.build(), BillingCallbacks.INSTALLER_SOURCE);
                }
            }
            priceListener.onPricesLoaded(list);
        }

        @Override
        public void onFailure(int value) {
            Objects.requireNonNull(manager);
            switch (value) {
                case -2:
                case -1:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    break;
                default:
                    String.valueOf(value);
                    break;
            }

            // Only seven codes reach a listener: -2 feature not supported, -1 service
            // disconnected, 2 service unavailable, 3 billing unavailable, 4 item unavailable, 5
            // developer error and 6 generic error. For example, 0, 1 or 7 fail every comparison,
            // so nothing is called.
            if (value != -2) {
                if (value != -1) {
                    if (value != 2) {
                        if (value != 3) {
                            if (value != 4) {
                                if (value != 5) {
                                    if (value == 6) {
                                        priceListener.onError();
                                    }
                                } else {
                                    priceListener.onDeveloperError();
                                }
                            } else {
                                priceListener.onItemUnavailable();
                            }
                        } else {
                            priceListener.onBillingUnavailable();
                        }
                    } else {
                        priceListener.onServiceUnavailable();
                    }
                } else {
                    priceListener.onServiceDisconnected();
                }
            } else {
                priceListener.onFeatureNotSupported();
            }
        }

        public PurchaseAcknowledger(final BillingManager manager, final PriceListener priceListener) {
            this.manager = manager;
            this.priceListener = priceListener;
        }
    }
}

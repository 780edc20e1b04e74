/*
 * Callback of the billing connection and product query. onPricesLoaded delivers the subscription
 * products, and each remaining method reports one distinct failure or disconnection with no
 * details.
 */
package callbacks;

import java.util.List;

import model.AppSettings;

/**
 * Results of the billing connection and product query. Each error method stands for one billing
 * response code.
 */
public interface PriceListener {
    void onPricesLoaded(List<AppSettings> prices);

    void onBillingDisconnected();

    void onError();

    void onDeveloperError();

    void onItemUnavailable();

    void onBillingUnavailable();

    void onServiceUnavailable();

    void onServiceDisconnected();

    void onFeatureNotSupported();
}

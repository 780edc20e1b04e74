/*
 * Callback of the owned-purchases query, delivering either the untyped product list or the failing
 * response code.
 */
package callbacks;

import java.util.List;

/**
 * Result of the owned-purchases query: the products, or the billing response code on failure.
 */
public interface PurchasesResponseCallback {
    void onSuccess(List list);

    void onFailure(int responseCode);
}

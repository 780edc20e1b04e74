/*
 * Callback for a tap on a paid gallery dashboard, passing its numeric id and its purchase id.
 */
package callbacks;

/**
 * Receives a tap on a paid dashboard of the gallery.
 */
public interface DashboardAdapterListener {
    void onPurchaseSelected(int dashboardId, String purchaseId);
}

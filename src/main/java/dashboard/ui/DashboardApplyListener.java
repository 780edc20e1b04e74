/*
 * Handles the apply-or-buy button in a dashboard popup, choosing the action from the dashboard's
 * price text. A price of "apply" or "free", in any letter case, saves the dashboard's category and
 * id to preferences, logs an analytics event and opens the next screen. Any other price starts
 * Google sign-in and reports the purchase to the adapter's listener. Every path then dismisses the
 * popup stored in the adapter.
 */
package dashboard.ui;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ax.fancydashboard.speedometer.activities.DashboardsActivity;
import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;
import com.ax.fancydashboard.speedometer.activities.SourceSelectionActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import models.Dashboard;

import prefs.AppPreferences;

import prefs.PrefKeys;

import analytics.Analytics;

public final class DashboardApplyListener implements View.OnClickListener {
    public final Dashboard dashboard;
    public final DashboardAdapter owner;

    public DashboardApplyListener(DashboardAdapter dashboardAdapter, Dashboard dashboard) {
        this.owner = dashboardAdapter;
        this.dashboard = dashboard;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        if (dashboard.getDashboard_price().equalsIgnoreCase("apply")) {
            // The two values are written as strings in separate edits, each applied
            // asynchronously.
            AppPreferences.getInstance().preferences.edit().putString("DashboardCategory", String.valueOf(dashboard.getDashboard_category())).apply();
            AppPreferences.getInstance().preferences.edit().putString("DashboardID", String.valueOf(dashboard.getDashboard_id())).apply();
            // The adapter's context must be an Activity, or this cast throws ClassCastException.
            Activity activity = (Activity) owner.context;
            Toast.makeText(owner.context, "Dashboard Applied Successfully", Toast.LENGTH_SHORT).show();
            Analytics.getInstance().logEvent("DASHBOARDAPPLIED", String.valueOf(dashboard.getDashboard_id()));
            if (activity != null) {
                // Source selection is shown while SHOW_SOURCE_SELECTION is true, which it is when
                // unset. With it false, a DashboardsActivity flagged openedFromDashboard goes to
                // MainDashboardActivity, and every other activity still goes to source selection.
                if (AppPreferences.getInstance().getBoolean(PrefKeys.SHOW_SOURCE_SELECTION, true)) {
                    intent = new Intent(activity, SourceSelectionActivity.class);
                } else if (activity instanceof DashboardsActivity && ((DashboardsActivity) activity).openedFromDashboard) {
                    intent = new Intent(activity, MainDashboardActivity.class);
                } else {
                    intent = new Intent(activity, SourceSelectionActivity.class);
                }
                activity.startActivity(intent);
            }
        } else if (dashboard.getDashboard_price().equalsIgnoreCase("free")) {
            AppPreferences.getInstance().preferences.edit().putString("DashboardCategory", String.valueOf(dashboard.getDashboard_category())).apply();
            AppPreferences.getInstance().preferences.edit().putString("DashboardID", String.valueOf(dashboard.getDashboard_id())).apply();
            Activity activity = (Activity) owner.context;
            Toast.makeText(owner.context, "Dashboard Applied Successfully", Toast.LENGTH_SHORT).show();
            Analytics.getInstance().logEvent("DASHBOARDAPPLIED", String.valueOf(dashboard.getDashboard_id()));
            // Same routing as the apply branch above.
            if (AppPreferences.getInstance().getBoolean(PrefKeys.SHOW_SOURCE_SELECTION, true)) {
                intent = new Intent(activity, SourceSelectionActivity.class);
            } else if (activity instanceof DashboardsActivity && ((DashboardsActivity) activity).openedFromDashboard) {
                intent = new Intent(activity, MainDashboardActivity.class);
            } else {
                intent = new Intent(activity, SourceSelectionActivity.class);
            }
            activity.startActivity(intent);
        } else {
            Activity activity = (Activity) owner.context;
            if (activity != null) {
                // Request code 10001 identifies this sign-in result when it comes back to the
                // activity.
                intent = owner.signInClient.getSignInIntent();
                    activity.startActivityForResult(intent, 10001);
            }
            // The id is turned to text and parsed, so its text form must be a valid int or
            // NumberFormatException is thrown; the listener is called whether or not the activity
            // was null.
            owner.listener.onPurchaseSelected(Integer.parseInt(String.valueOf(dashboard.getDashboard_id())), dashboard.getPurchase_id());
        }
        // Requires the dialog set by DashboardPopupClickListener before this button could be
        // clicked.
        owner.dialog.dismiss();
    }
}

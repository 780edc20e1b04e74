/*
 * Click handler that dismisses the fragment's loadedDialog; TripToggleClickListenerLite wires it
 * to the end-trip popup's cancel text.
 */
package app.dashboard;

import android.view.View;

public class DismissPopupClickListenerLite implements View.OnClickListener {

    public final DashboardFragment fragment;

    public DismissPopupClickListenerLite(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadedDialog.dismiss();
    }
}

/*
 * Click handler that dismisses the fragment's loadedDialog; TripToggleClickListener wires it to
 * the end-trip popup's cancel text.
 */
package app.dashboard;

import android.view.View;

public class DismissPopupClickListener implements View.OnClickListener {

    public final DashboardFragment2 fragment;

    public DismissPopupClickListener(DashboardFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadedDialog.dismiss();
    }
}

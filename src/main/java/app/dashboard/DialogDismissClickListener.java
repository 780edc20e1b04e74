/*
 * Closes whichever dialog the fragment holds in endTripDialog at click time. That field must be
 * non-null by then, or the click throws NullPointerException.
 */
package app.dashboard;

import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {
    public final TripMeterFragment fragment;

    public DialogDismissClickListener(TripMeterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.endTripDialog.dismiss();
    }
}

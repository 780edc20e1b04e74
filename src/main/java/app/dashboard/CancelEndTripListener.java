/*
 * Click handler for the cancel button of the fragment's end-trip dialog. popupDialog must already
 * hold that dialog when a click arrives.
 */
package app.dashboard;

import android.view.View;

public class CancelEndTripListener implements View.OnClickListener {

    public final MeterType5Fragment fragment;

    public CancelEndTripListener(MeterType5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only closes the end-trip dialog; trip state stays unchanged.
        fragment.popupDialog.dismiss();
    }
}

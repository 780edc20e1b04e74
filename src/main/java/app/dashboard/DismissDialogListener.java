/*
 * Closes the end-trip confirmation dialog that MeterTripToggleListener stores in the fragment's
 * alertDialog field, leaving the trip running and its state untouched.
 */
package app.dashboard;

import android.view.View;

import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;

public class DismissDialogListener implements android.view.View.OnClickListener {
    public final MeterType2Fragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.alertDialog.dismiss();
    }

    public DismissDialogListener(final MeterType2Fragment meterType2Fragment) {
        this.fragment = meterType2Fragment;
    }
}

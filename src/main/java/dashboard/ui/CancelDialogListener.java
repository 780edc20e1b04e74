/*
 * Closes the dialog currently stored in the owning DeviceListAdapter's shared dialog field when
 * the cancel view of the connect popup is clicked.
 */
package dashboard.ui;

import android.view.View;

public class CancelDialogListener implements View.OnClickListener {
    public final DeviceListAdapter owner;

    public CancelDialogListener(DeviceListAdapter deviceListAdapter) {
        this.owner = deviceListAdapter;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.owner.dialog.dismiss();
    }
}

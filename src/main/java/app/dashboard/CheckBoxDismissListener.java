/*
 * Closes the fragment's end-trip dialog on click, and first turns off the "ShowLoadedPopup"
 * preference if the check box is ticked.
 */
package app.dashboard;

import android.view.View;
import android.widget.CheckBox;

import prefs.AppPreferences;

public class CheckBoxDismissListener implements View.OnClickListener {

    public final TripMeterFragment fragment;
    public final CheckBox checkBox;

    public CheckBoxDismissListener(TripMeterFragment fragment, CheckBox checkBox) {
        this.fragment = fragment;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // An unticked box leaves the stored preference as it was, and the dialog closes either
        // way.
        if (checkBox.isChecked()) {
            AppPreferences.getInstance().preferences.edit().putBoolean("ShowLoadedPopup", false).apply();
        }
        fragment.endTripDialog.dismiss();
    }
}

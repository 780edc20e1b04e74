/*
 * Does the same for MeterType5Fragment's popupDialog. It writes the same ShowLoadedPopup key, so
 * ticking the box here also silences DashboardFragment's loaded popup.
 */
package app.dashboard;

import android.view.View;
import android.widget.CheckBox;
import prefs.AppPreferences;

public class PopupDismissListener implements View.OnClickListener {

    public final MeterType5Fragment dialogOwner;
    public final CheckBox neverShowBox;

    public PopupDismissListener(MeterType5Fragment dialogOwner, CheckBox neverShowBox) {
        this.dialogOwner = dialogOwner;
        this.neverShowBox = neverShowBox;
    }

    @Override
    public void onClick(View view) {
        if (neverShowBox.isChecked()) {
            AppPreferences.getInstance().preferences.edit().putBoolean("ShowLoadedPopup", false).apply();
        }
        dialogOwner.popupDialog.dismiss();
    }
}

/*
 * Confirm-button handler for the loaded popup: a checked never-show box turns the ShowLoadedPopup
 * preference off before the fragment's loadedDialog is dismissed.
 */
package app.dashboard;

import android.view.View;
import android.widget.CheckBox;

import prefs.AppPreferences;

public class PopupDismissListener2 implements View.OnClickListener {
    public final DashboardFragment2 dashboard;
    public final CheckBox neverShowBox;

    public PopupDismissListener2(DashboardFragment2 dashboard, CheckBox neverShow) {
        this.dashboard = dashboard;
        neverShowBox = neverShow;
    }


    @Override
    public void onClick(View v) {
        if (neverShowBox.isChecked()) {
            AppPreferences.getInstance().preferences.edit().putBoolean("ShowLoadedPopup", false).apply();
        }
        dashboard.loadedDialog.dismiss();
    }

}

/*
 * Handles the confirm button of the loaded popup. When the never-show box is ticked, it stores
 * ShowLoadedPopup as false, so showLoadedPopup skips the dialog from then on, and it then
 * dismisses the fragment's loadedDialog.
 */
package app.dashboard;

import android.view.View;
import android.widget.CheckBox;
import prefs.AppPreferences;

public class LoadedPopupClickListener implements View.OnClickListener {

    public final DashboardFragment fragment;
    public final CheckBox neverShowBox;

    public LoadedPopupClickListener(DashboardFragment fragment, CheckBox neverShowBox) {
        this.fragment = fragment;
        this.neverShowBox = neverShowBox;
    }

    @Override
    public void onClick(View view) {
        if (neverShowBox.isChecked()) {
            AppPreferences.getInstance().preferences.edit().putBoolean("ShowLoadedPopup", false).apply();
        }
        fragment.loadedDialog.dismiss();
    }
}

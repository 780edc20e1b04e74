/*
 * Click handler for the fragment's popup that turns off ShowLoadedPopup in the shared preferences
 * when the given check box is ticked, then dismisses fragment.alertDialog either way.
 */
package app.dashboard;

import android.view.View;
import android.widget.CheckBox;

import prefs.AppPreferences;

import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;

public class LoadedPopupDismissListener implements View.OnClickListener {

    public final MeterType2Fragment fragment;
    public final CheckBox checkBox;

    public LoadedPopupDismissListener(MeterType2Fragment fragment, CheckBox checkBox) {
        this.fragment = fragment;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        if (checkBox.isChecked()) {
            // apply() saves in the background, so the dialog closes without waiting for the write.
            AppPreferences.getInstance().preferences.edit().putBoolean("ShowLoadedPopup", false).apply();
        }

        fragment.alertDialog.dismiss();
    }
}

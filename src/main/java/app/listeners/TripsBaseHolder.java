/*
 * Turns a swipe on a trips list row into a delete confirmation. The popup is put into a
 * non-cancelable dialog stored in the activity's loadingDialog field, which MultiClickListener
 * kind 5 closes when Cancel is pressed.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ax.fancydashboard.speedometer.R;

import com.ax.fancydashboard.speedometer.activities.TripsActivity;

import app.databinding.TripInfoBinding;
import helpers.BaseDialogHelper;

public class TripsBaseHolder extends BaseDialogHelper {

    public final TripsActivity activity;

    public TripsBaseHolder(
            TripsActivity activity,
            Context context
    ) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Asks before deleting: Yes deletes the swiped trip, Cancel puts the row back.
        TripInfoBinding popup = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_delete_trip, null, false);
        // setCancelable(false) means back presses and taps outside do not close the dialog.
        activity.loadingDialog = new AlertDialog.Builder(context).setView(popup.getRoot()).setCancelable(false).create();
        // The row position is read at swipe time; RecyclerView returns NO_POSITION (-1) when it is
        // not yet known.
        popup.secondText.setOnClickListener(new TripDeleteClickListener(activity, viewHolder.getAdapterPosition()));
        popup.firstText.setOnClickListener(new MultiClickListener(activity, 5));
        activity.loadingDialog.show();
    }

}

package app.listeners;

import android.content.Context;

import com.ax.fancydashboard.speedometer.activities.TripsActivity;

import helpers.BaseDialogHelper;

/**
 * Keeps the trips screen next to the dialog context, which can be a different object.
 */
public class TripsBaseHolder extends BaseDialogHelper {

    public final TripsActivity activity;

    public TripsBaseHolder(
            TripsActivity activity,
            Context context
    ) {
        super(context);
        this.activity = activity;
    }

}

/*
 * Deletes the trip at a fixed adapter position. It starts a delete of that TripData through the
 * repository's DAO, then removes the same entry from the adapter's list and notifies the list so
 * the removal is animated. Finally it dismisses the loading dialog and logs the event.
 */
package app.listeners;

import android.view.View;

import com.ax.fancydashboard.speedometer.activities.TripsActivity;

import dashboard.ui.TripsAdapter;
import analytics.Analytics;
import trip.TripData;
import tripdata.TripRepository;
import java.util.Objects;

public final class TripDeleteClickListener implements View.OnClickListener {
    public final TripsActivity activity;
    /**
     * Captured when the listener is built. If the list shifts before the click, this index refers
     * to whichever trip now sits there.
     */
    public final int position;

    public TripDeleteClickListener(TripsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The trip is read before removal, because the index is used twice: once for the database
        // delete and once for the list removal.
        TripData tripData = activity.tripsAdapter.trips.get(position);
        TripRepository repository = activity.viewModel.repository;
        Objects.requireNonNull(repository);
        // execute takes its argument as an array, so the single trip is wrapped in a one-element
        // array.
        new TripRepository.DeleteTripTask(repository.dao).execute(new TripData[]{tripData});
        // The adapter is set on the list again before the removal is reported to it.
        activity.binding.list.setAdapter(activity.tripsAdapter);
        TripsAdapter tripsAdapter = activity.tripsAdapter;
        // Exactly one entry at position is removed. notifyItemRangeRemoved then receives the same position and a count of
        // 1.
        tripsAdapter.trips.remove(position);
        tripsAdapter.notifyItemRangeRemoved(position, 1);
        activity.loadingDialog.dismiss();
        Analytics.getInstance().logEvent("TripsActivity_USer_Deleted_Trip", "TripsActivity");
    }
}

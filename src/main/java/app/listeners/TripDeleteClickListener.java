package app.listeners;

import android.view.View;

import com.ax.fancydashboard.speedometer.activities.TripsActivity;

import dashboard.ui.TripsAdapter;
import analytics.Analytics;
import trip.TripData;
import tripdata.TripRepository;
import java.util.Objects;

/**
 * Deletes the trip at the position captured when this listener was built.
 */
public final class TripDeleteClickListener implements View.OnClickListener {
    /**
     * @type {TripsActivity}
     */
    public final TripsActivity activity;
    /**
     * @type {int}
     */
    public final int position;

    public TripDeleteClickListener(TripsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        TripsActivity tripsActivity = activity;
        int index = position;
        // get throws IndexOutOfBoundsException if the position is past the current list.
        TripData tripData = tripsActivity.tripsAdapter.trips.get(index);
        TripRepository repository = tripsActivity.viewModel.repository;
        Objects.requireNonNull(repository);
        // The database delete runs as a separate task while the on-screen list is updated right
        // away.
        new TripRepository.DeleteTripTask(repository.dao).execute(new TripData[]{tripData});
        tripsActivity.binding.tripsRecycler.setAdapter(tripsActivity.tripsAdapter);
        TripsAdapter tripsAdapter = tripsActivity.tripsAdapter;
        // Exactly one entry at index is removed. notifyItemRangeRemoved then receives the same index and a count of
        // 1.
        tripsAdapter.trips.remove(index);
        tripsAdapter.notifyItemRangeRemoved(index, 1);
        tripsActivity.loadingDialog.dismiss();
        Analytics.getInstance().logEvent("TripsActivity_USer_Deleted_Trip", "TripsActivity");
    }
}

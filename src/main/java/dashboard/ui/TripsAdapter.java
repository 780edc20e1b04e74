/*
 * Binds saved trips to RecyclerView rows, each with a date line and a details line built from the
 * trip's stored strings. The trips list starts empty, so nothing shows until it is filled, and the
 * adapter never notifies itself of changes to it.
 */
package dashboard.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ax.fancydashboard.speedometer.R;

import java.util.ArrayList;
import java.util.List;

import trip.TripData;

/**
 * Lists the saved trips, one row each: the day and start time, then distance, duration and
 * average speed as stored with their units.
 */
public class TripsAdapter extends RecyclerView.Adapter<TripsAdapter.TripViewHolder> {
    public List<TripData> trips = new ArrayList<>();
    public Context context;

    /**
     * Looks up the two text views once per row view, so rebinding during scrolling does no view
     * search.
     */
    public static class TripViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView detailsView;

        public TripViewHolder(View view) {
            super(view);
            this.dateView = view.findViewById(R.id.tv_trip_date);
            this.detailsView = view.findViewById(R.id.tv_trip_details);
        }
    }

    public TripsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @NonNull
    @Override
    public TripViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent to get its layout params but does not attach, since RecyclerView
        // adds the row itself.
        return new TripViewHolder(LayoutInflater.from(context).inflate(R.layout.trips_itemview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TripViewHolder holder, int position) {
        TripData trip = trips.get(position);
        // Day, month and year are joined by single spaces, then two spaces and the start time
        // follow; a null field prints as "null".
        holder.dateView.setText(trip.getDate() + " " + trip.getMonth() + " " + trip.getYear() + "  " + trip.getStartTime());
        // Distance, duration and average speed appear as stored, two spaces apart; the separate
        // unit columns are not added here.
        holder.detailsView.setText(trip.getDistance() + "  " + trip.getDuration() + "  " + trip.getAvgSpeed());
    }
}

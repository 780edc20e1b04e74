/*
 * Contract for trip storage: insert, delete, and an observable list of all trips.
 */
package tripdata;

import androidx.lifecycle.LiveData;

import trip.TripData;

import java.util.List;

public interface TripDao {

    void insert(TripData tripData);

    LiveData<List<TripData>> getAllTrips();

    void delete(TripData tripData);

}

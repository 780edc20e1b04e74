/*
 * Gives the UI every stored trip as LiveData, taken from a TripRepository that each view model
 * creates with the application.
 */
package app.tracking;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import trip.TripData;

import tripdata.TripRepository;

import java.util.List;

public class TrackViewModel extends AndroidViewModel {

    public TripRepository repository;
    public LiveData<List<TripData>> trips;

    public TrackViewModel(Application application) {
        super(application);
        repository = new TripRepository(application);
        trips = repository.allTrips;
    }

}

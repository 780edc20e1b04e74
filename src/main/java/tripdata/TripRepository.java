/*
 * Builds the shared trips database once, takes its DAO and the LiveData list of all trips, and
 * runs inserts on an AsyncTask.
 */
package tripdata;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ax.fancydashboard.speedometer.roomDB.TripsDatabase;

import trip.TripData;

import java.util.List;

public class TripRepository {
    public TripDao dao;
    public LiveData<List<TripData>> allTrips;

    public TripRepository(Application application){
        // Lazily build the shared database instance
        if (TripsDatabase.instance == null) {
            synchronized (TripsDatabase.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building a database.
                if (TripsDatabase.instance == null) {
                    RoomDatabase.Builder<TripsDatabase> builder = Room.databaseBuilder(application.getApplicationContext(), TripsDatabase.class, "trips_database");
                    // This turns off Room's main-thread check, including the one TripDaoImpl runs
                    // before each insert and delete.
                    builder.allowMainThreadQueries();
                    // When a schema version changes with no migration, Room drops and recreates
                    // the tables, losing stored trips.
                    builder.fallbackToDestructiveMigration();
                    // The callback is registered before build(), so it applies to the built instance.
                    builder.addCallback(TripsDatabase.emptyCallback);
                    TripsDatabase.instance = builder.build();
                }
            }
        }
        dao=TripsDatabase.instance.getTripDao();
        // Fetched once here, so every reader of allTrips shares one LiveData.
        allTrips=dao.getAllTrips();
    }

    public void insert(TripData tripData){
        new InsertTripTask(dao).execute(tripData);
    }

    public static class InsertTripTask extends AsyncTask<TripData,Void,Void> {
        public  TripDao dao;
        public InsertTripTask(TripDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(TripData... tripData) {
            // Only the first argument is inserted; extra ones are ignored and an empty call
            // throws.
            dao.insert(tripData[0]);
            return null;
        }
    }

    public static class DeleteTripTask extends AsyncTask<TripData,Void,Void> {
        public  TripDao dao;
        public DeleteTripTask(TripDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(TripData... tripData) {
            dao.delete(tripData[0]);
            return null;
        }
    }
}

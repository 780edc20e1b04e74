package tripdata;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import trip.TripData;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TripRepositoryTest {

    private final List<List<TripData>> seen = new ArrayList<>();

    @Test
    public void savedTripsReadBackAndDeleteRemovesOnlyOne() throws Exception {
        TripRepository repository = new TripRepository(RuntimeEnvironment.getApplication());
        repository.allTrips.observeForever(seen::add);

        repository.insert(trip("October", "12", "42.5", "03:10 PM", "km"));
        repository.insert(trip("November", "3", "7.25", "09:45 AM", "mi"));
        List<TripData> trips = awaitTrips(2);
        assertEquals("October", trips.get(0).getMonth());
        assertEquals("12", trips.get(0).getDate());
        assertEquals("42.5", trips.get(0).getDistance());
        assertEquals("03:10 PM", trips.get(0).getEndTime());
        assertEquals("km", trips.get(0).getDistanceUnit());
        assertEquals("November", trips.get(1).getMonth());
        assertEquals("7.25", trips.get(1).getDistance());
        assertEquals("mi", trips.get(1).getDistanceUnit());

        new TripRepository.DeleteTripTask(repository.dao).execute(trips.get(0));
        trips = awaitTrips(1);
        assertEquals("November", trips.get(0).getMonth());
        assertEquals("09:45 AM", trips.get(0).getEndTime());
    }

    private static TripData trip(String month, String date, String distance, String endTime, String unit) {
        TripData trip = new TripData();
        trip.setMonth(month);
        trip.setDate(date);
        trip.setYear("2024");
        trip.setDistance(distance);
        trip.setEndTime(endTime);
        trip.setDistanceUnit(unit);
        return trip;
    }

    /** Idles the main looper while Room's executors run, until the LiveData holds {@code size} trips. */
    private List<TripData> awaitTrips(int size) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!seen.isEmpty() && seen.get(seen.size() - 1).size() == size) {
                return seen.get(seen.size() - 1);
            }
            Thread.sleep(10);
        }
        throw new AssertionError("trips never reached " + size + ", last seen: " + seen);
    }
}

/*
 * Updates a trip screen from each speed snapshot. Distance, average speed and maximum speed go
 * into the trip data, the current speed drives a label, the background image and the gauge, and
 * the trip data is then rebound to the layout. Each step has its own try block, so a value that
 * fails to parse or a missing view skips only that step.
 */
package app.dashboard;

import androidx.lifecycle.Observer;

import com.ax.fancydashboard.speedometer.R;

import model.SpeedSnapshot;
import com.google.android.gms.tasks.Continuation;

/**
 * Observer of tripData for category 5; target is the TripToggleListener that started the trip.
 */
public final class ReportTaskHandler implements Observer {

    public final int kind;
    public final Object target;
    public ReportTaskHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object obj) {
        TripToggleListener tripToggleListener = (TripToggleListener) target;
        SpeedSnapshot speedSnapshot = (SpeedSnapshot) obj;
        // A null snapshot leaves the screen unchanged.
        if (speedSnapshot != null) {
            try {
                // Rounds to one decimal in the default locale, so a distance of 3.27 is shown as
                // "3.3"; the average speed below is stored without rounding.
                tripToggleListener.fragment.tripData.setDistance(String.format("%.1f", Float.parseFloat(String.valueOf(speedSnapshot.getDistance()))));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                tripToggleListener.fragment.tripData.setAvgSpeed(String.valueOf(speedSnapshot.getTotalAvgSpeed()));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                tripToggleListener.fragment.tripData.setMaxSpeed(String.format("%.1f", Float.parseFloat(String.valueOf(speedSnapshot.getMaxSpeed()))));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                // A speed above zero loads the animation through Glide; zero or below sets the
                // same drawable directly on the view.
                if (Float.parseFloat(String.valueOf(speedSnapshot.getCurrentspeed())) > 0) {
                    com.bumptech.glide.Glide.with(tripToggleListener.fragment.requireActivity()).load(R.drawable.car_gif).into(tripToggleListener.fragment.binding.backgroundIv);
                } else {
                    tripToggleListener.fragment.binding.backgroundIv.setImageResource(R.drawable.car_gif);
                }
                tripToggleListener.fragment.binding.valueLeftLabel.setText(String.format("%.1f", Float.parseFloat(String.valueOf(speedSnapshot.getCurrentspeed()))));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                // parseInt accepts only a whole-number string, so a speed such as "12.5" throws
                // here: the gauge keeps its old value, while the label above still shows "12.5".
                tripToggleListener.fragment.binding.speedMeter2.speedTo(Integer.parseInt(speedSnapshot.getCurrentspeed()));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                tripToggleListener.fragment.binding.setTrip(tripToggleListener.fragment.tripData);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}

/*
 * Observer that copies each SpeedSnapshot into the trip fragment reached through owner. Distance
 * and maximum speed are reformatted to one decimal, average speed is stored as its string value,
 * and the current speed goes to text views and gauge needles before the record is rebound. A null
 * snapshot changes nothing. Each step has its own try, so one unparsable value is printed and
 * skipped while the others still apply. The lite branch sets two speed texts, two needles and
 * setViewModel; the other sets tvCurrentSpeed, one needle and setTripInfo.
 */
package app.dashboard;

import model.SpeedSnapshot;
import android.database.Cursor;
import com.google.android.gms.tasks.Continuation;

/**
 * kind picks the branch of onChanged: 0 for TripToggleClickListenerLite, any other for
 * TripToggleClickListener.
 */
public final class TripCallback implements androidx.lifecycle.Observer {

    public final int kind;
    public final Object owner;

    public TripCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                TripToggleClickListenerLite toggleListener = (TripToggleClickListenerLite) this.owner;


                // A null value passes this cast and then skips every update below.
                SpeedSnapshot snapshot = (SpeedSnapshot) obj;
                if (obj != null) {
                    try {
                        // Example: a distance whose string form is "12.345" becomes "12.3"; the
                        // default locale may render the decimal mark as a comma.
                        toggleListener.fragment.tripData.setDistance(String.format("%.1f", Float.parseFloat(String.valueOf(snapshot.getDistance()))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Average speed is stored without the one-decimal formatting used for
                        // distance and maximum speed.
                        toggleListener.fragment.tripData.setAvgSpeed(String.valueOf(snapshot.getTotalAvgSpeed()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        toggleListener.fragment.tripData.setMaxSpeed(String.format("%.1f", Float.parseFloat(String.valueOf(snapshot.getMaxSpeed()))));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        toggleListener.fragment.binding.currentSpeedText.setText(String.format("%.1f", Float.parseFloat(String.valueOf(snapshot.getCurrentspeed()))));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        toggleListener.fragment.binding.currentSpeedNeedleText.setText(String.format("%.1f", Float.parseFloat(String.valueOf(snapshot.getCurrentspeed()))));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        // Integer.parseInt needs a whole-number string. "42" moves the needle, but
                        // "42.5" throws, is printed and leaves the needle in place, even though
                        // the texts above show 42.5.
                        toggleListener.fragment.binding.tubeSpeedometer.speedTo(Integer.parseInt(snapshot.getCurrentspeed()));


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        toggleListener.fragment.binding.pointerSpeedMeter.speedTo(Integer.parseInt(snapshot.getCurrentspeed()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        // If an earlier step failed, that field of tripData keeps its previous
                        // value in the rebound layout.
                        toggleListener.fragment.binding.setViewModel(toggleListener.fragment.tripData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            break;
            default:
            {

                TripToggleClickListener toggleListener = (TripToggleClickListener) this.owner;


                SpeedSnapshot snapshot = (SpeedSnapshot) obj;
                if (obj != null) {
                    try {
                        toggleListener.fragment.tripData.setDistance(String.format("%.1f", Float.parseFloat(String.valueOf(snapshot.getDistance()))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        toggleListener.fragment.tripData.setAvgSpeed(String.valueOf(snapshot.getTotalAvgSpeed()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        toggleListener.fragment.tripData.setMaxSpeed(String.format("%.1f", Float.parseFloat(String.valueOf(snapshot.getMaxSpeed()))));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        // Parsed once and reused for the text; a failed parse leaves the previous
                        // text shown.
                        float currentSpeed = Float.parseFloat(String.valueOf(snapshot.getCurrentspeed()));

                        toggleListener.fragment.binding.tvCurrentSpeed.setText(String.format("%.1f", currentSpeed));


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        // Same whole-number rule as the lite branch: a decimal speed throws and
                        // the needle stays where it was.
                        toggleListener.fragment.binding.tubeSpeedometer.speedTo(Integer.parseInt(snapshot.getCurrentspeed()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        toggleListener.fragment.binding.setTripInfo(toggleListener.fragment.tripData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            break;
        }

        return;
    }
}

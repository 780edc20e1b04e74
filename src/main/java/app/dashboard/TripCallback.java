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

    public TripCallback(Object outer, int kind) {
        this.kind = kind;
        this.owner = outer;
    }

    /**
     * A null obj does nothing. Each field is set in its own try, so one bad value skips only that
     * field. Binding is refreshed last with whatever succeeded.
     */
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                TripToggleClickListenerLite dashboardFragment = (TripToggleClickListenerLite) this.owner;


                SpeedSnapshot speed = (SpeedSnapshot) obj;
                if (obj != null) {
                    try {
                        // "%.1f" uses the default locale: 12.36 gives "12.4", or "12,4" where the
                        // decimal mark is a comma.
                        dashboardFragment.fragment.tripData.setDistance(String.format("%.1f", Float.parseFloat(String.valueOf(speed.getDistance()))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Average speed is stored unformatted.
                        dashboardFragment.fragment.tripData.setAvgSpeed(String.valueOf(speed.getTotalAvgSpeed()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        dashboardFragment.fragment.tripData.setMaxSpeed(String.format("%.1f", Float.parseFloat(String.valueOf(speed.getMaxSpeed()))));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        dashboardFragment.fragment.binding.currentSpeedText.setText(String.format("%.1f", Float.parseFloat(String.valueOf(speed.getCurrentspeed()))));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        dashboardFragment.fragment.binding.currentSpeedNeedleText.setText(String.format("%.1f", Float.parseFloat(String.valueOf(speed.getCurrentspeed()))));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        // Integer.parseInt needs a whole-number string. "42.5" throws, the
                        // exception is caught, and this meter keeps its last value.
                        dashboardFragment.fragment.binding.tubeSpeedometer.speedTo(Integer.parseInt(speed.getCurrentspeed()));


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        dashboardFragment.fragment.binding.pointerSpeedMeter.speedTo(Integer.parseInt(speed.getCurrentspeed()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        dashboardFragment.fragment.binding.setViewModel(dashboardFragment.fragment.tripData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            break;
            default:
            {

                TripToggleClickListener dashboardFragment = (TripToggleClickListener) this.owner;


                SpeedSnapshot speed = (SpeedSnapshot) obj;
                if (obj != null) {
                    try {
                        dashboardFragment.fragment.tripData.setDistance(String.format("%.1f", Float.parseFloat(String.valueOf(speed.getDistance()))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        dashboardFragment.fragment.tripData.setAvgSpeed(String.valueOf(speed.getTotalAvgSpeed()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        dashboardFragment.fragment.tripData.setMaxSpeed(String.format("%.1f", Float.parseFloat(String.valueOf(speed.getMaxSpeed()))));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        float pro = Float.parseFloat(String.valueOf(speed.getCurrentspeed()));

                        // Current speed is shown with one decimal. The gauge below receives the
                        // integer parse, which fails for decimal strings.
                        dashboardFragment.fragment.binding.tvCurrentSpeed.setText(String.format("%.1f", pro));


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        dashboardFragment.fragment.binding.tubeSpeedometer.speedTo(Integer.parseInt(speed.getCurrentspeed()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        dashboardFragment.fragment.binding.setTripInfo(dashboardFragment.fragment.tripData);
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

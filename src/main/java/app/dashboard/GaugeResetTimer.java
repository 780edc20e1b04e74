/*
 * Runs the gauge sweep for the dashboard reached from DashboardImageTarget. When this timer
 * finishes, all three gauges are driven to their top values, and a second one-second timer stored
 * as popupTimer brings them back to 0 and calls DashboardFragment2.showLoadedPopup.
 */
package app.dashboard;

import android.os.CountDownTimer;

public class GaugeResetTimer extends CountDownTimer {
    public final DashboardImageTarget owner;

    @Override
    public void onTick(long millisUntilFinished) {
    }

    public GaugeResetTimer(DashboardImageTarget target, long millisInFuture,
                           long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = target;
    }

    @Override
    public void onFinish() {
        // With 1000 ms timers each stage lasts about a second, so the needles rise at the first
        // mark and fall back at the second.
        owner.parent.parent.owner.owner.owner.outer.dashboard.binding.tubeSpeedometerForTemperature.speedTo(6000);
        owner.parent.parent.owner.owner.owner.outer.dashboard.binding.tubeRpmMeter.speedTo(6000);
        owner.parent.parent.owner.owner.owner.outer.dashboard.binding.tubeSpeedometer.speedTo(170);

        // The second stage is kept on the dashboard as popupTimer and starts only after the
        // first second has passed.
        owner.parent.parent.owner.owner.owner.outer.dashboard.popupTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                owner.parent.parent.owner.owner.owner.outer.dashboard.binding.tubeSpeedometerForTemperature.speedTo(0);
                owner.parent.parent.owner.owner.owner.outer.dashboard.binding.tubeRpmMeter.speedTo(0);
                owner.parent.parent.owner.owner.owner.outer.dashboard.binding.tubeSpeedometer.speedTo(0);
                // The popup appears only after the needles have been sent back to 0.
                DashboardFragment2.showLoadedPopup(owner.parent.parent.owner.owner.owner.outer.dashboard);
            }
        };
        owner.parent.parent.owner.owner.owner.outer.dashboard.popupTimer.start();
    }

}

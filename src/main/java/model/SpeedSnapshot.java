/*
 * Accumulates the running trip: last location, total distance, current speed text, a sum and count
 * of speed samples for the average, the top speed and the limit. The totals change only through
 * the add and update methods, and no method here resets them.
 */
package model;

import android.location.Location;

import java.util.Locale;

/**
 * Live values of the running trip, updated by LocationViewModel on every GPS fix. Distance is
 * summed, and the average and maximum speed are kept from the speeds it is given.
 */
public class SpeedSnapshot {
    public boolean firstTime;
    public Location location;
    public double distance;
    public String currentspeed;
    public double speedSum;
    public int speedCount;
    /**
     * Starts at 0, so a maximum below zero is never recorded.
     */
    public double maxSpeed;
    public int speedLimit;

    public boolean isFirstTime() {
        return firstTime;
    }

    public void setFirstTime(boolean firstTime) {
        this.firstTime = firstTime;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void addDistance(double distance) {
        this.distance += distance;
    }

    public double getDistance() {
        return distance;
    }

    public String getCurrentspeed() {
        return currentspeed;
    }

    public void setCurrentspeed(String currentspeed) {
        this.currentspeed = currentspeed;
    }

    /**
     * Each call adds one speed sample; getTotalAvgSpeed is the mean of all samples so far.
     */
    public void addSpeedSample(String speed) {
        // parseDouble runs before any update, so a non-numeric speed throws NumberFormatException
        // and leaves the sum and count unchanged.
        speedSum += Double.parseDouble(speed);
        speedCount++;
    }

    public String getTotalAvgSpeed() {
        // With no samples it prints "0.0" instead of dividing by zero; samples "10" and "15" give
        // 25 / 2, printed as "12.5". Locale.ENGLISH keeps the decimal separator a dot.
        return String.format(Locale.ENGLISH, "%.1f", speedCount == 0 ? 0.0 : speedSum / speedCount);
    }

    /**
     * Only the highest speed given is kept.
     */
    public void updateMaxSpeed(double speed) {
        // The comparison is strictly greater, so a tie keeps the stored value.
        if (speed > maxSpeed) {
            maxSpeed = speed;
        }
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void setSpeedLimit(int speedLimit) {
        this.speedLimit = speedLimit;
    }
}

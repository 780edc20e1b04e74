/*
 * Immutable position pair; both coordinates are fixed when the point is built.
 */
package util;

/**
 * One position fix, in degrees.
 */
public class LocationPoint {
    public final double latitude;
    public final double longitude;

    public LocationPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

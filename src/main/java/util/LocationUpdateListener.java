/*
 * Callback through which a location source hands over each new fix.
 */
package util;

/**
 * Receives position fixes.
 */
public interface LocationUpdateListener {
    void onLocationChanged(LocationPoint location);
}

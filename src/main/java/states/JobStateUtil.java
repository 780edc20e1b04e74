/*
 * Static, non-instantiable helper that compares two int job states for equality.
 */
package states;

/**
 * Job states are plain ints; this compares them.
 */
public final class JobStateUtil {
    private JobStateUtil() {
    }

    public static boolean equal(int state, int other) {
        return state == other;
    }
}

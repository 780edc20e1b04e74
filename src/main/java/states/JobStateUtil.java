package states;

/**
 * Job states are plain ints; these compare and hash them.
 */
public final class JobStateUtil {
    private JobStateUtil() {
    }

    public static boolean equal(int state, int other) {
        return state == other;
    }

    public static int hash(int state) {
        return state;
    }
}

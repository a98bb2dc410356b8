package c.b.d.j.v.y0;

/**
 * Stand-in for the Realtime Database's checks.
 */
public final class n {
    /** Throws when the condition does not hold. */
    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}

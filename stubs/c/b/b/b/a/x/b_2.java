package c.b.b.b.a.x;

/**
 * Stand-in for the ads service's initialisation status.
 */
public class b_2 {
    /** Whether the service is ready. */
    public final boolean a;

    public b_2(boolean ready) {
        this.a = ready;
    }
}

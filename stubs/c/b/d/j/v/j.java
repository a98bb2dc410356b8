package c.b.d.j.v;

/**
 * Stand-in for a Realtime Database event registration.
 */
public abstract class j {
    /** The registrar that holds it, once it is registered. */
    public v0 b;
    /** Whether the app asked for it. */
    public boolean c_4;

    /** Whether it was removed. Registrations are never removed here, so none is. */
    public boolean g() {
        return false;
    }
}

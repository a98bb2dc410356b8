package c.b.d.j;

/**
 * Stand-in for a Realtime Database error. The in-memory database never cancels a listener, so it
 * makes none.
 */
public final class c_2 {
}

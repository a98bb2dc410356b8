package c.b.b.b.a.x;

/**
 * Stand-in for the ads service's listener for the end of its initialisation.
 */
public interface c_2 {
    void onInitializationComplete(b_2 status);
}

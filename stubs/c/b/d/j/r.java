package c.b.d.j;

/**
 * Stand-in for a Realtime Database value listener.
 */
public interface r {
    void onDataChange(b_2 snapshot);

    void onCancelled(c_2 error);
}

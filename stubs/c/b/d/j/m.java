package c.b.d.j;

/**
 * Stand-in for a Realtime Database value-event registration's target: the query and its listener.
 */
public final class m {
    public final p a;
    public final r b;

    public m(p query, r listener) {
        this.a = query;
        this.b = listener;
    }
}

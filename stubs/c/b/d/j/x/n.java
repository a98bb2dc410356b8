package c.b.d.j.x;

import java.util.TreeMap;

/**
 * Stand-in for a Realtime Database node: a stored value, or named children in key order.
 */
public final class n {
    private final Object a;
    public final TreeMap<String, n> b = new TreeMap<>();

    public n(Object value) {
        this.a = value;
    }

    /** The stored value; null for a node of children. */
    public Object getValue() {
        return a;
    }
}

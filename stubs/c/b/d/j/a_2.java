package c.b.d.j;

import c.b.d.j.x.m;

import java.util.Iterator;

/**
 * Stand-in for the children of a Realtime Database snapshot, walked by a_2$a.
 */
public final class a_2 {
    public final b_2 a;
    public final Iterator<m> b;

    public a_2(b_2 snapshot, Iterator<m> children) {
        this.a = snapshot;
        this.b = children;
    }
}

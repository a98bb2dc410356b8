package c.b.d.j;

import c.b.d.j.x.i;
import c.b.d.j.x.m;

import java.util.Iterator;

/**
 * Stand-in for the children of a Realtime Database snapshot, walked by a_2.a.
 */
public final class a_2 {
    public final b_2 a;
    public final Iterator<m> b;

    public a_2(b_2 snapshot, Iterator<m> children) {
        this.a = snapshot;
        this.b = children;
    }

    /** The iterator over the children: each child as a snapshot of its own. */
    public static final class a implements Iterator<b_2> {
        private final a_2 children;

        public a(a_2 children) {
            this.children = children;
        }

        @Override
        public boolean hasNext() {
            return children.b.hasNext();
        }

        @Override
        public b_2 next() {
            m child = children.b.next();
            return new b_2(children.a.b.a(child.a.c_4), new i(child.b));
        }
    }
}

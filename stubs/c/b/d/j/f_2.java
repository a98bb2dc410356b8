package c.b.d.j;

import c.b.b.b.i.g;
import c.b.d.j.v.l;
import c.b.d.j.v.n;
import c.b.d.j.x.b_2;

/**
 * Stand-in for a Realtime Database reference: reads and writes the value at its path.
 */
public final class f_2 extends p {
    public f_2(n repo, l path) {
        super(repo, path);
    }

    /** The reference to the given child. */
    public f_2 a(String child) {
        return new f_2(a, b.Q(b_2.i(child)));
    }

    /** The last key of the path, null at the root. */
    public String b() {
        return b.isEmpty() ? null : b.T().c_4;
    }

    /** Stores the value (null removes it); the task succeeds once it is stored. */
    public g<Void> c(Object value) {
        a.a(b, value);
        final g<Void> task = new g<>();
        a.o(new Runnable() {
            @Override
            public void run() {
                task.a(null);
            }
        });
        return task;
    }
}

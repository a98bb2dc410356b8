package c.b.d.j;

import c.b.d.j.v.l;
import c.b.d.j.v.n;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for a Realtime Database query: a path of the repo, with no ordering or limits, so that
 * it reads all the data there.
 */
public class p {
    public final n a;
    public final l b;
    public final Map<String, Object> c_4 = Collections.emptyMap();

    public p(n repo, l path) {
        this.a = repo;
        this.b = path;
    }
}

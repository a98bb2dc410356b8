package c.b.d.j.v.z0;

import c.b.d.j.v.l;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for a Realtime Database query spec: a path and the query's parameters.
 */
public final class k {
    public final l a;
    private final Map<String, Object> params;

    public k(l path, Map<String, Object> params) {
        this.a = path;
        this.params = params;
    }

    /** The spec that reads all the data at the path. */
    public static k a(l path) {
        return new k(path, Collections.<String, Object>emptyMap());
    }

    /** Whether the query reads all the data at its path: it has no ordering or limits. */
    public boolean b() {
        return params.isEmpty();
    }
}

package c.b.d.j.v;

import c.b.d.j.m;
import c.b.d.j.v.z0.k;

/**
 * Stand-in for a Realtime Database value-event registration: who is told, and of which path.
 */
public final class r0 extends j {
    public final n d;
    public final m e;
    public final k f;

    public r0(n repo, m target, k spec) {
        this.d = repo;
        this.e = target;
        this.f = spec;
    }
}

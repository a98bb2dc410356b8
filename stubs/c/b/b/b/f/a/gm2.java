package c.b.b.b.f.a;

import c.b.b.b.a.x.b_2;

/**
 * Stand-in for the ads service's status when initialisation is unavailable: not ready.
 */
public final class gm2 extends b_2 {
    public gm2(bm2 settings) {
        super(false);
    }
}

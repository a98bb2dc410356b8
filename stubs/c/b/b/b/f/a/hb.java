package c.b.b.b.f.a;

/**
 * Stand-in for the ads service's mediation adapter creator; there are no adapters here.
 */
public final class hb {
}

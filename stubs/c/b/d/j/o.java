package c.b.d.j;

import c.b.d.j.v.r0;

/**
 * Stand-in for the Realtime Database's task that adds a listener's registration to the repo.
 */
public final class o implements Runnable {
    private final p query;
    private final r0 registration;

    public o(p query, r0 registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.a.a(registration);
    }
}

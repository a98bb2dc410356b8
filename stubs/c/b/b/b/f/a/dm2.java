package c.b.b.b.f.a;

import c.b.b.b.a.x.c_2;

/**
 * Stand-in for the ads service's task that gives one listener the current status.
 */
public final class dm2 implements Runnable {
    private final bm2 settings;
    private final c_2 listener;

    public dm2(bm2 settings, c_2 listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(settings.a());
    }
}

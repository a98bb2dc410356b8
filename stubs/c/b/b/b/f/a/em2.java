package c.b.b.b.f.a;

import android.content.Context;

/**
 * Stand-in for the ads service's end of initialisation: tells the settings' listener.
 */
public final class em2 implements Runnable {
    private final bm2 settings;

    public em2(bm2 settings, Context context) {
        this.settings = settings;
    }

    @Override
    public void run() {
        settings.c_4.a.a();
    }
}

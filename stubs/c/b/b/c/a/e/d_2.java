package c.b.b.c.a.e;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Play in-app review manager: its service and a main-looper handler.
 */
public final class d_2 {
    public final h_2 a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public d_2(h_2 service) {
        this.a = service;
    }
}

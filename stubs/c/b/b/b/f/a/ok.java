package c.b.b.b.f.a;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads service's main-looper handler.
 */
public final class ok {
    public static final Handler b = new Handler(Looper.getMainLooper());
}

package c.b.b.b.f.a;

import android.content.Context;

/**
 * Stand-in for the ads service's singletons; the stand-in keeps nothing of the app.
 */
public final class bb {
    public static bb b;

    public void a(Context context, String appId) {
    }
}

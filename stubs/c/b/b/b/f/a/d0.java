package c.b.b.b.f.a;

import android.content.Context;

/**
 * Stand-in for the ads service's flags. There are no remote flags here, so each keeps its default.
 */
public final class d0 {
    /** Whether initialisation is available. */
    public static final p<Boolean> G2 = new p<>(true);

    /** Loads the flags; the stand-in has none to load. */
    public static void a(Context context) {
    }
}

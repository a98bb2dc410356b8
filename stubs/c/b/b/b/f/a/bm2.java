package c.b.b.b.f.a;

import android.content.Context;

import c.b.b.b.a.x.b_2;
import c.b.b.b.a.x.c_2;

import java.util.ArrayList;

/**
 * Stand-in for the ads service's settings: initialises once (through xk2), then tells each waiting
 * listener. The app's start locks b and reads and sets d (initialising) and e (initialised).
 */
public final class bm2 {
    private static bm2 settings;
    public final ArrayList<c_2> a = new ArrayList<>();
    public final Object b = new Object();
    public xk2 c_4;
    public boolean d;
    public boolean e;
    /** The status to report when initialisation is unavailable. */
    public gm2 h;

    public static synchronized bm2 e() {
        if (settings == null) {
            settings = new bm2();
        }
        return settings;
    }

    /** The initialisation status. */
    public b_2 a() {
        return h != null ? h : new b_2(e);
    }

    /** The service's version. */
    public String b() {
        return "1.0";
    }

    /** Makes the setting manager. */
    public void d(Context context) {
        c_4 = new xk2();
    }

    /** Told by the setting manager when initialisation has ended. */
    public final class a_2 {
        public a_2(Object unused) {
        }

        public void a() {
            ArrayList<c_2> waiting;
            synchronized (b) {
                d = false;
                e = true;
                waiting = new ArrayList<>(bm2.this.a);
                bm2.this.a.clear();
            }
            for (c_2 listener : waiting) {
                listener.onInitializationComplete(bm2.this.a());
            }
        }
    }
}

package c.b.b.b.a;

import android.content.Context;

/**
 * Stand-in for the ads service's banner size, in dp.
 */
public final class f_2 {
    public final int a;
    public final int b;

    private f_2(int width, int height) {
        this.a = width;
        this.b = height;
    }

    /** A banner as wide as given, of the standard banner height. */
    public static f_2 a(Context context, int width) {
        return new f_2(width, 50);
    }
}

package c.b.b.c.a.e;

import android.content.Context;

/**
 * Stand-in for the Play in-app review service: runs review requests in this process.
 */
public final class h_2 {
    public static final j c_4 = new j("ReviewService");
    public final q a = new q();
    public final String b;
    final Context context;

    public h_2(Context context) {
        this.context = context;
        this.b = context.getPackageName();
    }
}

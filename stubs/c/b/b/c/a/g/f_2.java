package c.b.b.c.a.g;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play tasks' executors.
 */
public final class f_2 {
    /** Runs on the main looper. */
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}

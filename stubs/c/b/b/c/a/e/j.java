package c.b.b.c.a.e;

import android.util.Log;

/**
 * Stand-in for the Play in-app review logger.
 */
public final class j {
    private final String tag;

    public j(String tag) {
        this.tag = tag;
    }

    /** Logs the formatted message at the given priority. */
    public void b(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(format, args));
    }
}

/*
 * Keeps a queue of strings in memory, backed by one SharedPreferences value in which the items are
 * joined by a separator string. The static factory builds the instance and then reloads the deque
 * from the stored value while it holds the deque's lock. The constructor only stores its
 * arguments.
 */
package c.b.d.s;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class x {
    public final ArrayDeque<String> d = new ArrayDeque<>();
    public final SharedPreferences a;
    public final String b;
    public final String c;
    public final Executor e;

    /**
     * The deque is cleared before loading, so calling this again for the same key gives the stored
     * contents rather than duplicates. String.split treats the separator as a regular expression.
     */
    public static x a(SharedPreferences preferences, String key, String separator, Executor executor) {
        x queue = new x(preferences, key, separator, executor);
        // Reload the stored items into the in-memory queue
        synchronized (queue.d) {
            queue.d.clear();
            String stored = queue.a.getString(queue.b, "");
            // A stored value that lacks the separator is skipped entirely. For example, "a,b,"
            // with separator "," splits with limit -1 into "a", "b" and "", and the empty tail is
            // then dropped below.
            if (!TextUtils.isEmpty(stored) && stored.contains(queue.c)) {
                String[] items = stored.split(queue.c, -1);
                if (items.length == 0) {
                    Log.e("FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String item : items) {
                    if (!TextUtils.isEmpty(item)) {
                        queue.d.add(item);
                    }
                }
            }
        }
        return queue;
    }

    public x(SharedPreferences preferences, String key, String separator, Executor executor) {
        this.a = preferences;
        this.b = key;
        this.c = separator;
        this.e = executor;
    }
}

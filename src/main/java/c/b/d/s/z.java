package c.b.d.s;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class z {
    public static WeakReference<z> d;
    public x b;
    public final Executor c_4;
    public final SharedPreferences a;

    public final synchronized y a() {
        x queue = this.b;
        String head;
        synchronized (queue.d) {
            head = queue.d.peek();
        }
        y entry = null;
        if (!TextUtils.isEmpty(head)) {
            // An entry is stored as two parts joined by '!'
            String[] parts = head.split("!", -1);
            // For example, "p!q" yields the parts p and q. Both "p" and "p!q!r" fail this check,
            // so a() returns null, as it does for an empty queue.
            if (parts.length == 2) {
                entry = new y(parts[0], parts[1]);
            }
        }
        return entry;
    }

    public z(SharedPreferences preferences, Executor executor) {
        this.c_4 = executor;
        this.a = preferences;
    }
}

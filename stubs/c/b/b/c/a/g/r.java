package c.b.b.c.a.g;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Play task's queue of listeners.
 */
public final class r<T> {
    private final List<h_2<T>> listeners = new ArrayList<>();

    public synchronized void a(h_2<T> listener) {
        listeners.add(listener);
    }

    /** Tells each queued listener of the task, once. */
    void b(e_2<T> task) {
        List<h_2<T>> queued;
        synchronized (this) {
            queued = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (h_2<T> listener : queued) {
            listener.a(task);
        }
    }
}

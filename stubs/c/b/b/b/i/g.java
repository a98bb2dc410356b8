package c.b.b.b.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a task: tells its success listeners once it succeeds.
 */
public final class g<T> {
    private final List<f_2<T>> listeners = new ArrayList<>();
    private boolean done;
    private T result;

    /** Adds a success listener; once the task has succeeded it is told at once. */
    public g<T> e(f_2<T> listener) {
        if (done) {
            listener.onSuccess(result);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    /** Succeeds with the result. */
    public void a(T value) {
        done = true;
        result = value;
        for (f_2<T> listener : listeners) {
            listener.onSuccess(value);
        }
        listeners.clear();
    }
}

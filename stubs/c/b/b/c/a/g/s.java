package c.b.b.c.a.g;

/**
 * Stand-in for a Play task's implementation: a result or a failure, and the listeners' queue.
 */
public final class s<T> extends e_2<T> {
    public final r<T> b = new r<>();
    private boolean complete;
    private T result;
    private Exception failure;

    @Override
    public synchronized boolean b() {
        return complete && failure == null;
    }

    @Override
    public synchronized T a() {
        if (failure != null) {
            throw new IllegalStateException(failure);
        }
        return result;
    }

    synchronized void c(T value, Exception error) {
        complete = true;
        result = value;
        failure = error;
    }

    /** Runs the queued listeners once it is complete. */
    public void e() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        b.b(this);
    }
}

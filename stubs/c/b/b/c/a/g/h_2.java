package c.b.b.c.a.g;

import java.util.concurrent.Executor;

/**
 * Stand-in for a queued completion listener and the executor it runs on.
 */
public final class h_2<T> {
    private final Executor executor;
    private final a_2<T> listener;

    public h_2(Executor executor, a_2<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(final e_2<T> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(task);
            }
        });
    }
}

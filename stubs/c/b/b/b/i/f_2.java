package c.b.b.b.i;

/**
 * Stand-in for a task's success listener.
 */
public interface f_2<T> {
    void onSuccess(T result);
}

package c.b.b.c.a.g;

/**
 * Stand-in for a Play task's completion listener.
 */
public interface a_2<T> {
    void onComplete(e_2<T> task);
}

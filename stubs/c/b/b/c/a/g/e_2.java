package c.b.b.c.a.g;

/**
 * Stand-in for a Play task.
 */
public abstract class e_2<T> {
    /** Whether it succeeded. */
    public abstract boolean b();

    /** Its result. */
    public abstract T a();
}

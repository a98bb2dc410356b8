package c.b.b.b.f.a;

/**
 * Stand-in for an ads service flag, with its default value.
 */
public final class p<T> {
    final T a;

    public p(T defaultValue) {
        this.a = defaultValue;
    }
}

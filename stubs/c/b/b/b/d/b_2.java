package c.b.b.b.d;

/**
 * Stand-in for Play services' object wrapper: hands an object across the service's calls.
 */
public final class b_2<T> {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}

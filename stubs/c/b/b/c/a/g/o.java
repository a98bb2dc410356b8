package c.b.b.c.a.g;

/**
 * Stand-in for a Play task's source: completes its task a.
 */
public final class o<T> {
    public final s<T> a = new s<>();

    public void b(T result) {
        a.c(result, null);
        a.e();
    }

    public void a(Exception failure) {
        a.c(null, failure);
        a.e();
    }
}

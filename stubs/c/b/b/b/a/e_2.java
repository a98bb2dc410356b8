package c.b.b.b.a;

/**
 * Stand-in for the ads service's ad request, made by its builder.
 */
public final class e_2 {
    private e_2() {
    }

    public static final class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}

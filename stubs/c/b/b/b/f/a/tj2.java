package c.b.b.b.f.a;

/**
 * Stand-in for the ads service's registry; f reads the flags.
 */
public final class tj2 {
    public static final tj2 j = new tj2();
    public final Flags f = new Flags();

    public static final class Flags {
        public <T> T a(p<T> flag) {
            return flag.a;
        }
    }
}

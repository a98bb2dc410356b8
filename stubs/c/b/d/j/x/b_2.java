package c.b.d.j.x;

/**
 * Stand-in for a Realtime Database child key.
 */
public final class b_2 {
    public final String c_4;

    private b_2(String key) {
        this.c_4 = key;
    }

    public static b_2 i(String key) {
        return new b_2(key);
    }
}

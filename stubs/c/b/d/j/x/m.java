package c.b.d.j.x;

/**
 * Stand-in for a Realtime Database child: its key and node.
 */
public final class m {
    public final b_2 a;
    public final n b;

    public m(b_2 key, n node) {
        this.a = key;
        this.b = node;
    }
}

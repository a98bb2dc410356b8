package c.b.d.j;

/**
 * Stand-in for a Realtime Database snapshot: the data at a reference's path.
 */
public final class b_2 {
    public final c.b.d.j.x.i a;
    public final f_2 b;

    public b_2(f_2 reference, c.b.d.j.x.i node) {
        this.a = node;
        this.b = reference;
    }
}

package c.b.d.j.x;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Realtime Database indexed node: a node, walked child by child in key order.
 */
public final class i implements Iterable<m> {
    public final n c_4;

    public i(n node) {
        this.c_4 = node;
    }

    @Override
    public Iterator<m> iterator() {
        List<m> children = new ArrayList<>();
        // Plain string order; Firebase puts integer keys first.
        for (Map.Entry<String, n> child : c_4.b.entrySet()) {
            children.add(new m(b_2.i(child.getKey()), child.getValue()));
        }
        return children.iterator();
    }
}

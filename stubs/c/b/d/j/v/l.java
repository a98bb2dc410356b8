package c.b.d.j.v;

import c.b.d.j.x.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a Realtime Database path: its keys from the root on.
 */
public final class l {
    public final List<String> a;

    public l(String path) {
        List<String> keys = new ArrayList<>(Arrays.asList(path.split("/")));
        keys.removeAll(Collections.singleton(""));
        this.a = Collections.unmodifiableList(keys);
    }

    private l(List<String> keys) {
        this.a = keys;
    }

    /** The path of the given child. */
    public l Q(b_2 child) {
        List<String> keys = new ArrayList<>(a);
        keys.add(child.c_4);
        return new l(Collections.unmodifiableList(keys));
    }

    public boolean isEmpty() {
        return a.isEmpty();
    }

    /** The last key. */
    public b_2 T() {
        return b_2.i(a.get(a.size() - 1));
    }

    /** Whether one of the two paths lies within the other. */
    public boolean b(l other) {
        int shorter = Math.min(a.size(), other.a.size());
        return a.subList(0, shorter).equals(other.a.subList(0, shorter));
    }
}

/*
 * Produces a space-separated list of "name/version" items. The versions given at construction are
 * formatted once, and a() appends whatever libraries the shared registry holds at call time.
 */
package c.b.d.t;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class c_2 implements f_2 {
    public final String a;
    public final d_2 b;

    public c_2(Set<e_2> set, d_2 registry) {
        this.a = b(set);
        this.b = registry;
    }

    /**
     * For example, the pairs ("a","1") and ("b","2") give "a/1 b/2", in the set's iteration order.
     * An empty set gives "".
     */
    public static String b(Set<e_2> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<e_2> it = set.iterator();
        while (it.hasNext()) {
            e_2 next = it.next();
            sb.append(next.a());
            sb.append('/');
            sb.append(next.b());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String a() {
        Set<e_2> libraries;
        Set<e_2> currentLibraries;
        // The snapshot is copied under the set's own lock, so writers that use the same lock
        // cannot change it during iteration. If the registry is empty, the string from
        // construction is returned unchanged.
        synchronized (this.b.a) {
            libraries = Collections.unmodifiableSet(new HashSet<>(this.b.a));
        }
        if (libraries.isEmpty()) {
            return this.a;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.a);
        sb.append(' ');
        synchronized (this.b.a) {
            currentLibraries = Collections.unmodifiableSet(new HashSet<>(this.b.a));
        }
        sb.append(b(currentLibraries));
        return sb.toString();
    }
}

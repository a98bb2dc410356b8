/*
 * Holds the process-wide registry instance, which b_2 creates lazily, and the set of e_2 entries
 * that c_2 reads under the set's lock.
 */
package c.b.d.t;

import java.util.HashSet;
import java.util.Set;

public class d_2 {
    public static volatile d_2 b;
    public final Set<e_2> a = new HashSet<>();
}

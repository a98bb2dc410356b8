package c.b.d.h;

import java.util.Set;

/**
 * Stand-in for Firebase's component container, which the component runtime hands to each factory.
 */
public interface e_2 {
    /** All the registered components of the type. */
    <T> Set<T> b(Class<T> type);
}

/*
 * Factory that collects every e_2 bound in the given container and pairs them with the shared d_2
 * registry in a new c_2.
 */
package c.b.d.t;

import java.util.Set;

public final class b_2 implements c.b.d.h.f_2 {
    public static final b_2 a = new b_2();

    @Override
    public Object a(c.b.d.h.e_2 container) {
        Set versions = container.b(e_2.class);
        // The volatile read and the re-check under the class lock mean concurrent first calls
        // create only one registry.
        d_2 registry = d_2.b;
        if (registry == null) {
            synchronized (d_2.class) {
                registry = d_2.b;
                if (registry == null) {
                    registry = new d_2();
                    d_2.b = registry;
                }
            }
        }
        return new c_2(versions, registry);
    }
}

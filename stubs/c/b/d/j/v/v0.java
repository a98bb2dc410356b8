package c.b.d.j.v;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Realtime Database's registrar of the app's event registrations.
 */
public final class v0 {
    public static final v0 b = new v0();
    public final Map<j, List<j>> a = new HashMap<>();
}

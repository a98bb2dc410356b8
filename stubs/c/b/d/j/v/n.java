package c.b.d.j.v;

import android.os.Handler;
import android.os.Looper;

import c.b.d.j.b_2;
import c.b.d.j.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Realtime Database's repo: the tree of values in this process, and the listeners,
 * told on the main looper after each write under their path.
 */
public final class n {
    /** A clock. */
    public interface Clock {
        long a();
    }

    /** This machine's time in milliseconds. */
    public final Clock b = System::currentTimeMillis;
    private final c.b.d.j.x.n root = new c.b.d.j.x.n(null);
    private final List<r0> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Runs the task on the main looper. */
    public void o(Runnable task) {
        mainHandler.post(task);
    }

    /** Adds the registration, whose listener gets the data at its path at once. */
    public void a(r0 registration) {
        registrations.add(registration);
        tell(registration);
    }

    /** Stores the value at the path; null removes it. */
    public void a(l path, Object value) {
        c.b.d.j.x.n node = root;
        for (String key : path.a.subList(0, path.a.size() - 1)) {
            c.b.d.j.x.n child = node.b.get(key);
            if (child == null) {
                child = new c.b.d.j.x.n(null);
                node.b.put(key, child);
            }
            node = child;
        }
        String last = path.T().c_4;
        if (value == null) {
            if (node.b.remove(last) == null) {
                return; // nothing was there: no change, so no listener is told
            }
        } else {
            // A map value stays one leaf here, whereas Firebase stores its entries as children.
            node.b.put(last, new c.b.d.j.x.n(value));
        }
        // Listeners are told even when the stored value is unchanged.
        for (final r0 registration : registrations) {
            if (registration.f.a.b(path)) {
                o(new Runnable() {
                    @Override
                    public void run() {
                        tell(registration);
                    }
                });
            }
        }
    }

    private void tell(r0 registration) {
        l path = registration.f.a;
        c.b.d.j.x.n node = root;
        for (String key : path.a) {
            node = node.b.get(key);
            if (node == null) {
                node = new c.b.d.j.x.n(null);
                break;
            }
        }
        registration.e.b.onDataChange(new b_2(new f_2(this, path), new c.b.d.j.x.i(node)));
    }
}

package c.b.b.b.f.a;

import android.os.RemoteException;

import c.b.b.b.d.b_2;

/**
 * Stand-in for the ads service's setting manager, a remote service in the real one.
 */
public final class xk2 {
    bm2.a_2 a;

    /** Keeps the listener to tell when initialisation ends. */
    public void p1(bm2.a_2 listener) throws RemoteException {
        this.a = listener;
    }

    /** Takes the mediation adapters; the stand-in has none to load. */
    public void x4(hb adapters) throws RemoteException {
    }

    /** Starts initialising; the stand-in has nothing to start before t6. */
    public void v0() throws RemoteException {
    }

    /** Runs the wrapped task on the main looper. */
    public void t6(String appId, b_2<Runnable> task) throws RemoteException {
        ok.b.post(task.a);
    }
}

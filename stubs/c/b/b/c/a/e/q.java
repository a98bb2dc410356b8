package c.b.b.c.a.e;

/**
 * Stand-in for the connection to the Play in-app review service: runs each request at once.
 */
public final class q {
    public void a(f_2 request) {
        request.run();
    }
}

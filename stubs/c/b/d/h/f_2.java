package c.b.d.h;

/**
 * Stand-in for Firebase's component factory.
 */
public interface f_2 {
    Object a(e_2 container);
}

/*
 * Single-method source of a string. c_2 implements it to report its library and version list.
 */
package c.b.d.t;

public interface f_2 {
    String a();
}

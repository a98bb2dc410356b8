/*
 * Abstract name-and-version pair. a_2 is its concrete form, with value equality and hashing.
 */
package c.b.d.t;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
public abstract class e_2 {
    @Nonnull
    public abstract String a();

    @Nonnull
    public abstract String b();
}

/*
 * Immutable pair of a library name and a version, and both must be non-null. Equality accepts any
 * e_2 and compares its accessor results, so equal pairs match whatever their concrete class.
 */
package c.b.d.t;

import javax.annotation.Nonnull;

public final class a_2 extends e_2 {
    public final String a;
    public final String b;

    public a_2(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.a = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.b = version;
    }

    @Override
    @Nonnull
    public String a() {
        return this.a;
    }

    @Override
    @Nonnull
    public String b() {
        return this.b;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof e_2)) {
            return false;
        }
        e_2 other = (e_2) obj;
        return this.a.equals(other.a()) && this.b.equals(other.b());
    }

    @Override
    public int hashCode() {
        // The hash depends only on the two strings, so equal objects hash alike. Mixing in 1000003
        // makes swapping name and version usually change the result.
        return ((this.a.hashCode() ^ 1000003) * 1000003) ^ this.b.hashCode();
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + this.a + ", version=" + this.b + "}";
    }
}

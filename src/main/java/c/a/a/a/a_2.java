package c.a.a.a;

/**
 * Text building shared by the toString() methods.
 */
public final class a_2 {
    /** A builder that already holds the given text. */
    public static StringBuilder l(String text) {
        return new StringBuilder(text);
    }

    /** Appends both texts to the builder and returns all that it holds. */
    public static String h(StringBuilder builder, String text, String end) {
        builder.append(text);
        builder.append(end);
        return builder.toString();
    }
}

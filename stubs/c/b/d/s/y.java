package c.b.d.s;

/**
 * Stand-in for Firebase Messaging's topic operation: its two parts as stored, operation and topic.
 */
public final class y {
    /** The characters a topic name may have. */
    public static final java.util.regex.Pattern d = java.util.regex.Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    public final String a;
    public final String b;

    public y(String operation, String topic) {
        this.a = operation;
        this.b = topic;
    }
}

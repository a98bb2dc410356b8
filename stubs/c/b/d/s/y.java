package c.b.d.s;

/**
 * Stand-in for Firebase Messaging's topic operation: its two parts as stored, operation and topic.
 */
public final class y {
    public final String a;
    public final String b;

    public y(String operation, String topic) {
        this.a = operation;
        this.b = topic;
    }
}

package app.pending;

/**
 * Stand-in for Firebase Messaging's message: its notification part, if it has one.
 */
public final class RemoteMessage {
    private final a notification;

    public RemoteMessage(String title, String body) {
        this.notification = title == null && body == null ? null : new a(title, body);
    }

    /** The notification part; null when the message has none. */
    public a c() {
        return notification;
    }

    /** A notification: title and body. */
    public static final class a {
        public final String a;
        public final String b;

        a(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }
}

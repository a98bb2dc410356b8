package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Messaging's message: its notification part, if it has one.
 */
public final class RemoteMessage {
    private final Notification notification;

    public RemoteMessage(String title, String body) {
        this.notification = title == null && body == null ? null : new Notification(title, body);
    }

    /** The notification part; null when the message has none. */
    public Notification getNotification() {
        return notification;
    }

    /** A notification: title and body. */
    public static final class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}

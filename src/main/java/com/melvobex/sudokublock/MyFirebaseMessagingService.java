/*
 * Turns push messages into local notifications that open MainActivity. onMessageReceived hands the
 * payload's title and body to sendNotification, which builds the tap intent, creates the channel
 * on API 26 and later, and posts under one fixed id. Token refreshes are received but do nothing.
 */
package com.melvobex.sudokublock;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Posts a notification for messages where getNotification() is non-null. All other messages
 * produce nothing.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private final Context context = this;

    private void sendNotification(String title, String text) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // removed and that instance comes forward instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent fire once. Request code 1453 keeps it distinct
        // from this app's other pending intents that share the same Intent.
        PendingIntent activity = PendingIntent.getActivity(this.context, 1453, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "MyFirebaseMessagingService");
        builder.setSmallIcon(R.mipmap.app_icon);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setAutoCancel(true);
        // Once a notification is showing, posting again under the same id updates it without
        // another sound or vibration.
        builder.setOnlyAlertOnce(true);
        // On API 26 and later, the channel's settings govern sound and this call has no effect.
        // Earlier versions play the default notification tone.
        builder.setSound(defaultUri);
        builder.setContentIntent(activity);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from API 26. Recreating an existing channel with the same id
            // does not reset it. The id must equal the string passed to the builder above.
            notificationManager.createNotificationChannel(new NotificationChannel("MyFirebaseMessagingService", "Cloud Messaging", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Because the id is fixed, each new message replaces the previous notification instead of
        // adding another one.
        notificationManager.notify(1071, builder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null) {
            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    /**
     * New registration tokens are neither stored nor sent anywhere by this class.
     */
    @Override
    public void onNewToken(String token) {
    }
}

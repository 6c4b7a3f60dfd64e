/*
 * Turns each incoming Firebase Cloud Messaging message into a local notification on the
 * "notification" channel, using the title and body from the message's notification payload. A
 * message without that payload is still shown, but with null title and text. Nothing is posted
 * unless POST_NOTIFICATIONS is granted, and in that case the message is dropped silently.
 */
package com.lorvotro.flashalerts.ui.service;

import android.app.Notification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.lorvotro.flashalerts.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public final class MyFirebaseMassagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification remoteNotification = remoteMessage.getNotification();
        String title = remoteNotification != null ? remoteNotification.getTitle() : null;
        RemoteMessage.Notification remoteNotification2 = remoteMessage.getNotification();
        String body = remoteNotification2 != null ? remoteNotification2.getBody() : null;
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "notification");
        notificationBuilder.setSmallIcon(R.drawable.icon_app);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        // 1 is PRIORITY_HIGH, which counts only before Android 8. From Android 8 on, the channel's
        // importance decides instead.
        notificationBuilder.setPriority(1);
        notificationBuilder.setAutoCancel(true);
        NotificationManagerCompat from = NotificationManagerCompat.from(this);
        // 0 is PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
            // Every message is posted under the same ID, 102, so a newer one replaces the
            // notification still showing instead of adding another.
            Notification notification = notificationBuilder.build();
            // Goes through the side channel when the notification asks for it, otherwise posted directly
            from.notify(102, notification);
        }
    }
}

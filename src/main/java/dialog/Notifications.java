/*
 * Registers the channel, then posts an auto-cancelling notification with the app's icon and the
 * given title and text.
 */
package dialog;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.notification.NotificationChannelHelper;

/**
 * Shows a notification with a title and a text.
 */
public final class Notifications {
    public static final Channel channel = new Channel(NotificationChannelHelper.CHANNEL_ID, "Notifications");

    public static void show(Context context, String title, String text) {
        channel.create(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel.id)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);
        // The id is the title's hash, or 0 for a null title, so a second notification with the
        // same title replaces the first instead of adding another.
        NotificationManagerCompat.from(context).notify(title == null ? 0 : title.hashCode(), builder.build());
    }
}

/*
 * Holds a notification channel's id and name and registers it with default importance each time
 * create runs.
 */
package dialog;

import android.content.Context;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * A notification channel: made on first use.
 */
public final class Channel {
    public final String id;
    public final String name;

    public Channel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public void create(Context context) {
        // Notifications.show calls this before every notification; registering an id that already
        // exists with the same values changes nothing.
        NotificationManagerCompat.from(context).createNotificationChannel(
                new NotificationChannelCompat.Builder(id, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                        .setName(name).build());
    }
}

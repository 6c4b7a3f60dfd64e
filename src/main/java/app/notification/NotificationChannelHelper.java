package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The "notification" channel that the messaging service posts to (API 26+).
 */
public final class NotificationChannelHelper {
    public static final String CHANNEL_ID = "notification";

    /**
     * Built on first use, then the same instance is returned on every call.
     */
    private static NotificationChannel channel;

    private NotificationChannelHelper() {
    }

    /** Builds the channel once; a later call keeps it. */
    public static void prepareChannel() {
        if (channel == null) {
            // IMPORTANCE_HIGH lets posts make sound and appear as heads-up. The name is the label
            // users see in settings.
            channel = new NotificationChannel(CHANNEL_ID, "Notification", NotificationManager.IMPORTANCE_HIGH);
        }
    }

    /** The channel to register with the notification manager. */
    public static NotificationChannel createChannel() {
        prepareChannel();
        return channel;
    }
}

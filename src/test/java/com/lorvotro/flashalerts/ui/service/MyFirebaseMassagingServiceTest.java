/*
 * Checks that the messaging service posts an incoming message as a notification only once the
 * notification permission is granted. The channel is created in the test, and the posted
 * notification must use it along with the message's title and body.
 */
package com.lorvotro.flashalerts.ui.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMassagingServiceTest {

    @Test
    public void postsTheMessageOnlyWithThePermission() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The service posts to the "notification" channel, so the channel is created here first,
        // as the application would do at startup.
        manager.createNotificationChannel(new NotificationChannel("notification", "Notification", NotificationManager.IMPORTANCE_HIGH));
        MyFirebaseMassagingService service = Robolectric.setupService(MyFirebaseMassagingService.class);
        RemoteMessage message = new RemoteMessage(new RemoteMessage.Notification("Title", "Body"));

        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        service.onMessageReceived(message);
        // While the permission is denied, the manager holds no notification.
        assertEquals(0, shadowOf(manager).size());

        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        service.onMessageReceived(message);
        // The service always posts under id 102, so the notification is fetched by that id.
        Notification notification = shadowOf(manager).getNotification(102);
        assertEquals("notification", notification.getChannelId());
        assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}

/*
 * Checks that accepting a value returns true and posts a notification titled with the key, with
 * the value as its text, on the notification channel.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContextKeyActionTest {

    @Test
    public void showsNotificationWithNameAndValueAndAccepts() {
        Application app = ApplicationProvider.getApplicationContext();
        assertTrue(new ContextKeyAction(app, "debug_key").accept("42"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) relies on this being the only notification posted during the test.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("debug_key", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("42", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("notification", shown.getChannelId());
    }
}

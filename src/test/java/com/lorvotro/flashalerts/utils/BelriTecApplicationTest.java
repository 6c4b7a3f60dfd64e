/*
 * Checks that starting the application creates its app-open ad manager and registers the
 * "notification" channel.
 */
package com.lorvotro.flashalerts.utils;

import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BelriTecApplicationTest {
    @Test
    public void startCreatesTheAppOpenManagerAndTheNotificationChannel() {
        // Robolectric creates the application from the manifest, so the cast works and onCreate
        // has already run.
        BelriTecApplication app = (BelriTecApplication) RuntimeEnvironment.getApplication();

        assertNotNull(app.appOpenAdManager);
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("notification"));
    }
}

/*
 * Feeds hand-built notifications to the listener service and checks whether a shadow camera's
 * torch lights. The setup adds a back camera with a flash unit, sends a sticky battery level of 80
 * and turns on the notification flash. Each post runs the main looper, samples the torch and then
 * lets four seconds pass, so the three-second flash ends before the next post. The teardown clears
 * the shared handler and the phone-in-use flag, which are static.
 */
package com.lorvotro.flashalerts.ui.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import androidx.test.core.app.ApplicationProvider;

import app.belritec.FlashControllerTest;
import com.lorvotro.flashalerts.ui.receiver.BelriTecReceiverTest;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.AppConstants;
import util.AppPreferences;
import views.ViewFinder;

@RunWith(RobolectricTestRunner.class)
public class MyNotificationListenerServiceTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final SharedPreferences prefs = new AppPreferences(app).sharedPreferences;
    private CameraManager cameras;
    private MyNotificationListenerService service;

    @Before
    public void setUp() throws Exception {
        cameras = FlashControllerTest.addCamera(app, "0", true, CameraCharacteristics.LENS_FACING_BACK);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
        prefs.edit().putBoolean("flash_notification_sms", true).apply();
        // Only created, not bound; onNotificationPosted is called directly.
        service = Robolectric.buildService(MyNotificationListenerService.class).create().get();
    }

    @After
    public void tearDown() {
        AppConstants.handler.removeCallbacksAndMessages(null);
        ViewFinder.isPhoneInUse = false;
    }

    /**
     * Returns whether the torch was lit right after the notification was handled, not its state
     * after the four-second wait.
     */
    private boolean post(String category, String title, String text) {
        Notification notification = new Notification();
        notification.category = category;
        notification.extras.putString(Notification.EXTRA_TITLE, title);
        notification.extras.putString(Notification.EXTRA_TEXT, text);
        // Package, id, uid and user are just enough for a valid notification; only the category
        // and the title and text extras are read by these asserts.
        service.onNotificationPosted(new StatusBarNotification("com.example.chat", "com.example.chat", 1, null,
                Process.myUid(), 0, notification, Process.myUserHandle(), null, 0L));
        idleMainLooper();
        boolean lit = torch();
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return lit;
    }

    private boolean torch() {
        return shadowOf(cameras).getTorchMode("0");
    }

    @Test
    public void aMessageFlashesForThreeSeconds() {
        assertTrue(post(Notification.CATEGORY_MESSAGE, "Anna", "See you at six"));
        // stopped after 3 s and no step is left pending
        assertFalse(torch());
        // Ten more seconds show that no delayed step turns the torch back on.
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(torch());
    }

    @Test
    public void callsAndClosedGatesDoNotFlash() {
        // A call is recognised by category, by "Incoming call" in the title or by "calling" in the
        // text, and none of these flashes.
        assertFalse(post(Notification.CATEGORY_CALL, "Anna", "Ringing"));
        assertFalse(post(null, "Incoming call", "Anna"));
        assertFalse(post(null, "Anna", "Anna is calling you"));

        prefs.edit().putBoolean("disable_phone", true).apply();
        // Both the setting and the flag are needed to block the flash, so the flag is cleared
        // right after.
        ViewFinder.isPhoneInUse = true;
        assertFalse(post(null, "Anna", "Hello"));
        ViewFinder.isPhoneInUse = false;
        // The 90 percent threshold is above the battery level of 80, so the flash is blocked.
        prefs.edit().putLong("battery_percent", 90L).apply();
        assertFalse(post(null, "Anna", "Hello"));
        // The threshold of 10 lets the flash through, so only the disabled setting blocks it here.
        prefs.edit().putLong("battery_percent", 10L).putBoolean("flash_notification_sms", false).apply();
        assertFalse(post(null, "Anna", "Hello"));
        prefs.edit().putBoolean("flash_notification_sms", true).apply();
        // The off window holds the current hour, so the flash is blocked.
        BelriTecReceiverTest.overnightWindowAroundNow(prefs);
        assertFalse(post(null, "Anna", "Hello"));
        prefs.edit().putBoolean("flash_off_timer", false).apply();
        // "Missed Call" keeps its capital C and still flashes
        assertTrue(post(null, "Missed Call", "Anna"));
    }
}

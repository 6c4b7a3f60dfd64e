/*
 * Tests the call flash: phone-state broadcasts sent to the application reach the receiver, which
 * blinks a shadow camera's torch on the main looper. The setup turns on the call flash, sets a 400
 * ms speed, registers a back camera with a flash unit and sends a sticky battery level of 80. The
 * cases cover steady blinking, the three-flash pattern, stopping when the call ends and each
 * setting that blocks the flash. The teardown clears the shared handler and the phone-in-use flag,
 * because both are static and would carry over into the next test.
 */
package com.lorvotro.flashalerts.ui.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;

import androidx.test.core.app.ApplicationProvider;

import app.belritec.FlashControllerTest;

import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.AppConstants;
import util.AppPreferences;
import views.ViewFinder;

@RunWith(RobolectricTestRunner.class)
public class BelriTecReceiverTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * The test writes to the same preferences file the app reads, so settings changed here drive
     * the receiver directly.
     */
    private final SharedPreferences prefs = new AppPreferences(app).sharedPreferences;
    private CameraManager cameras;

    @Before
    public void setUp() throws Exception {
        cameras = FlashControllerTest.addCamera(app, "0", true, CameraCharacteristics.LENS_FACING_BACK);
        prefs.edit().putBoolean("flash_call", true).putLong("flash_speed", 400L).apply();
        // Sticky, so any later battery read sees 80 percent until another sticky broadcast
        // replaces it.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
    }

    @After
    public void tearDown() {
        // Pending blink steps left on the static handler would otherwise keep toggling the torch
        // in the next test.
        AppConstants.handler.removeCallbacksAndMessages(null);
        ViewFinder.isPhoneInUse = false;
    }

    private void phoneState(String state) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        // Idling delivers the broadcast and runs the first flash step before the caller checks the
        // torch.
        idleMainLooper();
    }

    private boolean torch() {
        return shadowOf(cameras).getTorchMode("0");
    }

    private void step(long ms) {
        shadowOf(app.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void ringingBlinksAtTheSpeedAndIdleStopsIt() {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(torch());
        // With a 400 ms speed the torch is on at 0, off at 400 and on again at 800.
        step(400);
        assertFalse(torch());
        step(400);
        assertTrue(torch());

        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        assertFalse(torch());
    }

    @Test
    public void otherTypeFlashesInGroupsOfThree() {
        prefs.edit().putInt("flash_type", 1).apply();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        StringBuilder seen = new StringBuilder();
        // Samples the torch every 400 ms, eight times, from 0 to 2800 ms.
        for (int i = 0; i < 8; i++) {
            seen.append(torch() ? '1' : '0');
            step(400);
        }
        // three flashes, the last gap three times as long, then the next group
        assertEquals("10101000", seen.toString());
        assertTrue(torch());

        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK);
        // Going off-hook must stop the pattern even in the middle of a group; five seconds is
        // longer than any gap.
        step(5000);
        assertFalse(torch());
    }

    /** Sets a flash-off window that crosses midnight and holds the current time. */
    public static void overnightWindowAroundNow(SharedPreferences prefs) {
        // For hour 15 the window is 14 to 1; for hour 9 it is 23 to 10. Either way the window
        // crosses midnight and contains the current hour.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        prefs.edit().putBoolean("flash_off_timer", true)
                .putInt("start_time_hour", hour >= 12 ? hour - 1 : 23)
                .putInt("end_time_hour", hour >= 12 ? 1 : hour + 1).apply();
    }

    @Test
    public void theCallsEndStopsTheFlashEvenAfterAGateClosed() {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(torch());
        // Dropping the battery to 5 percent mid-call must not leave the torch stuck on once the
        // call ends.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 5));
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        assertFalse(torch());
        step(800);
        assertFalse(torch());
    }

    private void ringsWithoutFlash() {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        step(1000);
        assertFalse(torch());
        // Stops any leftover steps and resets every preference except the call flash, so each gate
        // is tested alone.
        tearDown();
        prefs.edit().clear().putBoolean("flash_call", true).apply();
    }

    @Test
    public void aClosedGateMeansNoFlash() {
        prefs.edit().putBoolean("flash_call", false).apply();
        ringsWithoutFlash();
        // The flash is blocked when the battery level of 80 is below the 90 percent threshold.
        prefs.edit().putLong("battery_percent", 90L).apply();
        ringsWithoutFlash();
        // a window from yesterday to tomorrow (the calendar rolls the hours over)
        prefs.edit().putBoolean("flash_off_timer", true).putInt("start_time_hour", -1).putInt("end_time_hour", 24).apply();
        ringsWithoutFlash();
        overnightWindowAroundNow(prefs);
        ringsWithoutFlash();
        prefs.edit().putBoolean("disable_phone", true).apply();
        // Blocks the flash only when both the phone-use setting and the phone-in-use flag are set.
        ViewFinder.isPhoneInUse = true;
        ringsWithoutFlash();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Silent mode is vibrate and the flash in vibrate mode is turned off.
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        prefs.edit().putBoolean("vibrate_mode", false).apply();
        ringsWithoutFlash();
        // with every gate open again it flashes
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(torch());
    }
}

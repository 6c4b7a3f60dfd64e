/*
 * Hosts the flash-alert home fragment in a themed AppCompat activity and drives it as a user
 * would, checking stored preferences, dialogs, started intents and the camera torch. Preferences
 * are written before launch so the fragment reads them when it starts. The main looper's clock is
 * advanced by hand to run the fragment's delayed work, such as the torch on/off steps and a dialog
 * shown a second later. One fake back camera with a flash lets the test read the torch state. The
 * static ViewFinder.testRunning flag is shared with the fragment and is reset before every test.
 */
package app.flash.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvotro.flashalerts.R;
import com.lorvotro.flashalerts.ui.activity.advanced_settings.AdvancedSettingActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;

import app.binding.HomeBinding;
import util.AppPreferences;
import views.ViewFinder;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Same preference store the fragment reads and writes, so values put here before launch act as
     * stored settings and values read afterwards show what the fragment saved.
     */
    private final SharedPreferences prefs = new AppPreferences(context).sharedPreferences;
    private ActivityController<AppCompatActivity> controller;
    private HomeFragment fragment;
    private HomeBinding binding;

    @Before
    public void resetFlags() {
        // Static flag that records whether a test flash is running. It persists across tests in
        // one process, so a flash left running by an earlier test would otherwise carry over.
        ViewFinder.testRunning = false;
    }

    /** Hosts the fragment as the main screen does: added to a plain AppCompat activity. */
    private void launch() {
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so the fragment's views inflate against the app theme's
        // attributes.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        fragment = new HomeFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        binding = fragment.getBinding();
    }

    private static void idle(long ms) {
        // Advances the paused main-looper clock by ms and runs every task due by then. With 0 it
        // runs only work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(0);
    }

    private static int resId(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private String nextStartedAction() {
        return shadowOf(controller.get()).getNextStartedActivity().getAction();
    }

    @Test
    public void showsTheStoredSettings() {
        // flash_type 1 is shown as "Rhythm". No flash_speed is stored, so the default of 150 is
        // expected both in the label and on the bar.
        prefs.edit().putBoolean("flash_call", true).putInt("flash_type", 1).commit();
        launch();

        assertTrue(binding.switchCall.isChecked());
        assertFalse(binding.switchNotiSMS.isChecked());
        assertEquals("Rhythm", binding.txtType.getText().toString());
        assertEquals("150 ms", binding.txtSpeed.getText().toString());
        assertEquals(150, binding.seekBarSpeed.getProgress());
    }

    @Test
    public void callSwitchAsksThePhonePermissionThenOpensSettingsFromTheThirdAsk() {
        launch();
        binding.switchCall.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The stored flag turns on at the moment of the click, before any permission is granted.
        assertTrue(prefs.getBoolean("flash_call", false));

        click(dialog, R.id.dialogAllow);
        click(dialog, R.id.dialogAllow);
        // Each of the first two Allow taps requests READ_PHONE_STATE and adds one to
        // count_request_permission, and the dialog stays open.
        assertEquals(2, prefs.getInt("count_request_permission", 0));
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(dialog.isShowing());

        // Once the count has reached 2, Allow opens the app's details settings screen instead of
        // asking again.
        click(dialog, R.id.dialogAllow);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStartedAction());
        assertFalse(dialog.isShowing());
        // Not granted: the switch and the stored state go back to off.
        assertFalse(binding.switchCall.isChecked());
        assertFalse(prefs.getBoolean("flash_call", true));
    }

    @Test
    public void grantedPhonePermissionKeepsTheCallSwitchOnWhenTheDialogCloses() {
        launch();
        binding.switchCall.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.dialogAllow);
        // The grant is delivered by hand with the request code the fragment used, because
        // Robolectric does not answer a permission request by itself.
        int requestCode = shadowOf(controller.get()).getLastRequestedPermission().requestCode;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        controller.get().onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});

        // Closing the dialog re-checks the permission. Since it is now held, the switch and the
        // stored flag stay on.
        click(dialog, R.id.imgClose);
        assertFalse(dialog.isShowing());
        assertTrue(binding.switchCall.isChecked());
        assertTrue(prefs.getBoolean("flash_call", false));
    }

    @Test
    public void notificationSwitchOpensListenerSettingsThenOnceTheBatteryDialog() {
        Intent battery = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.getPackageName()));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "BatterySettings";
        // Registers an activity for the battery-optimisation intent so that intent resolves in the
        // package manager under test.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(battery, info);
        launch();

        binding.switchNotiSMS.performClick();
        Dialog access = ShadowDialog.getLatestDialog();
        click(access, R.id.dialogAllow);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, nextStartedAction());
        assertFalse(access.isShowing());

        // The battery dialog is shown one second after the access dialog closes, so the clock is
        // moved past that delay.
        idle(1000);
        Dialog batteryDialog = ShadowDialog.getLatestDialog();
        assertNotSame(access, batteryDialog);
        // count_show_dialog is set when the battery dialog is first shown. It is what stops the
        // dialog from appearing again.
        assertTrue(prefs.getBoolean("count_show_dialog", false));
        click(batteryDialog, R.id.dialogAllow);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, nextStartedAction());
        assertFalse(batteryDialog.isShowing());

        // The battery dialog shows only once.
        binding.switchNotiSMS.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.dialogAllow);
        idle(1000);
        // After the second Allow the latest dialog is still the dismissed access dialog, which
        // shows that no new battery dialog was opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void flashTypeDialogStoresTheChoiceAndMovesTheCheckMark() {
        launch();
        binding.btnFlashingType.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no stored type, Continuous (type 0) carries the check mark and Rhythm's mark is
        // invisible.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.imgCheckedContinuous).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.imgCheckedRhythm).getVisibility());

        click(dialog, R.id.btnRhythm);
        assertFalse(dialog.isShowing());
        assertEquals(1, prefs.getInt("flash_type", 0));
        assertEquals("Rhythm", binding.txtType.getText().toString());

        binding.btnFlashingType.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ImageView rhythmMark = dialog.findViewById(R.id.imgCheckedRhythm);
        // On reopening, the mark follows the stored type: Rhythm now shows ic_checked and
        // Continuous is hidden.
        assertEquals(R.drawable.ic_checked, shadowOf(rhythmMark.getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.imgCheckedContinuous).getVisibility());
        click(dialog, R.id.btnContinuous);
        assertEquals(0, prefs.getInt("flash_type", 1));
        assertEquals("Continuous", binding.txtType.getText().toString());
    }

    @Test
    public void testAndPauseRunTheFlashAtTheChosenSpeed() throws Exception {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // A camera must report both an available flash and a back-facing lens for the torch on it
        // to be switched.
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        CameraManager cameras = context.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", characteristics);
        prefs.edit().putLong("flash_speed", 200L).commit();
        launch();

        binding.btnTest.performClick();
        assertEquals(R.drawable.custom_bg_test_onpress, resId(binding.btnTest));
        idle(0);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        // The torch stays on for the stored speed of 200 ms, then goes off. At that point the test
        // button returns to its normal background.
        idle(200);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.custom_bg_button, resId(binding.btnTest));

        // A new speed is stored and restarts the running test flash at that speed.
        SeekBar seekBar = binding.seekBarSpeed;
        seekBar.setProgress(400);
        // setProgress does not call onStopTrackingTouch, so the listener is invoked directly. That
        // call is where the new speed is stored and the flash restarted.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals("400 ms", binding.txtSpeed.getText().toString());
        assertEquals(400L, prefs.getLong("flash_speed", 0));
        idle(0);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        idle(200);
        // At 400 ms the torch is still on at the 200 ms mark and goes off only at 400.
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        idle(200);
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        binding.btnPause.performClick();
        assertEquals(R.drawable.custom_bg_pause_onpress, resId(binding.btnPause));
        // Pause switches the torch off and, after the delay, restores the stroke background.
        idle(1000);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.custom_bg_stroke, resId(binding.btnPause));

        // Stopping the screen stops a test flash that it started.
        binding.btnTest.performClick();
        idle(0);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        // Pausing and stopping the host activity must end a running test flash and clear
        // ViewFinder.testRunning.
        controller.pause().stop();
        idle(1000);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertFalse(ViewFinder.testRunning);
    }

    @Test
    public void advancedSettingsRowOpensTheAdvancedSettingsScreen() {
        launch();
        binding.layoutAdvancedSetting.performClick();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(AdvancedSettingActivity.class.getName(), started.getComponent().getClassName());
    }
}

/*
 * Checks the permission screen, with one switch for the phone-state permission and one for
 * notification-listener access. Each switch shows the granted state and opens a dialog when turned
 * on, and confirm leads to the main screen only when both are granted. The helpers set the state
 * the screen reads. grantPhone grants through the application's shadow, enableListener writes this
 * package's listener into the secure setting, and answer returns a permission result as the system
 * would. Tests inspect the activity's own dialog fields and SharedState statics, resetting the
 * statics they assert on.
 */
package com.lorvotro.flashalerts.ui.activity.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lorvotro.flashalerts.R;
import com.lorvotro.flashalerts.ui.activity.privacy_policy.PolicyActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.binding.SettingsBinding;
import state.SharedState;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    /**
     * The one runtime permission the phone switch requests; answer checks that it is first in the
     * last request.
     */
    private static final String PHONE = "android.permission.READ_PHONE_STATE";
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void noListenerAccess() {
        // androidx keeps the last listener list it read while the setting is absent, so clear it
        setListeners("");
    }

    /**
     * Writes the raw secure setting through the app's content resolver. The grant tests show the
     * screen reads this value again on resume.
     */
    private void setListeners(String value) {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", value);
    }

    private void grantPhone() {
        shadowOf(app).grantPermissions(PHONE);
    }

    private void enableListener() {
        // Short component form, package then a slash and a class name relative to the package.
        setListeners(app.getPackageName() + "/.ui.service.MyNotificationListenerService");
    }

    /**
     * Looks the button up by view id inside the dialog, so each dialog layout must contain the ids
     * the tests pass.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // a dialog tells its dismiss listener through the main looper
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Grants before the callback when granted, so a permission check inside the callback sees the
     * grant. It then delivers 0 (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED) with the request's
     * own code and idles for posted work.
     */
    private void answer(PermissionActivity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PHONE, request.requestedPermissions[0]);
        if (granted) {
            grantPhone();
        }
        activity.onRequestPermissionsResult(request.requestCode, new String[] {PHONE}, new int[] {granted ? 0 : -1});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedPermissionsShowCheckedDisabledSwitchesAndHintRows() {
        // Granted before setup, the phone switch starts checked and disabled and its hint row
        // shows. Listener access is absent, so the notification switch stays enabled with its hint
        // row gone.
        grantPhone();
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        SettingsBinding b = controller.get().getBinding();
        assertTrue(b.switchPhoneState.isChecked());
        assertFalse(b.switchPhoneState.isEnabled());
        assertEquals(View.VISIBLE, b.viewPhone.getVisibility());
        assertFalse(b.switchNotificationPermission.isChecked());
        assertTrue(b.switchNotificationPermission.isEnabled());
        assertEquals(View.GONE, b.viewNotify.getVisibility());

        enableListener();
        // The listener setting is read again on resume, which turns the notification switch on,
        // disables it and shows its hint row.
        controller.pause().resume();
        assertTrue(b.switchNotificationPermission.isChecked());
        assertFalse(b.switchNotificationPermission.isEnabled());
        assertEquals(View.VISIBLE, b.viewNotify.getVisibility());
    }

    @Test
    public void phoneSwitchOpensCallDialogThatAsksThenSendsToSettings() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        SettingsBinding b = activity.getBinding();
        // Both the close image and cancel dismiss the dialog without asking and turn the switch
        // back off.
        for (int id : new int[] {R.id.imgClose, R.id.dialogCancel}) {
            b.switchPhoneState.setChecked(true);
            assertTrue(activity.phoneDialog.isShowing());
            click(activity.phoneDialog, id);
            assertFalse(activity.phoneDialog.isShowing());
            assertFalse(b.switchPhoneState.isChecked());
        }
        // two asks answered no; the third tap on allow opens the app's settings instead
        for (int ask = 0; ask < 2; ask++) {
            b.switchPhoneState.setChecked(true);
            click(activity.phoneDialog, R.id.dialogAllow);
            answer(activity, false);
            assertFalse(activity.phoneDialog.isShowing());
            assertFalse(b.switchPhoneState.isChecked());
        }
        // Cleared first so the assertion below proves that this allow tap set it.
        SharedState.returningFromSettings = false;
        b.switchPhoneState.setChecked(true);
        click(activity.phoneDialog, R.id.dialogAllow);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings intent names this package through a package: URI.
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
        assertTrue(SharedState.returningFromSettings);
        assertFalse(activity.phoneDialog.isShowing());

        // below the limit again, a granted answer turns the switch on
        activity.preferences.setInt(0, "count_request_permission");
        b.switchPhoneState.setChecked(true);
        click(activity.phoneDialog, R.id.dialogAllow);
        // The granted answer keeps the switch on and closes the dialog.
        answer(activity, true);
        assertTrue(b.switchPhoneState.isChecked());
        assertFalse(activity.phoneDialog.isShowing());
    }

    @Test
    public void notificationSwitchOpensListenerSettingsThenBatteryDialogOnce() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        SettingsBinding b = activity.getBinding();
        // Turning the switch on shows notifyDialog; cancel closes it and unchecks the switch.
        b.switchNotificationPermission.setChecked(true);
        click(activity.notifyDialog, R.id.dialogCancel);
        assertFalse(activity.notifyDialog.isShowing());
        assertFalse(b.switchNotificationPermission.isChecked());

        b.switchNotificationPermission.setChecked(true);
        click(activity.notifyDialog, R.id.dialogAllow);
        // Allow starts the listener settings screen by its action string.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.notifyDialog.isShowing());
        // The battery dialog is not made on the tap: it is null until one second of main-looper
        // time has passed, and is then showing.
        assertNull(activity.confirmDialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog battery = activity.confirmDialog;
        assertTrue(battery.isShowing());

        // Robolectric's package manager resolves no such intent by default, so a ResolveInfo is
        // registered for exactly this intent. The started intent is then compared with
        // filterEquals, which ignores extras.
        Intent ignore = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", Uri.parse("package:" + app.getPackageName()));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "BatterySettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(ignore, info);
        click(battery, R.id.dialogAllow);
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertTrue(ignore.filterEquals(asked));
        assertFalse(battery.isShowing());

        // the battery dialog comes only once
        b.switchNotificationPermission.setChecked(true);
        click(activity.notifyDialog, R.id.dialogAllow);
        // After a second allow and two seconds, confirmDialog is still the first dialog and is not
        // showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSame(battery, activity.confirmDialog);
        assertFalse(battery.isShowing());
    }

    @Test
    public void confirmOpensMainWhenBothOnAndShowsEveryNthInterstitial() {
        // With neither permission granted, the button keeps the plain background and a tap starts
        // nothing.
        PermissionActivity denied = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        SettingsBinding d = denied.getBinding();
        assertEquals(R.drawable.custom_bg_corner_primary_r8, shadowOf(d.buttonConfirm.getBackground()).getCreatedFromResId());
        d.buttonConfirm.performClick();
        assertNull(shadowOf(denied).getNextStartedActivity());

        grantPhone();
        enableListener();
        // Frequency 3 with a loaded ad: taps 1 and 2 leave SharedState.interstitialAd set, and tap
        // 3 clears it. Every tap still starts MainActivity.
        SharedState.interstitialFrequency = 3;
        // The load callback stores the ad in SharedState, and idling the looper runs it before the
        // screen is built.
        InterstitialAd.load(app, "unit", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                SharedState.interstitialAd = ad;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(SharedState.interstitialAd);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        SettingsBinding b = activity.getBinding();
        // With both granted, the button switches to the _per background.
        assertEquals(R.drawable.custom_bg_corner_primary_r8_per, shadowOf(b.buttonConfirm.getBackground()).getCreatedFromResId());
        for (int tap = 1; tap <= 3; tap++) {
            b.buttonConfirm.performClick();
            assertEquals("com.lorvotro.flashalerts.ui.activity.main.MainActivity",
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(tap < 3, SharedState.interstitialAd != null);
        }
        // After the third tap, the most recently created dialog is showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void hintRowTapsGiveTheirToasts() {
        grantPhone();
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        SettingsBinding b = controller.get().getBinding();
        // The phone hint row is visible only after the grant, and a tap shows
        // toast_permission_screen. The notify row appears after listener access and a resume, and
        // its tap shows toast_click_confirm.
        b.viewPhone.performClick();
        assertEquals(app.getString(R.string.toast_permission_screen), ShadowToast.getTextOfLatestToast());

        enableListener();
        controller.pause().resume();
        b.viewNotify.performClick();
        assertEquals(app.getString(R.string.toast_click_confirm), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyWordsOpenPolicyScreen() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        TextView description = activity.getBinding().textViewDescription;
        Spanned text = (Spanned) description.getText();
        // The description holds exactly one ClickableSpan, covering the
        // privacy_policy_permission_screen text. Calling onClick directly, as a tap on the span
        // would, starts PolicyActivity.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(activity.getString(R.string.privacy_policy_permission_screen),
                text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        spans[0].onClick(description);
        assertEquals(PolicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

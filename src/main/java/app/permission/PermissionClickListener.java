/*
 * Handles every click on the permission screen and its dialogs, choosing one action by index. The
 * actions are hint toasts, moving on to MainActivity once both switches are on, dismissing the
 * phone, notification and confirm dialogs, requesting the phone-state permission, and opening
 * system settings. Each branch that opens a settings screen sets SharedState.returningFromSettings
 * as it leaves. Null switches, dialogs and preferences are skipped rather than dereferenced.
 */
package app.permission;

import kotlin.coroutines.EmptyCoroutineContext;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.lorvotro.flashalerts.R;
import com.lorvotro.flashalerts.ui.activity.main.MainActivity;
import com.lorvotro.flashalerts.ui.activity.permission.PermissionActivity;

import ads.InterstitialHelper;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import state.SharedState;

import util.AppPreferences;

public final class PermissionClickListener implements View.OnClickListener {

    public final int index;
    public final PermissionActivity activity;

    public PermissionClickListener(PermissionActivity permissionActivity, int index) {
        this.index = index;
        this.activity = permissionActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        PermissionActivity permissionActivity = this.activity;
        int messageRes = R.string.toast_click_confirm;
        // value is reused in three ways: a flag in case 2, the stored request count in case 5, and
        // a 0/1 boolean in case 7.
        int value = 0;
        int enabled = 1;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(permissionActivity, "this$0");
                // Case 0: if the phone permission is granted but notification access is missing,
                // the permission-screen hint is shown. If both are granted, the default confirm
                // hint is shown. Any other combination shows nothing.
                if (!permissionActivity.needsPhonePermission() && permissionActivity.needsNotificationAccess()) {
                    messageRes = R.string.toast_permission_screen;
                } else if (permissionActivity.needsPhonePermission() || permissionActivity.needsNotificationAccess()) {
                    return;
                }
                Toast.makeText(permissionActivity, permissionActivity.getString(messageRes), Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(permissionActivity, "this$0");
                // Case 1 mirrors case 0 with the roles swapped: a missing phone permission on its
                // own gives the permission-screen hint.
                if (!permissionActivity.needsNotificationAccess() && permissionActivity.needsPhonePermission()) {
                    messageRes = R.string.toast_permission_screen;
                } else if (permissionActivity.needsNotificationAccess() || permissionActivity.needsPhonePermission()) {
                    return;
                }
                Toast.makeText(permissionActivity, permissionActivity.getString(messageRes), Toast.LENGTH_SHORT).show();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(permissionActivity, "this$0");
                CompoundButton phone = permissionActivity.phoneSwitch;
                // Continuing needs both switches checked, and a null switch counts as unchecked.
                if (phone != null && phone.isChecked()) {
                    value = enabled;
                }
                if (value != 0) {
                    CompoundButton notification = permissionActivity.notificationSwitch;
                    if (notification != null && notification.isChecked()) {
                        permissionActivity.startActivity(new Intent(permissionActivity, MainActivity.class));
                        // The interstitial is requested after MainActivity starts, with the shared
                        // ad, its frequency and this screen's own key.
                        InterstitialHelper.showInterstitial(permissionActivity, SharedState.interstitialAd, SharedState.interstitialFrequency, "count_show_inters_permission");
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(permissionActivity, "this$0");
                Dialog dialog = permissionActivity.phoneDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(permissionActivity, "this$0");
                // Case 4 does the same as case 3: both indexes dismiss the phone dialog.
                Dialog dialog2 = permissionActivity.phoneDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(permissionActivity, "this$0");
                AppPreferences preferences = permissionActivity.preferences;
                if (preferences != null) {
                    // Without preferences the count stays at 0, so the permission request is
                    // attempted.
                    value = preferences.sharedPreferences.getInt("count_request_permission", 0);
                }
                // after repeated requests, send the user to the app's system settings instead
                if (value >= 2) {
                    // Counts 0 and 1 launch the request and store 1 and 2, so the third tap
                    // reaches this branch and opens the app details page instead.
                    Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    settingsIntent.setData(Uri.fromParts("package", permissionActivity.getPackageName(), null));
                    permissionActivity.startActivity(settingsIntent);
                    SharedState.returningFromSettings = true;
                    Dialog phoneDialog = permissionActivity.phoneDialog;
                    if (phoneDialog != null) {
                        phoneDialog.dismiss();
                    }
                    return;
                }
                AppPreferences preferences2 = permissionActivity.preferences;
                if (preferences2 != null) {
                    // The count is written before the launch, so it grows even if the user
                    // dismisses the system prompt; the result arrives through the activity's
                    // permissionLauncher.
                    preferences2.setInt(value + 1, "count_request_permission");
                }
                permissionActivity.permissionLauncher.launch("android.permission.READ_PHONE_STATE");
                return;
            case 6:
                Intrinsics.checkNotNullParameter(permissionActivity, "this$0");
                Dialog dialog3 = permissionActivity.notifyDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(permissionActivity, "this$0");
                permissionActivity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                SharedState.returningFromSettings = true;
                AppPreferences preferences3 = permissionActivity.preferences;
                if (preferences3 != null) {
                    // value becomes 1 when the stored count_show_dialog flag is true, and stays 0
                    // when there are no preferences.
                    value = preferences3.sharedPreferences.getBoolean("count_show_dialog", false) ? 1 : 0;
                }
                if (value == 0) {
                    // While the flag is false, notificationSettingsTask runs in a new
                    // main-dispatcher coroutine scope, started after the settings screen has been
                    // launched.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NotificationSettingsTaskKt.notificationSettingsTask(permissionActivity, continuation));
                }
                Dialog dialog4 = permissionActivity.notifyDialog;
                if (dialog4 != null) {
                    dialog4.dismiss();
                    return;
                }
                return;
            case 8:
                Intrinsics.checkNotNullParameter(permissionActivity, "this$0");
                Dialog dialog5 = permissionActivity.confirmDialog;
                if (dialog5 != null) {
                    dialog5.dismiss();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(permissionActivity, "this$0");
                Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                intent.setData(Uri.parse("package:" + permissionActivity.getPackageName()));
                // resolveActivity skips devices with no handler for this action, where
                // startActivity would throw ActivityNotFoundException. The confirm dialog is
                // dismissed either way.
                if (intent.resolveActivity(permissionActivity.getPackageManager()) != null) {
                    permissionActivity.startActivity(intent);
                    SharedState.returningFromSettings = true;
                }
                Dialog dialog6 = permissionActivity.confirmDialog;
                if (dialog6 != null) {
                    dialog6.dismiss();
                    return;
                }
                return;
        }
    }
}

/*
 * Dispatches clicks on the home screen and its dialogs by actionId: opening advanced settings and
 * the flash-type dialog, starting and pausing the flash test, and the buttons of the
 * notification-access, phone-permission and info dialogs. Test and pause work through static flags
 * in ViewFinder: start sets testRunning together with the fragment's pendingFlashStop, and pause
 * clears both plus shouldApplyFlash before turning the flash off. Actions that open a system
 * settings screen also set SharedState.returningFromSettings. Any id above 9 falls to the
 * battery-optimization action.
 */
package app.flash.home;

import base.Analytics;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.lorvotro.flashalerts.R;
import com.lorvotro.flashalerts.ui.activity.advanced_settings.AdvancedSettingActivity;


import kotlin.jvm.internal.Intrinsics;

import app.belritec.FlashController;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import state.SharedState;

import views.ViewFinder;

import util.AppPreferences;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment owner;
    public final int actionId;

    public HomeClickListener(HomeFragment fragment, int id) {
        this.actionId = id;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0: {
                HomeFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Analytics.logEvent(fragment.requireActivity(), "click_advanced_settings");
                // Request code 1 tags this launch, so the result that comes back to the fragment
                // can be matched to the advanced settings screen.
                fragment.startActivityForResult(new Intent(fragment.requireContext(), AdvancedSettingActivity.class), 1);
                return;
            }
            case 1: {
                HomeFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A dialog is not shown on a finishing activity, and a BadTokenException from a
                // window that is already gone is swallowed, so in both cases the click has no
                // effect.
                if (!fragment.requireActivity().isFinishing()) {
                    try {
                        fragment.showFlashTypeDialog();
                    } catch (WindowManager.BadTokenException unused) {
                    }
                }
                return;
            }
            case 2: {
                HomeFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getBinding().btnTest.setBackgroundResource(R.drawable.custom_bg_test_onpress);
                // The pressed drawable stays for 200 ms, then DelayedBackgroundRunner with id 0
                // restores the test button's normal background.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedBackgroundRunner(fragment, 0), 200L);
                // testRunning keeps a second tap during a running test from scheduling another
                // run; that tap only replays the press animation.
                if (!ViewFinder.testRunning) {
                    AppPreferences prefs = fragment.settings;
                    Integer flashType = prefs != null ? Integer.valueOf(prefs.sharedPreferences.getInt("flash_type", 0)) : null;
                    // A stored flash_type of 0 calls schedule with flashSpeed for both timing
                    // arguments. Any other stored value, or a null settings object, calls
                    // scheduleWork instead; for example, a stored 1 leads to scheduleWork(context,
                    // flashSpeed).
                    if (flashType == null || flashType.intValue() != 0) {
                        FlashController.scheduleWork(fragment.requireContext(), fragment.flashSpeed);
                    } else {
                        FlashController.schedule(fragment.requireContext(), fragment.flashSpeed, fragment.flashSpeed);
                    }
                    ViewFinder.testRunning = true;
                    // pendingFlashStop is set together with testRunning, and the pause action
                    // clears both.
                    fragment.pendingFlashStop = true;
                }
                return;
            }
            case 3: {
                HomeFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getBinding().btnPause.setBackgroundResource(R.drawable.custom_bg_pause_onpress);
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedBackgroundRunner(fragment, 1), 200L);
                // This runs whether or not a test is running: the flags are cleared first and then
                // turnOffFlash is called, so repeated pause taps are harmless.
                ViewFinder.testRunning = false;
                fragment.pendingFlashStop = false;
                ViewFinder.shouldApplyFlash = false;
                FlashController.turnOffFlash(fragment.requireContext());
                return;
            }
            case 4: {
                HomeFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The field is null when the dialog was never created; the click then does
                // nothing.
                Dialog dialog = fragment.notificationAccessDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            case 5: {
                HomeFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                SharedState.returningFromSettings = true;
                AppPreferences prefs = fragment.settings;
                // The count dialog coroutine is launched only while count_show_dialog is false or
                // settings is null. It runs on the main dispatcher in a new scope that is not tied
                // to the fragment's lifecycle.
                if (!(prefs != null ? prefs.sharedPreferences.getBoolean("count_show_dialog", false) : false)) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> DialogCountCoroutineKt.dialogCount(fragment, continuation));
                }
                // The access dialog is closed after the settings screen has been started, whether
                // or not the coroutine was launched.
                Dialog dialog2 = fragment.notificationAccessDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            }
            case 6: {
                HomeFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Actions 6 and 7 behave the same: each only closes the phone-permission dialog.
                Dialog dialog3 = fragment.phonePermissionDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
            }
            case 7: {
                HomeFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Dialog dialog4 = fragment.phonePermissionDialog;
                if (dialog4 != null) {
                    dialog4.dismiss();
                    return;
                }
                return;
            }
            case 8: {
                HomeFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppPreferences prefs = fragment.settings;
                // count_request_permission reads as 0 when it is missing or settings is null.
                // Counts 0 and 1 are incremented and the runtime request is launched; from 2 on,
                // the app-details settings page opens instead. For example, the first tap stores 1
                // and the second stores 2, both launching the request, and the third tap finds 2
                // and opens settings without changing the count.
                int count = prefs != null ? prefs.sharedPreferences.getInt("count_request_permission", 0) : 0;
                if (count >= 2) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
                    fragment.startActivity(intent);
                    SharedState.returningFromSettings = true;
                    Dialog dialog5 = fragment.phonePermissionDialog;
                    if (dialog5 != null) {
                        dialog5.dismiss();
                        return;
                    }
                    return;
                }
                int i2 = count + 1;
                if (prefs != null) {
                    // With null settings nothing is stored, so the count stays at 0 and every tap
                    // launches the runtime request.
                    prefs.setInt(i2, "count_request_permission");
                }
                fragment.permissionLauncher.launch("android.permission.READ_PHONE_STATE");
                return;
            }
            case 9: {
                HomeFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Dialog dialog6 = fragment.infoDialog;
                if (dialog6 != null) {
                    dialog6.dismiss();
                    return;
                }
                return;
            }
            default: {
                HomeFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Asks the system to exempt this package from battery optimization; the package:
                // URI names this app.
                Intent intent2 = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                intent2.setData(Uri.parse("package:" + fragment.requireContext().getPackageName()));
                // On a device with no activity for this action nothing starts and
                // returningFromSettings stays unchanged, so the click only closes the info dialog.
                if (intent2.resolveActivity(fragment.requireContext().getPackageManager()) != null) {
                    fragment.startActivity(intent2);
                    SharedState.returningFromSettings = true;
                }
                Dialog dialog7 = fragment.infoDialog;
                if (dialog7 != null) {
                    dialog7.dismiss();
                    return;
                }
                return;
            }
        }
    }
}

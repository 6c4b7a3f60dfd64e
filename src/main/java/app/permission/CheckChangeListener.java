/*
 * Reacts to the permission screen's switches. Every toggle refreshes the confirm button's
 * background. When a switch is turned on while its permission is still missing and the activity is
 * not finishing, the matching explanation dialog opens.
 */
package app.permission;

import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import com.lorvotro.flashalerts.ui.activity.permission.PermissionActivity;

/**
 * Kind 0 handles the phone switch and kind 1 the notification switch; any other kind does nothing.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final KeyEvent.Callback target;

    public CheckChangeListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int kind = this.kind;
        KeyEvent.Callback target = this.target;
        switch (kind) {
            case 0: {
                PermissionActivity activity = (PermissionActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.updateConfirmBackground();
                // isFinishing avoids showing a dialog on a closing window. BadTokenException is
                // still caught because the window token can already be invalid, and in that case
                // the switch stays on with no dialog.
                if (checked && activity.needsPhonePermission() && !activity.isFinishing()) {
                    try {
                        activity.showPhoneDialog();
                        return;
                    } catch (WindowManager.BadTokenException ignored) {
                        return;
                    }
                }
                return;
            }
            case 1: {
                PermissionActivity activity = (PermissionActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The background is refreshed before the dialog check, so it follows the switch
                // even when no dialog opens.
                activity.updateConfirmBackground();
                if (checked && activity.needsNotificationAccess() && !activity.isFinishing()) {
                    try {
                        activity.showNotifyDialog();
                        return;
                    } catch (WindowManager.BadTokenException ignored) {

                    }
                }
                return;
            }
            default:
                return;
        }
    }
}

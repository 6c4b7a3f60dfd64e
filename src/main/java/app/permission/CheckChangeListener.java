package app.permission;

import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.CompoundButton;

import cb.g_2;

import com.lorvotro.flashalerts.ui.activity.permission.PermissionActivity;
import com.google.android.material.chip.Chip;

/**
 * Kind 0 handles the phone switch and kind 1 the notification switch. Any other kind hands the
 * event on through the chip's B field when it is set.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final KeyEvent.Callback target;

    public CheckChangeListener(KeyEvent.Callback obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int kind = this.kind;
        KeyEvent.Callback target = this.target;
        switch (kind) {
            case 0: {
                PermissionActivity activity = (PermissionActivity) target;
                int state = PermissionActivity.STATE_NONE;
                g_2.h(activity, "this$0");
                // The confirm background is refreshed for both checking and unchecking.
                activity.updateConfirmBackground();
                // The dialog is shown only when switching on, while the permission is still needed
                // and the activity is alive. Showing a dialog on a dead window throws
                // BadTokenException, which is swallowed.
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
                int state = PermissionActivity.STATE_NONE;
                g_2.h(activity, "this$0");
                activity.updateConfirmBackground();
                // Same guard as kind 0, for the notification-access dialog.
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
                Chip this$0 = (Chip) target;
                if (this$0.B != null) {
                    this$0.B.onCheckedChanged(compoundButton, checked);
                    return;
                }
                return;
        }
    }
}

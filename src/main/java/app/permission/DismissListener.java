package app.permission;

import android.content.DialogInterface;
import android.widget.Switch;

import kotlin.jvm.internal.Intrinsics;

import com.lorvotro.flashalerts.ui.activity.permission.PermissionActivity;

/**
 * Kind 0 reacts to the phone dialog closing, any other kind to the notification dialog closing.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    public DismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        PermissionActivity activity = (PermissionActivity) this.target;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Switch phone = activity.phoneSwitch;
                Intrinsics.checkNotNull(phone);
                // The phone switch takes phonePermissionGranted's value. The notification switch in
                // the other branch always returns to unchecked and is skipped when null.
                phone.setChecked(activity.phonePermissionGranted);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Switch notification = activity.notificationSwitch;
                if (notification != null) {
                    notification.setChecked(false);
                    return;
                }
                return;
        }
    }
}

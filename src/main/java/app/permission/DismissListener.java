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

    public DismissListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        PermissionActivity activity = (PermissionActivity) this.target;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Switch switchMaterial = activity.phoneSwitch;
                Intrinsics.checkNotNull(switchMaterial);
                // The phone switch takes phonePermissionGranted's value. The notification switch in
                // the other branch always returns to unchecked and is skipped when null.
                switchMaterial.setChecked(activity.phonePermissionGranted);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Switch switchMaterial2 = activity.notificationSwitch;
                if (switchMaterial2 != null) {
                    switchMaterial2.setChecked(false);
                    return;
                }
                return;
        }
    }
}

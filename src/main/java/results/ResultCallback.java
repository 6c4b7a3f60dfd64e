package results;

import android.app.Dialog;
import android.widget.Switch;

import androidx.activity.result.ActivityResultCallback;

import com.lorvotro.flashalerts.ui.activity.permission.PermissionActivity;

/**
 * Receives the answer to a permission request; kind picks the screen that asked (5: the
 * permission screen).
 */
public final class ResultCallback implements ActivityResultCallback<Boolean> {

    public final int kind;
    public final Object owner;

    public ResultCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        switch (this.kind) {
            case 5: {
                PermissionActivity activity = (PermissionActivity) this.owner;
                // The phone switch (held in notifySwitch) follows the answer, and keeps it when
                // the call dialog is dismissed.
                activity.pendingRequest = granted;
                Switch phone = activity.notifySwitch;
                if (phone != null) {
                    phone.setChecked(granted);
                }
                Dialog dialog = activity.phoneDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            default:
                return;
        }
    }
}

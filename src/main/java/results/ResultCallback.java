package results;

import android.app.Dialog;
import android.widget.Switch;

import androidx.activity.result.ActivityResultCallback;

import app.flash.home.HomeFragment;

import com.lorvotro.flashalerts.ui.activity.permission.PermissionActivity;

/**
 * Receives the result of a launcher that a screen registered; kind picks the screen: 7 is the
 * home screen's phone-state permission request, 5 the permission screen's.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final int kind;
    public final Object owner;

    public ResultCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (this.kind) {
            case 7:
                // The call switch takes this state when the phone-permission dialog closes.
                ((HomeFragment) this.owner).phonePermissionGranted = (Boolean) result;
                return;
            case 5: {
                PermissionActivity activity = (PermissionActivity) this.owner;
                // The phone switch follows the answer, and keeps it when the call dialog is
                // dismissed.
                boolean granted = (Boolean) result;
                activity.phonePermissionGranted = granted;
                Switch phone = activity.phoneSwitch;
                // The switch and the dialog may not exist yet, so each is checked for null.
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
                // Any other kind ignores the result.
                return;
        }
    }
}

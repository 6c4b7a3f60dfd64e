/*
 * Gives typed access to a permission dialog's allow, cancel and image views whatever layout they
 * came from, with kind recording the root's type. The two inflate methods each inflate a layout
 * without a parent and check their three required views in order. They throw naming the first
 * missing one, or else build a kind 0 or kind 1 binding over a LinearLayout root. getRoot and
 * getLinearRoot cast the shared root by kind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvotro.flashalerts.R;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

public final class PermissionDialogBinding implements ViewBinding {
    // 0: call permission dialog, 1: notification/SMS permission dialog, 2: RelativeLayout root
    public final int kind;
    @NonNull
    public final ViewGroup root;

    /**
     * Typed View because the kind 2 constructor passes an ImageView here while the other
     * constructor passes a Button.
     */
    @NonNull
    public final View dialogAllow;

    /**
     * A Button fits this TextView field because Button extends TextView.
     */
    @NonNull
    public final TextView dialogCancel;

    @NonNull
    public final ImageView imgClose;

    /**
     * Used by both inflate methods; kind must be 0 or 1 so that getRoot treats the root as a
     * LinearLayout.
     */
    public PermissionDialogBinding(@NonNull LinearLayout rootView, @NonNull Button dialogAllow, @NonNull Button dialogCancel, @NonNull ImageView imgClose, int kind) {
        this.kind = kind;
        this.root = rootView;
        this.dialogAllow = dialogAllow;
        this.dialogCancel = dialogCancel;
        this.imgClose = imgClose;
    }

    /**
     * Sets kind to 2, so getRoot casts the root to RelativeLayout; calling getLinearRoot on such a
     * binding throws ClassCastException.
     */
    public PermissionDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose, @NonNull ImageView dialogAllow, @NonNull TextView dialogCancel) {
        this.kind = 2;
        this.root = rootView;
        this.imgClose = imgClose;
        this.dialogAllow = dialogAllow;
        this.dialogCancel = dialogCancel;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Kinds 0 and 1 go through getLinearRoot; any other value is cast to RelativeLayout.
        switch (this.kind) {
            case 0: return getLinearRoot();
            case 1: return getLinearRoot();
            default: return (RelativeLayout) this.root;
        }
    }

    @NonNull
    public LinearLayout getLinearRoot() {
        switch (this.kind) {
            case 0: return (LinearLayout) this.root;
            default: return (LinearLayout) this.root;
        }
    }

    @NonNull
    public static PermissionDialogBinding inflatePermissionCall(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_permisison_call, null, false);
        // id tracks the view being looked up so the exception names the first missing one; if
        // dialogCancel is absent, the message ends with the resource name of R.id.dialogCancel.
        int id = R.id.dialogAllow;
        Button dialogAllow = (Button) ViewFinder.find(rootView, R.id.dialogAllow);
        if (dialogAllow != null) {
            id = R.id.dialogCancel;
            Button dialogCancel = (Button) ViewFinder.find(rootView, R.id.dialogCancel);
            if (dialogCancel != null) {
                id = R.id.imgClose;
                ImageView imgClose = (ImageView) ViewFinder.find(rootView, R.id.imgClose);
                if (imgClose != null) {
                    return new PermissionDialogBinding((LinearLayout) rootView, dialogAllow, dialogCancel, imgClose, 0);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PermissionDialogBinding inflateNotificationSms(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_permission_notification_sms, null, false);
        int id = R.id.dialogAllow;
        Button dialogAllow = (Button) ViewFinder.find(rootView, R.id.dialogAllow);
        if (dialogAllow != null) {
            id = R.id.dialogCancel;
            Button dialogCancel = (Button) ViewFinder.find(rootView, R.id.dialogCancel);
            if (dialogCancel != null) {
                // Unlike the call dialog, this layout's third view is imgIconApp, which is stored
                // in the imgClose field.
                id = R.id.imgIconApp;
                ImageView imgIconApp = (ImageView) ViewFinder.find(rootView, R.id.imgIconApp);
                if (imgIconApp != null) {
                    return new PermissionDialogBinding((LinearLayout) rootView, dialogAllow, dialogCancel, imgIconApp, 1);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

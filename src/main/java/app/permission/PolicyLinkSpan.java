/*
 * A clickable text span that opens PolicyActivity when tapped. It starts PolicyActivity from the
 * PermissionActivity it was built with rather than from the tapped view's context, so it needs
 * that activity at construction.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.lorvotro.flashalerts.ui.activity.permission.PermissionActivity;
import com.lorvotro.flashalerts.ui.activity.privacy_policy.PolicyActivity;

public final class PolicyLinkSpan extends ClickableSpan {

    public final PermissionActivity activity;

    public PolicyLinkSpan(PermissionActivity permissionActivity) {
        super();
        this.activity = permissionActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        PermissionActivity permissionActivity = this.activity;
        permissionActivity.startActivity(new Intent(permissionActivity, PolicyActivity.class));
    }
}

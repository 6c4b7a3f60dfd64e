/*
 * Runs each time the dialog it is attached to closes, whatever closed it, and only touches a home
 * switch. setChecked notifies a switch's checked-change listener when the state actually flips, so
 * any listener on that switch runs too.
 */
package app.flash.home;

import android.content.DialogInterface;


import kotlin.jvm.internal.Intrinsics;

/**
 * Resets a home switch when a dialog closes. Action 0 unchecks the notification switch; any other
 * id sets the call switch from phonePermissionGranted.
 */
public final class HomeDismissListener implements DialogInterface.OnDismissListener {

    public final HomeFragment owner;
    public final int actionId;

    public HomeDismissListener(HomeFragment homeFragment, int actionId) {
        this.actionId = actionId;
        this.owner = homeFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.actionId) {
            case 0:
                HomeFragment homeFragment = this.owner;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                homeFragment.getBinding().switchNotiSMS.setChecked(false);
                return;
            default:
                HomeFragment homeFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(homeFragment2, "this$0");
                // phonePermissionGranted is read at dismiss time, so a grant made while the dialog
                // was open leaves the switch on, and no grant turns it off.
                homeFragment2.getBinding().switchCall.setChecked(homeFragment2.phonePermissionGranted);
                return;
        }
    }
}

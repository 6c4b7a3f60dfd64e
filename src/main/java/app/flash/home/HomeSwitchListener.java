/*
 * Reacts to the home call and notification switches. Each toggle logs an analytics event; turning
 * a switch on also checks whether the app already has the needed access and, if it does not, shows
 * the matching explanation dialog. The new state is then stored under flash_call for action 0 or
 * flash_notification_sms for any other id. Saving does not wait for the dialog, so the preference
 * reads on while access is still missing, until a dismiss listener such as HomeDismissListener
 * changes the switch again.
 */
package app.flash.home;

import android.content.pm.PackageManager;
import android.view.WindowManager;
import android.widget.CompoundButton;

import base.Analytics;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import util.AppPreferences;

public final class HomeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final HomeFragment owner;
    public final int actionId;

    public HomeSwitchListener(HomeFragment fragment, int id) {
        this.actionId = id;
        this.owner = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.actionId) {
            case 0: {
                HomeFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Analytics.logEvent(fragment.requireActivity(), "click_switch_call");
                AppPreferences prefs;
                if (isChecked) {
                    // If READ_PHONE_STATE is not granted and the activity is not finishing, the
                    // phone-permission dialog is shown. A BadTokenException from a closing window
                    // is ignored, and the save still goes ahead.
                    if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED && !fragment.requireActivity().isFinishing()) {
                        try {
                            fragment.showPhonePermissionDialog();
                        } catch (WindowManager.BadTokenException unused) {
                        }
                    }
                    prefs = fragment.settings;
                    // With no settings object the toggle is only logged; nothing is saved.
                    if (prefs == null) {
                        return;
                    }
                } else {
                    prefs = fragment.settings;
                    if (prefs == null) {
                        return;
                    } else {
                        // isChecked is already false on this branch, so false is what gets stored.
                        isChecked = false;
                    }
                }
                prefs.setBoolean("flash_call", isChecked);
                return;
            }
            default: {
                HomeFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Analytics.logEvent(fragment.requireActivity(), "click_switch_noti_sms");
                AppPreferences prefs;
                if (isChecked) {
                    // When the package name is absent from the enabled listener packages, the access
                    // dialog is shown. The preference is saved as on either way.
                    if (!NotificationManagerCompat.getEnabledListenerPackages(fragment.requireContext()).contains(fragment.requireContext().getPackageName()) && !fragment.requireActivity().isFinishing()) {
                        try {
                            fragment.showNotificationAccessDialog();
                        } catch (WindowManager.BadTokenException unused2) {
                        }
                    }
                    prefs = fragment.settings;
                    if (prefs == null) {
                        return;
                    }
                } else {
                    prefs = fragment.settings;
                    if (prefs == null) {
                        return;
                    } else {
                        isChecked = false;
                    }
                }
                // Stores true even when the access dialog has just been shown, because the save
                // does not depend on the check above.
                prefs.setBoolean("flash_notification_sms", isChecked);
                return;
            }
        }
    }
}

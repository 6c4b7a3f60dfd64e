package app.flash.home;

import android.view.WindowManager;
import android.widget.CompoundButton;

import base.BaseFragment;

import c0.c0_2;
import c0.e_2;

import jvm.Intrinsics;

import storage.AppPreferences;

import java.util.HashSet;

/**
 * Shared by two switches: action 0 handles the call switch, and any other id handles the
 * notification/SMS switch.
 */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final HomeFragment owner;
    public final int actionId;

    public SwitchChangeListener(HomeFragment fragment, int id) {
        this.actionId = id;
        this.owner = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.actionId) {
            case 0: {
                HomeFragment fragment = this.owner;
                int i = HomeFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BaseFragment.logEvent(fragment.J(), "click_switch_call");
                AppPreferences prefs;
                if (z) {
                    // Turning the switch on without READ_PHONE_STATE shows the permission dialog,
                    // but the preference is still saved as on.
                    if (e_2.a(fragment.K(), "android.permission.READ_PHONE_STATE") != 0 && !fragment.J().isFinishing()) {
                        try {
                            fragment.showPhonePermissionDialog();
                        } catch (WindowManager.BadTokenException unused) {
                        }
                    }
                    prefs = fragment.settings;
                    // Without settings, the switch change is not saved at all.
                    if (prefs == null) {
                        return;
                    }
                } else {
                    prefs = fragment.settings;
                    if (prefs == null) {
                        return;
                    } else {
                        z = false;
                    }
                }
                prefs.setBoolean("flash_call", z);
                return;
            }
            default: {
                HomeFragment fragment = this.owner;
                int i2 = HomeFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BaseFragment.logEvent(fragment.J(), "click_switch_noti_sms");
                AppPreferences prefs;
                if (z) {
                    // When the package name is absent from the set returned by c_2.a, the access
                    // dialog is shown. The preference is saved as on either way.
                    if (!((HashSet) c0_2.a(fragment.K())).contains(fragment.K().getPackageName()) && !fragment.J().isFinishing()) {
                        try {
                            fragment.showNotificationAccessDialog();
                        } catch (WindowManager.BadTokenException unused2) {
                        }
                    }
                    prefs = fragment.settings;
                    // Without settings, the switch change is not saved at all.
                    if (prefs == null) {
                        return;
                    }
                } else {
                    prefs = fragment.settings;
                    if (prefs == null) {
                        return;
                    } else {
                        z = false;
                    }
                }
                prefs.setBoolean("flash_notification_sms", z);
                return;
            }
        }
    }
}

/*
 * Runs the permission screen, where the user grants READ_PHONE_STATE and notification listener
 * access through two switches. initViews wires the switches, the confirm button, a privacy policy
 * link in the description and an optional cached native ad. onResume then re-reads both
 * permissions each time the screen returns, locking every granted switch on and showing its
 * overlay view. Three methods build centred, title-less dialogs for phone, notification and
 * confirmation, whose controls, like the screen's own views, go to PermissionClickListener with an
 * integer action code. A RequestPermission launcher is registered when the activity is
 * constructed, with results delivered to ResultCallback.
 */
package com.lorvotro.flashalerts.ui.activity.permission;

import android.view.ViewGroup;
import android.view.Gravity;
import android.text.Spanned;
import android.graphics.Color;
import android.content.pm.PackageManager;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.AdPlacement;

import base.BaseActivity;

import app.binding.AdDialogBinding;
import app.binding.PermissionDialogBinding;
import app.binding.SettingsBinding;

import androidx.activity.result.ActivityResultLauncher;

import com.lorvotro.flashalerts.R;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.core.app.NotificationManagerCompat;

import androidx.core.content.ContextCompat;
import ads.AdCache;
import results.ResultCallback;
import ads.NativeAdLoader;

import app.permission.CheckChangeListener;

import app.permission.DismissListener;

import app.permission.PermissionClickListener;

import state.SharedState;

import app.permission.PolicyLinkSpan;

import util.AppPreferences;

import views.ViewFinder;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class PermissionActivity extends BaseActivity<SettingsBinding> {
    public static final int STATE_NONE = 0;
    /**
     * Holds the confirm dialog shown last; each showConfirmDialog call overwrites it, so only the
     * newest one stays referenced.
     */
    public Dialog confirmDialog;
    public boolean phonePermissionGranted;
    public AppPreferences preferences;
    /**
     * notifyDialog and phoneDialog likewise keep only the newest dialog from showNotifyDialog and
     * showPhoneDialog.
     */
    public Dialog notifyDialog;
    public Dialog phoneDialog;
    /**
     * Copied from the binding in initViews and null before that, which is why each use below
     * checks for null.
     */
    public Switch phoneSwitch;
    public Switch notificationSwitch;
    public final ActivityResultLauncher<String> permissionLauncher;

    public PermissionActivity() {
        // Registering in the constructor meets the rule that registerForActivityResult runs before
        // the activity reaches STARTED. The single launcher is reused for every request, and
        // ResultCallback, built with code 5 and this activity, receives the Boolean grant result.
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        ResultCallback callback = new ResultCallback(5, this);
        this.permissionLauncher = registerForActivityResult(contract, callback);
    }

    /**
     * Static and given the activity as a parameter, so it works from any code holding the
     * instance; it reads the dialog margin from that activity.
     */
    public static final void showConfirmDialog(final PermissionActivity permissionActivity) {
        AdDialogBinding inflateDialog = AdDialogBinding.inflateDialog(permissionActivity.getLayoutInflater());
        Dialog dialog = new Dialog(permissionActivity);
        // The no-title feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(inflateDialog.getLinearRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // Width is the full screen width less the dialog margin on each side.
            // For example, 1080 px with a margin of 48 gives 984 px.
            window.setLayout(Resources.getSystem().getDisplayMetrics().widthPixels - (permissionActivity.getDialogMargin() * 2), ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent window background lets the layout's own shape show in place of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            // Gravity changes on the attributes object take effect only once written back through
            // setAttributes.
            window.setAttributes(attributes);
        }
        dialog.show();
        // Stored after show, so the field points to a dialog that is already on screen.
        permissionActivity.confirmDialog = dialog;
        // PermissionClickListener codes are split across this class: 0 and 1 for the overlay
        // views, 2 for confirm, 3 to 5 for the phone dialog, 6 and 7 for the notification dialog,
        // and 8 and 9 here, each used once.
        inflateDialog.callToAction.setOnClickListener(new PermissionClickListener(permissionActivity, 8));
        inflateDialog.body.setOnClickListener(new PermissionClickListener(permissionActivity, 9));
    }

    public final void updateConfirmBackground() {
        Switch phone = this.phoneSwitch;
        // A missing switch counts as unchecked, the same as one that is off.
        int phoneChecked = phone == null || !phone.isChecked() ? 0 : 1;
        Switch notify = this.notificationSwitch;
        boolean notifyChecked = true;
        if (notify == null || !notify.isChecked()) {
            notifyChecked = false;
        }
        // The _per background is used only when both switches exist and are checked. Every other
        // case, for example phone on and notification off, keeps the plain r8 background.
        getBinding().buttonConfirm.setBackground(getResources().getDrawable((phoneChecked == 0 || !notifyChecked) ? R.drawable.custom_bg_corner_primary_r8 : R.drawable.custom_bg_corner_primary_r8_per));
    }

    public final void showNotifyDialog() {
        // Sized, coloured and centred the same way as the confirm dialog.
        PermissionDialogBinding inflateNotificationSms = PermissionDialogBinding.inflateNotificationSms(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(inflateNotificationSms.getLinearRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(Resources.getSystem().getDisplayMetrics().widthPixels - (getDialogMargin() * 2), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
        dialog.show();
        this.notifyDialog = dialog;
        // DismissListener code 1 runs whenever this dialog closes, whichever way it is closed.
        dialog.setOnDismissListener(new DismissListener(1, this));
        inflateNotificationSms.dialogCancel.setOnClickListener(new PermissionClickListener(this, 6));
        inflateNotificationSms.dialogAllow.setOnClickListener(new PermissionClickListener(this, 7));
    }

    public final void showPhoneDialog() {
        // Same window setup as the other dialogs, with a close icon in addition to the cancel and
        // allow buttons.
        PermissionDialogBinding inflatePermissionCall = PermissionDialogBinding.inflatePermissionCall(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(inflatePermissionCall.getLinearRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(Resources.getSystem().getDisplayMetrics().widthPixels - (getDialogMargin() * 2), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
        dialog.show();
        this.phoneDialog = dialog;
        // DismissListener code 0 marks the phone dialog's close.
        dialog.setOnDismissListener(new DismissListener(0, this));
        inflatePermissionCall.imgClose.setOnClickListener(new PermissionClickListener(this, 3));
        inflatePermissionCall.dialogCancel.setOnClickListener(new PermissionClickListener(this, 4));
        inflatePermissionCall.dialogAllow.setOnClickListener(new PermissionClickListener(this, 5));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a permission granted meanwhile in system settings
        // is picked up here.
        if (!needsPhonePermission()) {
            Switch checkedSwitch = this.phoneSwitch;
            if (checkedSwitch != null) {
                // setChecked(true) fires the switch's change listener when the state actually
                // changes and a listener is attached. Disabling it afterwards stops a granted
                // permission from being switched back off.
                checkedSwitch.setChecked(true);
            }
            Switch disabledSwitch = this.phoneSwitch;
            if (disabledSwitch != null) {
                disabledSwitch.setEnabled(false);
            }
            // The overlay view is visible only for a granted permission and gone while the
            // permission is still needed.
            getBinding().viewPhone.setVisibility(View.VISIBLE);
        } else {
            getBinding().viewPhone.setVisibility(View.GONE);
        }
        if (!needsNotificationAccess()) {
            Switch checkedSwitch = this.notificationSwitch;
            if (checkedSwitch != null) {
                checkedSwitch.setChecked(true);
            }
            Switch disabledSwitch = this.notificationSwitch;
            if (disabledSwitch != null) {
                disabledSwitch.setEnabled(false);
            }
            getBinding().viewNotify.setVisibility(View.VISIBLE);
        } else {
            getBinding().viewNotify.setVisibility(View.GONE);
        }
        // Set again on every resume; each call replaces the previous listener rather than adding a
        // second one.
        getBinding().viewPhone.setOnClickListener(new PermissionClickListener(this, 0));
        getBinding().viewNotify.setOnClickListener(new PermissionClickListener(this, 1));
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated with no parent and attach false, so the returned root is later cast to
        // ConstraintLayout.
        View inflate = getLayoutInflater().inflate(R.layout.activity_permission, null, false);
        // Same first-missing-id scheme as the onboarding screen: with imgPhone absent, for
        // example, the error names imgPhone.
        int missingId = R.id.areaNotify;
        // Views only checked for presence, such as areaNotify, imageIcon and the title texts, are
        // not kept in the binding.
        if (ViewFinder.findChildViewById(inflate, R.id.areaNotify) != null) {
            missingId = R.id.areaPhone;
            if (ViewFinder.findChildViewById(inflate, R.id.areaPhone) != null) {
                missingId = R.id.buttonConfirm;
                Button button = (Button) ViewFinder.findChildViewById(inflate, R.id.buttonConfirm);
                if (button != null) {
                    missingId = R.id.imageIcon;
                    if (ViewFinder.findChildViewById(inflate, R.id.imageIcon) != null) {
                        missingId = R.id.imgNotify;
                        if (ViewFinder.findChildViewById(inflate, R.id.imgNotify) != null) {
                            missingId = R.id.imgPhone;
                            if (ViewFinder.findChildViewById(inflate, R.id.imgPhone) != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                missingId = R.id.switchNotificationPermission;
                                Switch notify = (Switch) ViewFinder.findChildViewById(inflate, R.id.switchNotificationPermission);
                                if (notify != null) {
                                    missingId = R.id.switchPhoneState;
                                    Switch phone = (Switch) ViewFinder.findChildViewById(inflate, R.id.switchPhoneState);
                                    if (phone != null) {
                                        missingId = R.id.textViewDescription;
                                        TextView desc = (TextView) ViewFinder.findChildViewById(inflate, R.id.textViewDescription);
                                        if (desc != null) {
                                            missingId = R.id.textViewNotificationPermission;
                                            if (ViewFinder.findChildViewById(inflate, R.id.textViewNotificationPermission) != null) {
                                                missingId = R.id.textViewPhoneState;
                                                if (ViewFinder.findChildViewById(inflate, R.id.textViewPhoneState) != null) {
                                                    missingId = R.id.textViewTitle;
                                                    if (ViewFinder.findChildViewById(inflate, R.id.textViewTitle) != null) {
                                                        missingId = R.id.viewItem;
                                                        RelativeLayout viewItem = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.viewItem);
                                                        if (viewItem != null) {
                                                            missingId = R.id.viewNotify;
                                                            View notifyView = ViewFinder.findChildViewById(inflate, R.id.viewNotify);
                                                            if (notifyView != null) {
                                                                missingId = R.id.viewPhone;
                                                                View phoneView = ViewFinder.findChildViewById(inflate, R.id.viewPhone);
                                                                if (phoneView != null) {
                                                                    return new SettingsBinding(constraintLayout, button, notify, phone, desc, viewItem, notifyView, phoneView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        this.phoneSwitch = getBinding().switchPhoneState;
        this.notificationSwitch = getBinding().switchNotificationPermission;
        // Mode 0 is passed to AppPreferences; the shown code only stores the instance.
        this.preferences = new AppPreferences(this, 0);
        TextView textView = getBinding().textViewDescription;
        Intrinsics.checkNotNullExpressionValue(textView, "textViewDescription");
        SpannableString spannableString = new SpannableString(getString(R.string.permission_provide));
        PolicyLinkSpan privacyPolicySpan = new PolicyLinkSpan(this);
        String string = getString(R.string.privacy_policy_permission_screen);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Makes the privacy policy part of the description clickable and colored
        int start = spannableString.toString().indexOf(string);
        int length = getString(R.string.privacy_policy_permission_screen).length() + start;
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getColor(R.color.neutral6));
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range outside both spans,
        // which cover the same range.
        spannableString.setSpan(privacyPolicySpan, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // LinkMovementMethod delivers taps on the text to clickable spans; without it the policy
        // span would not react.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The native ad is shown only when one is cached for this screen.
        if (AdCache.nativeAds.get(AdPlacement.NativeAdPermission) != null) {
            AdDialogBinding inflateAdNative = AdDialogBinding.inflateAdNative(getLayoutInflater());
            RelativeLayout relativeLayout = getBinding().viewItem;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "viewItem");
            NativeAdLoader.load(relativeLayout, inflateAdNative, AdPlacement.NativeAdPermission);
        }
        Switch phone = this.phoneSwitch;
        if (phone != null) {
            // CheckChangeListener code 0 is wired to the phone switch and code 1 to the
            // notification switch.
            phone.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
        }
        Switch notify = this.notificationSwitch;
        if (notify != null) {
            notify.setOnCheckedChangeListener(new CheckChangeListener(this, 1));
        }
        getBinding().buttonConfirm.setOnClickListener(new PermissionClickListener(this, 2));
        // The tracker gets the previous screen name before SharedState.currentScreen is
        // overwritten on the next line.
        BaseActivity.trackScreen(this, "PermissionScreen", SharedState.currentScreen);
        SharedState.currentScreen = "PermissionScreen";
    }

    /** Whether READ_PHONE_STATE is still to be granted. */
    public final boolean needsPhonePermission() {
        // The literal matches the platform name of READ_PHONE_STATE; any result other than
        // PERMISSION_GRANTED, such as PERMISSION_DENIED, counts as still needed.
        return ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED;
    }

    /** Whether this app is not yet among the enabled notification listeners. */
    public final boolean needsNotificationAccess() {
        // getEnabledListenerPackages lists the packages whose notification listeners the user has
        // enabled in system settings. If this package is not among them, access is still needed.
        return !NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName());
    }
}

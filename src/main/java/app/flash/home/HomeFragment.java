/*
 * Runs the home screen of a flash-alert app. createBinding finds each required child view one at a
 * time and builds the screen's binding. initViews then loads the stored call, notification/SMS,
 * flash type and speed settings into the switches, label and seek bar, and only after that
 * attaches their listeners. The info, notification-access, flash-type and phone-permission dialogs
 * are all sized the same way: no title, full screen width minus a margin on each side, a
 * transparent background, and centered. Every listener receives the fragment plus an integer code,
 * and the fields that hold the shown dialogs are how that code finds them. When a flash stop is
 * pending, onStop turns the flash off and clears the shared test flags.
 */
package app.flash.home;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import base.Analytics;

import app.binding.AdDialogBinding;
import app.binding.HomeBinding;
import app.binding.PermissionDialogBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.lorvotro.flashalerts.R;

import dialogs.DialogClickListener;

import androidx.viewbinding.ViewBinding;

import app.belritec.FlashController;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import settings.listeners.SeekBarListener;

import results.ResultCallback;

import state.SharedState;

import util.AppPreferences;

import views.ViewFinder;

/**
 * Home screen fragment. It shows the stored flash settings in the switches, the speed bar and the
 * type label, and it opens the notification-access, flash-type, phone-permission and info dialogs.
 * Each open dialog is kept in a field so listeners can reach it later.
 */
public final class HomeFragment extends Analytics<HomeBinding> {

    public static final int INITIAL_STATE = 0;

    /**
     * Requests one runtime permission, named by a string. It is assigned once in the constructor,
     * which lets it be final and usable for the fragment's whole lifetime.
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    /**
     * Holds the most recent phone-permission dialog and is assigned only after show(). It stays
     * null until showPhonePermissionDialog has run at least once.
     */
    public Dialog phonePermissionDialog;
    public Dialog notificationAccessDialog;
    /**
     * Assigned by the static showInfoDialog through the fragment passed to it, because that method
     * has no this.
     */
    public Dialog infoDialog;
    /**
     * Rebuilt with mode 0 on every initViews call, so it is null until the views are first built.
     */
    public AppPreferences settings;
    /**
     * Speed in milliseconds as a boxed Long, read in initViews from the flash_speed preference,
     * and 150 when nothing is stored.
     */
    public Long flashSpeed;
    /**
     * When true, the next onStop turns the flash off and resets the shared flags. onStop then
     * clears it, so that shutdown happens once each time the flag is set.
     */
    public boolean pendingFlashStop = false;
    public boolean phonePermissionGranted;

    /**
     * Registration has to happen here in the constructor, before the fragment is created.
     */
    public HomeFragment() {
        // The permission result goes to a ResultCallback that holds this fragment along with its
        // own code.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback(7, this));
    }

    /**
     * Static, so the fragment is passed in explicitly. It uses that fragment's inflater, context
     * and margin, and requireContext throws if the fragment is not attached.
     */
    public static final void showInfoDialog(HomeFragment homeFragment) {
        Dialog dialog;
        LayoutInflater layoutInflater = homeFragment.getLayoutInflater();
        AdDialogBinding adDialogBinding = AdDialogBinding.inflateDialog(layoutInflater);
        dialog = new Dialog(homeFragment.requireContext());
        // The no-title feature must be requested before setContentView, or
        // Dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = adDialogBinding.getRoot();
        dialog.setContentView(layout);

        Window window = dialog.getWindow();
        // getWindow can return null. In that case the dialog still shows, but keeps its default
        // size, background and position.
        if (window != null) {

            // System display metrics give the full screen width, not the width of this window.
            // Example: a 1080 px screen with a margin value of 48 gives 1080 − 2 × 48 = 984 for
            // the dialog width.
            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            int dialogWidth = ((screenWidth - (homeFragment.getDialogMargin() * 2)));

            window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent window background means the default dialog frame is not drawn around
            // the inflated layout.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            // The attributes are read, changed and written back. Setting gravity on the copy has
            // no effect until setAttributes is called.
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }

        dialog.show();
        // Stored only after show(), so anything holding the fragment, including the two listeners
        // below, finds a dialog that is already visible.
        homeFragment.infoDialog = dialog;

        // The binding's callToAction and body views act as the two buttons. The two listeners are
        // identical except for their codes, 9 and 10.
        Button cancelButton = (Button) adDialogBinding.callToAction;
        cancelButton.setOnClickListener(new HomeClickListener(homeFragment, 9));

        Button allowButton = (Button) adDialogBinding.body;
        allowButton.setOnClickListener(new HomeClickListener(homeFragment, 10));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Consumes a one-shot refresh request from shared state. After it is reset, later resumes
        // see false until something sets it again.
        if (SharedState.pendingRefresh) {
            SharedState.pendingRefresh = false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Nothing happens here unless a stop was requested, so an ordinary stop leaves the flash
        // and shared flags alone.
        if (this.pendingFlashStop) {
            ViewFinder.shouldApplyFlash = false;
            this.pendingFlashStop = false;
            ViewFinder.testRunning = false;
            // requireContext succeeds here because the fragment is still attached during onStop.
            FlashController.turnOffFlash(requireContext());
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        LinearLayout root;
        // Throws at once on a null inflater, before anything is inflated.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated against the container so layout parameters resolve, but not attached; the
        // fragment machinery adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // id always holds the view currently being looked up. If any lookup returns null, control
        // falls out of the nested ifs to the exception, which then names that exact view.
        int id;
        id = R.id.btnFlashingType;
        RelativeLayout btnFlashingType = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.btnFlashingType);
        if (btnFlashingType != null) {

            id = R.id.btnPause;
            Button btnPause = (Button) ViewFinder.findChildViewById(view, R.id.btnPause);
            if (btnPause != null) {

                id = R.id.btnTest;
                Button btnTest = (Button) ViewFinder.findChildViewById(view, R.id.btnTest);
                if (btnTest != null) {

                    id = R.id.imgAdvanced;
                    // Several views, such as these image views and some text views, are only
                    // checked for presence and never passed to HomeBinding. A missing one still
                    // aborts the build.
                    ImageView imgAdvanced = (ImageView) ViewFinder.findChildViewById(view, R.id.imgAdvanced);
                    if (imgAdvanced != null) {

                        id = R.id.imgArrowAdvanced;
                        ImageView imgArrowAdvanced = (ImageView) ViewFinder.findChildViewById(view, R.id.imgArrowAdvanced);
                        if (imgArrowAdvanced != null) {

                            id = R.id.imgArrowFlashType;
                            ImageView imgArrowFlashType = (ImageView) ViewFinder.findChildViewById(view, R.id.imgArrowFlashType);
                            if (imgArrowFlashType != null) {

                                id = R.id.imgCall;
                                ImageView imgCall = (ImageView) ViewFinder.findChildViewById(view, R.id.imgCall);
                                if (imgCall != null) {

                                    id = R.id.imgFlashSpeed;
                                    ImageView imgFlashSpeed = (ImageView) ViewFinder.findChildViewById(view, R.id.imgFlashSpeed);
                                    if (imgFlashSpeed != null) {

                                        id = R.id.imgFlashType;
                                        ImageView imgFlashType = (ImageView) ViewFinder.findChildViewById(view, R.id.imgFlashType);
                                        if (imgFlashType != null) {

                                            id = R.id.imgSMS;
                                            ImageView imgSMS = (ImageView) ViewFinder.findChildViewById(view, R.id.imgSMS);
                                            if (imgSMS != null) {

                                                id = R.id.layoutAdvancedSetting;
                                                RelativeLayout layoutAdvancedSetting = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.layoutAdvancedSetting);
                                                if (layoutAdvancedSetting != null) {

                                                    id = R.id.layoutCall;
                                                    RelativeLayout layoutCall = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.layoutCall);
                                                    if (layoutCall != null) {

                                                        id = R.id.layoutFlash;
                                                        LinearLayout layoutFlash = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutFlash);
                                                        if (layoutFlash != null) {

                                                            id = R.id.layoutNotiSMS;
                                                            RelativeLayout layoutNotiSMS = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.layoutNotiSMS);
                                                            if (layoutNotiSMS != null) {

                                                                id = R.id.seekBarSpeed;
                                                                SeekBar seekBarSpeed = (SeekBar) ViewFinder.findChildViewById(view, R.id.seekBarSpeed);
                                                                if (seekBarSpeed != null) {

                                                                    id = R.id.switchCall;
                                                                    Switch switchCall = (Switch) ViewFinder.findChildViewById(view, R.id.switchCall);
                                                                    if (switchCall != null) {

                                                                        id = R.id.switchNotiSMS;
                                                                        Switch switchNotiSMS = (Switch) ViewFinder.findChildViewById(view, R.id.switchNotiSMS);
                                                                        if (switchNotiSMS != null) {

                                                                            id = R.id.txtAdvancedSetting;
                                                                            TextView txtAdvancedSetting = (TextView) ViewFinder.findChildViewById(view, R.id.txtAdvancedSetting);
                                                                            if (txtAdvancedSetting != null) {

                                                                                id = R.id.txtFlashSpeed;
                                                                                TextView txtFlashSpeed = (TextView) ViewFinder.findChildViewById(view, R.id.txtFlashSpeed);
                                                                                if (txtFlashSpeed != null) {

                                                                                    id = R.id.txtFlashType;
                                                                                    TextView txtFlashType = (TextView) ViewFinder.findChildViewById(view, R.id.txtFlashType);
                                                                                    if (txtFlashType != null) {

                                                                                        id = R.id.txtIncomingCall;
                                                                                        TextView txtIncomingCall = (TextView) ViewFinder.findChildViewById(view, R.id.txtIncomingCall);
                                                                                        if (txtIncomingCall != null) {

                                                                                            id = R.id.txtNotiSMS;
                                                                                            TextView txtNotiSMS = (TextView) ViewFinder.findChildViewById(view, R.id.txtNotiSMS);
                                                                                            if (txtNotiSMS != null) {

                                                                                                id = R.id.txtSpeed;
                                                                                                TextView txtSpeed = (TextView) ViewFinder.findChildViewById(view, R.id.txtSpeed);
                                                                                                if (txtSpeed != null) {

                                                                                                    id = R.id.txtType;
                                                                                                    TextView txtType = (TextView) ViewFinder.findChildViewById(view, R.id.txtType);
                                                                                                    if (txtType != null) {

                                                                                                        // The cast requires the layout's top element to be a
                                                                                                        // LinearLayout, or it throws ClassCastException.
                                                                                                        root = (LinearLayout) view;
                                                                                                        // Ten views go in, and their order must match the
                                                                                                        // HomeBinding constructor's parameters.
                                                                                                        return new HomeBinding(
                                                                                                                root,
                                                                                                                btnFlashingType,
                                                                                                                btnPause,
                                                                                                                btnTest,
                                                                                                                layoutAdvancedSetting,
                                                                                                                seekBarSpeed,
                                                                                                                switchCall,
                                                                                                                switchNotiSMS,
                                                                                                                txtSpeed,
                                                                                                                txtType
                                                                                                        );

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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed. Example: if txtSpeed is missing, id is R.id.txtSpeed
        // and the message ends with that view's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        String message = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(message);
    }

    @Override
    public final void initViews(View view) {
        String text;
        Intrinsics.checkNotNullParameter(view, "view");

        // Preferences are reopened every time the views are built. Because settings was just
        // assigned, the null checks below take their stored-value branch.
        settings = new AppPreferences(requireContext(), 0);
        HomeBinding homeBinding;

        homeBinding = getBinding();
        // Click listener code 0 belongs to the advanced settings row. Codes 1 to 3 go to the flash
        // type, test and pause buttons further down.
        HomeClickListener layoutAdvancedClick = new HomeClickListener(this, 0);

        homeBinding.layoutAdvancedSetting.setOnClickListener(layoutAdvancedClick);

        homeBinding = getBinding();
        boolean isCallActive = false;
        if (settings != null) {
            // flash_call defaults to false, so the call switch starts off when nothing is stored.
            isCallActive = settings.sharedPreferences.getBoolean("flash_call", false);
        }
        // The checked state is restored before the listener is attached, so loading the stored
        // value does not fire the change listener.
        homeBinding.switchCall.setChecked(isCallActive);

        homeBinding = getBinding();
        HomeSwitchListener switchCallListener = new HomeSwitchListener(this, 0);
        // Switch listener code 0 is the call switch and code 1 is the notification/SMS switch.
        homeBinding.switchCall.setOnCheckedChangeListener(switchCallListener);

        homeBinding = getBinding();
        boolean isSMSActive = false;
        if (settings != null) {
            isSMSActive = settings.sharedPreferences.getBoolean("flash_notification_sms", false);
        }
        homeBinding.switchNotiSMS.setChecked(isSMSActive);

        homeBinding = getBinding();
        HomeSwitchListener switchSMSListener = new HomeSwitchListener(this, 1);
        homeBinding.switchNotiSMS.setOnCheckedChangeListener(switchSMSListener);

        homeBinding = getBinding();
        HomeClickListener btnTestClick = new HomeClickListener(this, 2);
        homeBinding.btnTest.setOnClickListener(btnTestClick);

        homeBinding = getBinding();
        HomeClickListener btnPauseClick = new HomeClickListener(this, 3);
        homeBinding.btnPause.setOnClickListener(btnPauseClick);

        boolean isContinuous = false;
        if (settings != null) {
            // Only a stored 0 counts as continuous. Any other value, not just 1, shows the rhythm
            // label, and the default 0 makes continuous the label when nothing is stored.
            isContinuous = (settings.sharedPreferences.getInt("flash_type", 0) == 0);
        }

        homeBinding = getBinding();
        int stringId = (isContinuous ? R.string.continuous : R.string.rhythm);
        text = getString(stringId);
        homeBinding.txtType.setText(text);

        homeBinding = getBinding();
        HomeClickListener btnFlashingTypeClick = new HomeClickListener(this, 1);
        homeBinding.btnFlashingType.setOnClickListener(btnFlashingTypeClick);

        // The 150 ms default applies when no speed is stored. Example: a stored 300 gives the
        // label "300 ms" and seek bar progress 300.
        Long speed = 150L;
        if (settings != null) {
            speed = settings.sharedPreferences.getLong("flash_speed", 150L);
        }
        this.flashSpeed = speed;

        homeBinding = getBinding();
        // flashSpeed was just assigned from getLong, which returns a primitive, so it is never
        // null at this point and the label always shows a number.
        text = flashSpeed + " ms";
        homeBinding.txtSpeed.setText(text);

        homeBinding = getBinding();
        int speedValue = 150;
        if (flashSpeed != null) {
            speedValue = flashSpeed.intValue();
        }
        // intValue truncates to int. setProgress clamps to the bar's range, so a stored speed
        // above the maximum puts the bar at its end while the label still shows the stored number.
        homeBinding.seekBarSpeed.setProgress(speedValue);

        homeBinding = getBinding();
        SeekBar seekBar = homeBinding.seekBarSpeed;
        // Attached after setProgress so the initial position is not reported as a user change. The
        // listener gets code 1 and this fragment.
        SeekBarListener seekBarListener = new SeekBarListener(1, this);
        seekBar.setOnSeekBarChangeListener(seekBarListener);

    }

    public final void showNotificationAccessDialog() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // inflateNotificationSms builds the notification-access layout, and its binding provides
        // the cancel and allow buttons wired below.
        PermissionDialogBinding permissionDialogBinding = PermissionDialogBinding.inflateNotificationSms(layoutInflater);
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = permissionDialogBinding.getRoot();
        dialog.setContentView(layout);

        Window window = dialog.getWindow();
        if (window != null) {
            // Same width rule as the other dialogs: full screen width minus the margin on both
            // sides.
            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            int dialogWidth = ((screenWidth - (getDialogMargin() * 2)));
            window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }

        dialog.show();
        // The dialog is kept in notificationAccessDialog after show(). The dismiss listener with code
        // 0 is tied to this dialog.
        this.notificationAccessDialog = dialog;

        // Dismiss listener code 0 is for the notification-access dialog and code 1 is for the
        // phone-permission dialog.
        dialog.setOnDismissListener(new HomeDismissListener(this, 0));

        Button cancelButton = (Button) permissionDialogBinding.dialogCancel;
        // Codes 4 and 5 are the cancel and allow buttons of this dialog.
        cancelButton.setOnClickListener(new HomeClickListener(this, 4));

        Button allowButton = (Button) permissionDialogBinding.dialogAllow;
        allowButton.setOnClickListener(new HomeClickListener(this, 5));

    }

    public final void showFlashTypeDialog() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent because the dialog provides the window. Its views are then bound
        // by hand using the same id-tracking scheme as createBinding.
        View view = layoutInflater.inflate(R.layout.dialog_flash_type, null, false);
        int id = R.id.btnContinuous;
        RelativeLayout btnContinuous = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.btnContinuous);
        if (btnContinuous != null) {
            id = R.id.btnRhythm;
            RelativeLayout btnRhythm = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.btnRhythm);
            if (btnRhythm != null) {
                id = R.id.dialogClose;
                ImageView dialogClose = (ImageView) ViewFinder.findChildViewById(view, R.id.dialogClose);
                if (dialogClose != null) {
                    id = R.id.imgCheckedContinuous;
                    ImageView imgCheckedContinuous = (ImageView) ViewFinder.findChildViewById(view, R.id.imgCheckedContinuous);
                    if (imgCheckedContinuous != null) {
                        id = R.id.imgCheckedRhythm;
                        ImageView imgCheckedRhythm = (ImageView) ViewFinder.findChildViewById(view, R.id.imgCheckedRhythm);
                        if (imgCheckedRhythm != null) {
                            // The LinearLayout cast means the dialog layout's root must be a
                            // LinearLayout, or the cast throws.
                            AdDialogBinding adDialogBinding = new AdDialogBinding((LinearLayout) view, btnContinuous, btnRhythm, dialogClose, imgCheckedContinuous, imgCheckedRhythm, 2);
                            Dialog dialog = new Dialog(requireContext());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            View rootView = adDialogBinding.getRoot();
                            dialog.setContentView(rootView);
                            Window window = dialog.getWindow();
                            if (window != null) {
                                int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                                int dialogWidth = ((screenWidth - (getDialogMargin() * 2)));
                                window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                WindowManager.LayoutParams params = window.getAttributes();
                                params.gravity = Gravity.CENTER;
                                window.setAttributes(params);
                            }
                            // Unlike the other dialogs, this one is not stored in a field. Only
                            // the listeners wired below hold it.
                            dialog.show();
                            // One holder, which starts as an empty string, is shared by both row
                            // listeners, so a value stored by one row is visible to the other
                            // while the dialog is open.
                            Ref.ObjectRef selectionRef = new Ref.ObjectRef();
                            selectionRef.element = "";

                            // The close view's listener is given the dialog itself together with
                            // code 4.
                            dialogClose.setOnClickListener(new DialogClickListener(4, dialog));
                            // Each row listener gets the shared holder, the fragment, the binding
                            // and the dialog. Code 0 marks the continuous row and code 1 the
                            // rhythm row.
                            btnContinuous.setOnClickListener(new FlashTypeClickListener(selectionRef, this, adDialogBinding, dialog, 0));
                            btnRhythm.setOnClickListener(new FlashTypeClickListener(selectionRef, this, adDialogBinding, dialog, 1));

                            // The current choice is read from the home screen's type label, not
                            // from preferences. Any label text other than the continuous string
                            // checks the rhythm row; for example, a rhythm label marks the rhythm
                            // row and hides the continuous mark.
                            if (!Intrinsics.areEqual(getBinding().txtType.getText().toString(), getString(R.string.continuous))) {
                                imgCheckedRhythm.setImageResource(R.drawable.ic_checked);
                                // The unchecked mark keeps its
                                // space, so the two rows stay aligned.
                                imgCheckedContinuous.setVisibility(View.INVISIBLE);
                                return;
                            }
                            imgCheckedContinuous.setImageResource(R.drawable.ic_checked);
                            // Continuous path: continuous gets the check and the rhythm mark is
                            // hidden but keeps its space, the mirror of the branch above.
                            imgCheckedRhythm.setVisibility(View.INVISIBLE);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only if one of the five dialog views is missing, and id then names the first one
        // not found.
        String resourceName = view.getResources().getResourceName(id);
        String message = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(message);
    }

    public final void showPhonePermissionDialog() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // The phone-permission dialog uses the same sizing and centering as the other dialogs. It adds a
        // close view next to the two buttons.
        PermissionDialogBinding permissionDialogBinding = PermissionDialogBinding.inflatePermissionCall(layoutInflater);
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = permissionDialogBinding.getRoot();
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            // Same sizing rule: screen width minus twice getDialogMargin, full height left to
            // content.
            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            int dialogWidth = ((screenWidth - (getDialogMargin() * 2)));
            window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        dialog.show();
        // phonePermissionDialog holds the latest phone-permission dialog. It is the one tied to
        // dismiss listener code 1.
        this.phonePermissionDialog = dialog;

        dialog.setOnDismissListener(new HomeDismissListener(this, 1));
        // Codes 6, 7 and 8 are the close, cancel and allow actions of the phone-permission dialog.
        HomeClickListener closeClick = new HomeClickListener(this, 6);
        permissionDialogBinding.imgClose.setOnClickListener(closeClick);
        // Cancel and allow are bound the same way as in the notification-access dialog, but with
        // this dialog's own codes.
        Button cancelButton = (Button) permissionDialogBinding.dialogCancel;
        cancelButton.setOnClickListener(new HomeClickListener(this, 7));
        Button allowButton = (Button) permissionDialogBinding.dialogAllow;
        allowButton.setOnClickListener(new HomeClickListener(this, 8));
    }

}

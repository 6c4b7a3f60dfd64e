/*
 * Gives typed access to views the caller has already found for a screen with two permission
 * switches and a confirm button; it only stores references and returns the ConstraintLayout root.
 * Nothing here reads or sets switch states, so toggling and permission requests happen in code
 * that uses this binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the permission screen (activity_permission): its two switches, the
 * description, the confirm button, the ad frame and the views over the two permission rows.
 */
public final class SettingsBinding implements ViewBinding  {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button buttonConfirm;

    @NonNull
    public final Switch switchNotificationPermission;

    @NonNull
    public final Switch switchPhoneState;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public final RelativeLayout viewItem;

    @NonNull
    public final View viewNotify;

    @NonNull
    public final View viewPhone;

    /**
     * Takes both Switches and both plain Views next to each other, so swapping arguments of the
     * same type compiles silently; keep the field order.
     */
    public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonConfirm, @NonNull Switch switchNotificationPermission, @NonNull Switch switchPhoneState, @NonNull TextView textViewDescription, @NonNull RelativeLayout viewItem, @NonNull View viewNotify, @NonNull View viewPhone) {
        this.root = rootView;
        this.buttonConfirm = buttonConfirm;
        this.switchNotificationPermission = switchNotificationPermission;
        this.switchPhoneState = switchPhoneState;
        this.textViewDescription = textViewDescription;
        this.viewItem = viewItem;
        this.viewNotify = viewNotify;
        this.viewPhone = viewPhone;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

}

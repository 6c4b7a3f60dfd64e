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
 * Holds the views of a settings screen with sound and vibrate switches, a message and a primary
 * button.
 */
public final class SettingsBinding implements ViewBinding  {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Switch soundSwitch;

    @NonNull
    public final Switch vibrateSwitch;

    @NonNull
    public final TextView message;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final View footer;

    /**
     * Only stores references; callers must pass views already found in the inflated tree.
     */
    public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton, @NonNull Switch soundSwitch, @NonNull Switch vibrateSwitch, @NonNull TextView message, @NonNull RelativeLayout container, @NonNull View divider, @NonNull View footer) {
        this.root = rootView;
        this.primaryButton = primaryButton;
        this.soundSwitch = soundSwitch;
        this.vibrateSwitch = vibrateSwitch;
        this.message = message;
        this.container = container;
        this.divider = divider;
        this.footer = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

}

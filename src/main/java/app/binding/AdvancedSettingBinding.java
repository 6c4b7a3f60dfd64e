/*
 * Keeps the advanced settings screen's views, chiefly the mode and timer switches, a battery seek
 * bar and the time labels. It has no inflate or bind method, so whoever builds it must look up
 * every view and pass it in; getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the advanced settings screen's layout (activity_advanced_setting).
 */
public final class AdvancedSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RelativeLayout adFrame;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final SeekBar seekBarBattery;

    @NonNull
    public final Switch switchNormalMode;

    @NonNull
    public final Switch switchPhone;

    @NonNull
    public final Switch switchSilentMode;

    @NonNull
    public final Switch switchTimer;

    @NonNull
    public final Switch switchVibrateMode;

    @NonNull
    public final TextView txtBatteryPercent;

    @NonNull
    public final TextView txtEndTime;

    @NonNull
    public final TextView txtStartTime;

    /**
     * The argument order must match this parameter list exactly. Several neighbours share a type
     * (five Switches, three TextViews), so swapping two of them still compiles but binds the
     * fields to the wrong views.
     */
    public AdvancedSettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adFrame, @NonNull ImageView imgBack, @NonNull SeekBar seekBarBattery, @NonNull Switch switchNormalMode, @NonNull Switch switchPhone, @NonNull Switch switchSilentMode, @NonNull Switch switchTimer, @NonNull Switch switchVibrateMode, @NonNull TextView txtBatteryPercent, @NonNull TextView txtEndTime, @NonNull TextView txtStartTime) {
        this.root = rootView;
        this.adFrame = adFrame;
        this.imgBack = imgBack;
        this.seekBarBattery = seekBarBattery;
        this.switchNormalMode = switchNormalMode;
        this.switchPhone = switchPhone;
        this.switchSilentMode = switchSilentMode;
        this.switchTimer = switchTimer;
        this.switchVibrateMode = switchVibrateMode;
        this.txtBatteryPercent = txtBatteryPercent;
        this.txtEndTime = txtEndTime;
        this.txtStartTime = txtStartTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

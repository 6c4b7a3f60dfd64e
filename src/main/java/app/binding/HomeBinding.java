/*
 * Stores in final fields the home screen's views that its constructor receives and does no lookups
 * of its own; getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the home screen's layout (fragment_home); HomeFragment looks its views up.
 */
public final class HomeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RelativeLayout btnFlashingType;

    @NonNull
    public final Button btnPause;

    @NonNull
    public final Button btnTest;

    @NonNull
    public final RelativeLayout layoutAdvancedSetting;

    @NonNull
    public final SeekBar seekBarSpeed;

    @NonNull
    public final Switch switchCall;

    @NonNull
    public final Switch switchNotiSMS;

    @NonNull
    public final TextView txtSpeed;

    @NonNull
    public final TextView txtType;

    /**
     * Several parameters share a type (two RelativeLayouts, two Buttons, two Switches, two
     * TextViews). Passing a pair in the wrong order therefore compiles, yet binds each field to
     * the other's view.
     */
    public HomeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnFlashingType, @NonNull Button btnPause, @NonNull Button btnTest, @NonNull RelativeLayout layoutAdvancedSetting, @NonNull SeekBar seekBarSpeed, @NonNull Switch switchCall, @NonNull Switch switchNotiSMS, @NonNull TextView txtSpeed, @NonNull TextView txtType) {
        this.root = rootView;
        this.btnFlashingType = btnFlashingType;
        this.btnPause = btnPause;
        this.btnTest = btnTest;
        this.layoutAdvancedSetting = layoutAdvancedSetting;
        this.seekBarSpeed = seekBarSpeed;
        this.switchCall = switchCall;
        this.switchNotiSMS = switchNotiSMS;
        this.txtSpeed = txtSpeed;
        this.txtType = txtType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

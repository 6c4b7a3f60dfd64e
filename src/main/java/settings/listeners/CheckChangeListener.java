/*
 * Persists an advanced-settings switch as a boolean preference chosen by kind: 0 normal_mode, 1
 * vibrate_mode, 2 silent_mode, 3 flash_off_timer, and any other kind disable_phone. The new
 * checked state is written as is, and nothing is stored when the activity has no AppPreferences
 * yet.
 */
package settings.listeners;

import android.widget.CompoundButton;

import com.lorvotro.flashalerts.ui.activity.advanced_settings.AdvancedSettingActivity;

import util.AppPreferences;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final AdvancedSettingActivity activity;

    public CheckChangeListener(AdvancedSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.kind;
        AdvancedSettingActivity activity = this.activity;
        AppPreferences preferences;
        // The default label is listed first but only catches kinds without their own case; kind 0
        // matches its empty case and drops out of the switch to the normal_mode write below.
        switch (i) {
            default: {
                preferences = activity.appPreferences;
                if (isChecked) {
                    // Both branches of the isChecked test make the same null check, so the checked
                    // value never decides whether a write happens.
                    if (preferences == null) return;
                } else if (preferences == null) return;
                preferences.setBoolean("disable_phone", isChecked);
                return;
            }
            case 3: {
                preferences = activity.appPreferences;
                if (isChecked) {
                    if (preferences == null) return;
                } else if (preferences == null) return;
                preferences.setBoolean("flash_off_timer", isChecked);
                return;
            }
            case 2: {
                preferences = activity.appPreferences;
                if (isChecked) {
                    if (preferences == null) return;
                } else if (preferences == null) return;
                preferences.setBoolean("silent_mode", isChecked);
                return;
            }
            case 1: {
                preferences = activity.appPreferences;
                if (isChecked) {
                    if (preferences == null) return;
                } else if (preferences == null) return;
                preferences.setBoolean("vibrate_mode", isChecked);
                return;
            }
            case 0:
        }
        preferences = activity.appPreferences;
        if (isChecked) {
            if (preferences == null) return;
        } else if (preferences == null) return;
        preferences.setBoolean("normal_mode", isChecked);
    }
}

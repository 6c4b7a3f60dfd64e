/*
 * Carries a picked hour and minute from the time picker sheet into the advanced settings screen.
 * invoke unboxes both values and calls onTimeSet, which shows the formatted time in the end or
 * start label and saves hour and minute as two int preferences.
 */
package settings.listeners;

import com.lorvotro.flashalerts.ui.activity.advanced_settings.AdvancedSettingActivity;

import util.AppPreferences;

import app.binding.AdvancedSettingBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Receives the picked time: kind 0 stores the end time, any other kind the start time. The arity 2
 * given to Lambda matches invoke's two arguments.
 */
public final class TimeSetCallback
extends Lambda
implements Function2 {
    public final int kind;
    public final AdvancedSettingActivity activity;

    public TimeSetCallback(AdvancedSettingActivity activity, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The label is updated even when appPreferences is null, and each preference write re-reads
     * the field and is skipped on its own when it is null.
     */
    public final void onTimeSet(int hour, int minute) {
        int kind = this.kind;
        AdvancedSettingActivity activity = this.activity;
        switch (kind) {
            case 0: {
                AdvancedSettingBinding binding = activity.getBinding();
                String text = AdvancedSettingActivity.formatTime(hour, minute);
                binding.txtEndTime.setText(text);
                AppPreferences settings = activity.appPreferences;
                if (settings != null) {
                    // setInt takes the value first and the key second.
                    settings.setInt(hour, "end_time_hour");
                }
                AppPreferences settings2 = activity.appPreferences;
                if (settings2 != null) {
                    // Preference keys are case-sensitive, so readers of the end minute must use
                    // "end_time_MINUTE" exactly as written here.
                    settings2.setInt(minute, "end_time_MINUTE");
                }
                return;
            }
            default: {
                AdvancedSettingBinding binding = activity.getBinding();
                String text = AdvancedSettingActivity.formatTime(hour, minute);
                binding.txtStartTime.setText(text);
                AppPreferences settings = activity.appPreferences;
                if (settings != null) {
                    settings.setInt(hour, "start_time_hour");
                }
                AppPreferences settings2 = activity.appPreferences;
                if (settings2 != null) {
                    settings2.setInt(minute, "start_time_minute");
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onTimeSet(((Number) object).intValue(), ((Number) object2).intValue());
                return unit;
            default:
                onTimeSet(((Number) object).intValue(), ((Number) object2).intValue());
                return unit;
        }
    }
}

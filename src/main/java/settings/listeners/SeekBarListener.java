/*
 * Drives two seek bars by kind. Kind 0, with an AdvancedSettingActivity target, sets the battery
 * percent; any other kind, with a HomeFragment target, sets the flash speed in milliseconds. Each
 * progress change updates the label, the target's field and a long preference. Releasing the speed
 * bar restarts a running flash test at the new speed.
 */
package settings.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.lorvotro.flashalerts.ui.activity.advanced_settings.AdvancedSettingActivity;

import util.AppPreferences;

import app.binding.AdvancedSettingBinding;
import app.binding.HomeBinding;

import app.belritec.FlashController;

import app.flash.home.HomeFragment;

import views.ViewFinder;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    /**
     * target must be the type its kind expects, or the casts below throw ClassCastException.
     */
    public SeekBarListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int kind = this.kind;
        Object target = this.target;
        if (kind != 0) {
            HomeFragment fragment = (HomeFragment) target;
            HomeBinding binding = fragment.getBinding();
            // A progress of 250 shows "250 ms" and stores 250 under flash_speed.
            binding.txtSpeed.setText(progress + " ms");
            long speed = progress;
            fragment.flashSpeed = speed;
            AppPreferences settings = fragment.settings;
            if (settings != null) {
                SharedPreferences.Editor editor = settings.sharedPreferences.edit();
                editor.putLong("flash_speed", speed);
                // fromUser is not checked, so programmatic progress changes are saved as well;
                // apply writes asynchronously.
                editor.apply();
            }
        } else {
            AdvancedSettingActivity activity = (AdvancedSettingActivity) target;
            AdvancedSettingBinding binding = activity.getBinding();
            binding.txtBatteryPercent.setText(progress + "%");
            long percent = progress;
            activity.batteryPercent = percent;
            AppPreferences settings = activity.appPreferences;
            if (settings != null) {
                SharedPreferences.Editor editor = settings.sharedPreferences.edit();
                editor.putLong("battery_percent", percent);
                editor.apply();
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int n = this.kind;
        // Kind 0 takes no action on release.
        if (n != 0) {
            // restart the running flash with the new speed
            if (!ViewFinder.testRunning) return;
            n = 0;
            // A null seek bar gives a speed of 0.
            if (seekBar != null) {
                n = seekBar.getProgress();
            }
            HomeFragment fragment = (HomeFragment) this.target;
            AppPreferences settings = fragment.settings;
            // flash_type 0, or missing preferences, schedules with the speed as both arguments,
            // while any other type calls scheduleWork with the speed once; the flash is turned off
            // first in either case.
            if ((settings != null ? settings.sharedPreferences.getInt("flash_type", 0) : 0) == 0) {
                FlashController.turnOffFlash(fragment.requireContext());
                Context context = fragment.requireContext();
                FlashController.schedule(context, (long) n, (long) n);
            } else {
                FlashController.turnOffFlash(fragment.requireContext());
                FlashController.scheduleWork(fragment.requireContext(), (long) n);
            }
            ViewFinder.testRunning = true;
            fragment.pendingFlashStop = true;
        }
    }
}

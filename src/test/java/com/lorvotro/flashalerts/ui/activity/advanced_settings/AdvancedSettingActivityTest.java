/*
 * Checks under Robolectric that the advanced settings screen shows its default alert conditions,
 * lets the seek bar, switches and time-picker sheets change them, and keeps them for the next time
 * it opens. One activity is edited and then finished with the back image. A second, newly built
 * activity reads the values back, so the test passes only if the edits reach the stored
 * preferences that the prefs field also reads.
 */
package com.lorvotro.flashalerts.ui.activity.advanced_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.AdvancedSettingBinding;
import settings.listeners.TimePickerSheet;
import util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class AdvancedSettingActivityTest {
    /**
     * Reads the same preferences the screen writes; used at the end to see the battery level
     * stored as a long.
     */
    private final SharedPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication()).sharedPreferences;

    /**
     * Each call builds a new activity through create, start and resume, so the reopened screen
     * reads its state from storage and not from the first instance.
     */
    private static AdvancedSettingActivity open() {
        return Robolectric.buildActivity(AdvancedSettingActivity.class).setup().get();
    }

    /**
     * Idles the main looper first so a pending fragment commit has run, then looks the sheet up by
     * its tag; it returns null when no sheet is shown, which the assertNull checks rely on.
     */
    private static TimePickerSheet sheet(AdvancedSettingActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("TimePickerSheet");
        return (TimePickerSheet) sheet;
    }

    @Test
    public void showsAndStoresTheAlertConditions() {
        AdvancedSettingActivity activity = open();
        AdvancedSettingBinding binding = activity.getBinding();
        // Defaults on a first open: 20% battery and a window from 11:00 to 13:00.
        assertEquals("20%", binding.txtBatteryPercent.getText().toString());
        assertEquals("11:00", binding.txtStartTime.getText().toString());
        assertEquals("13:00", binding.txtEndTime.getText().toString());

        SeekBar battery = binding.seekBarBattery;
        // setProgress fires the seek bar's change listener, so the label reads 35% without any
        // drag.
        battery.setProgress(35);
        // Each click flips a switch from its default; the reopened screen expects timer and phone
        // on and the normal, vibrate and silent mode switches off.
        binding.switchTimer.performClick();
        binding.switchPhone.performClick();
        binding.switchNormalMode.performClick();
        binding.switchVibrateMode.performClick();
        binding.switchSilentMode.performClick();
        assertEquals("35%", binding.txtBatteryPercent.getText().toString());

        // One time-picker sheet at a time; set stores the picked time.
        binding.txtStartTime.performClick();
        TimePickerSheet start = sheet(activity);
        // A second tap while the start sheet is up must not add another sheet, so the fragment
        // count stays at one.
        binding.txtEndTime.performClick();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        // Hour 9 and minute 5 must come back zero-padded as 09:05.
        start.binding.timePicker.setHour(9);
        start.binding.timePicker.setMinute(5);
        start.binding.btnSet.performClick();
        assertNull(sheet(activity));
        assertEquals("09:05", binding.txtStartTime.getText().toString());

        binding.txtEndTime.performClick();
        TimePickerSheet end = sheet(activity);
        end.binding.timePicker.setHour(18);
        end.binding.timePicker.setMinute(30);
        end.binding.btnSet.performClick();
        // This third sheet is cancelled, so the end time set just before, 18:30, must stay.
        binding.txtEndTime.performClick();
        sheet(activity).binding.btnCancel.performClick();
        assertNull(sheet(activity));
        assertEquals("18:30", binding.txtEndTime.getText().toString());

        binding.imgBack.performClick();
        assertTrue(activity.isFinishing());

        AdvancedSettingBinding reopened = open().getBinding();
        assertEquals("35%", reopened.txtBatteryPercent.getText().toString());
        assertEquals(35, reopened.seekBarBattery.getProgress());
        assertEquals("09:05", reopened.txtStartTime.getText().toString());
        assertEquals("18:30", reopened.txtEndTime.getText().toString());
        assertTrue(reopened.switchTimer.isChecked());
        assertTrue(reopened.switchPhone.isChecked());
        assertFalse(reopened.switchNormalMode.isChecked());
        assertFalse(reopened.switchVibrateMode.isChecked());
        assertFalse(reopened.switchSilentMode.isChecked());
        // Reading with a default of 0 means the check fails if nothing was written under
        // battery_percent.
        assertEquals(35L, prefs.getLong("battery_percent", 0));
    }
}

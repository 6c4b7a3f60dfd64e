/*
 * Handles the advanced settings screen's buttons: kind 0 closes the activity, kind 1 opens a time
 * picker sheet for the end time, and any other kind opens one for the start time. The activity's
 * initialized flag blocks opening a sheet while it is set.
 */
package settings.listeners;

import android.view.View;

import callbacks.DismissCallback;

import com.lorvotro.flashalerts.R;
import com.lorvotro.flashalerts.ui.activity.advanced_settings.AdvancedSettingActivity;

import androidx.fragment.app.FragmentManager;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final AdvancedSettingActivity activity;

    public ActionClickListener(AdvancedSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AdvancedSettingActivity activity = this.activity;
        switch (i) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                // only one time picker at a time
                if (!activity.initialized) {
                    String string = activity.getString(R.string.set_the_end_time);
                    // Callback kind 0 writes the end time, which matches this sheet's title.
                    TimeSetCallback callback = new TimeSetCallback(activity, 0);
                    TimePickerSheet sheet = new TimePickerSheet(string, callback);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    String tag = sheet.tag;
                    // show() does not allow state loss, so it throws after the state is saved.
                    sheet.show(fragmentManager, tag);
                    // The flag is set only after show returns, so if show throws, the flag stays
                    // false and a later click can try again.
                    activity.initialized = true;
                    sheet.dismissCallback = new DismissCallback(3, activity);
                }
                return;
            }
        }
        // Reached for every kind other than 0 and 1; callback kind 1 writes the start time.
        if (!activity.initialized) {
            String string = activity.getString(R.string.set_the_start_time);
            TimeSetCallback timeSetCallback = new TimeSetCallback(activity, 1);
            TimePickerSheet sheet = new TimePickerSheet(string, timeSetCallback);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            String tag = sheet.tag;
            sheet.show(fragmentManager, tag);
            activity.initialized = true;
            sheet.dismissCallback = new DismissCallback(3, activity);
        }
    }
}

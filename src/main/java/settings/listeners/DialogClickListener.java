/*
 * Handles a time picker sheet's buttons: kind 0 only dismisses the sheet, while any other kind
 * first passes the picked hour and minute to the sheet's callback and then dismisses.
 */
package settings.listeners;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.TimePickerBinding;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final TimePickerSheet sheet;

    public DialogClickListener(TimePickerSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        TimePickerSheet sheet = this.sheet;
        if (n != 0) {
            TimePickerBinding binding = sheet.binding;
            // TimePicker.getHour returns 0 to 23 whatever the 12- or 24-hour display, so the
            // callback always receives a 24-hour value.
            int hour = binding.timePicker.getHour();
            TimePickerBinding binding2 = sheet.binding;
            int minute = binding2.timePicker.getMinute();
            sheet.callback.invoke(hour, minute);
        }
        Dialog dialog = sheet.getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            boolean hideable = bottomSheetDialog.getBehavior().isHideable();
        }
        // dismiss() does not allow state loss, so this throws if the state is already saved.
        sheet.dismiss();
    }
}

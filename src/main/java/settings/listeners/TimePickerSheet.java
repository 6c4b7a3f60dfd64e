package settings.listeners;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.TimePickerBinding;

import callbacks.DismissCallback;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function2;

/**
 * Bottom sheet with a title and a time picker: cancel closes it, set hands the picked hour and
 * minute to {@code callback} and closes it; {@code dismissCallback} runs once it is closed.
 */
public final class TimePickerSheet extends BottomSheetDialogFragment {
    /**
     * A fixed tag, so every sheet is added under the same name.
     */
    public final String tag = "TimePickerSheet";
    public final String title;
    public final Function2 callback;
    public TimePickerBinding binding;
    public DismissCallback dismissCallback;

    public TimePickerSheet(String title, Function2 callback) {
        this.title = title;
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding stays null until the view is created.
        binding = TimePickerBinding.inflate(inflater, container);
        binding.txtTitle.setText(title);
        binding.btnCancel.setOnClickListener(new DialogClickListener(this, 0));
        binding.btnSet.setOnClickListener(new DialogClickListener(this, 1));
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first, so the dialog is closed before the callback runs.
        super.onDismiss(dialog);
        // May be null, because callers assign it only after show().
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }
    }
}

/*
 * Binds sheet_time_picker. inflate creates the sheet's view, looks up the title, the picker and
 * the cancel and set buttons through ViewFinder.find, and passes them to the constructor in the
 * order they are declared.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import com.lorvotro.flashalerts.R;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the time-picker sheet's layout (sheet_time_picker).
 */
public final class TimePickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TimePicker timePicker;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSet;

    public TimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle, @NonNull TimePicker timePicker, @NonNull Button btnCancel, @NonNull Button btnSet) {
        this.root = rootView;
        this.txtTitle = txtTitle;
        this.timePicker = timePicker;
        this.btnCancel = btnCancel;
        this.btnSet = btnSet;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates the sheet's layout into {@code parent} without attaching it. */
    @NonNull
    public static TimePickerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // A non-null parent lets the root's XML layout params be resolved against it; a null
        // parent is accepted too, and then those params are dropped.
        View rootView = inflater.inflate(R.layout.sheet_time_picker, parent, false);
        // The btnCancel and btnSet lookups feed two Button parameters in that order, so swapping
        // the ids would wire the buttons the wrong way round with no error.
        return new TimePickerBinding((LinearLayout) rootView, ViewFinder.find(rootView, R.id.txtTitle),
                ViewFinder.find(rootView, R.id.timePicker), ViewFinder.find(rootView, R.id.btnCancel),
                ViewFinder.find(rootView, R.id.btnSet));
    }
}

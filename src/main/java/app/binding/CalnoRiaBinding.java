/*
 * Binds fragment_calno_ria, the LED text screen's layout. inflate creates the view, and bind looks
 * up its twelve child views by id, stops at once if any is missing, and casts each one to its
 * field type. getRoot returns the root LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.lorvotro.flashalerts.R;

import views.ViewFinder;

/**
 * Holds the views of the LED text screen (fragment_calno_ria).
 */
public final class CalnoRiaBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout backgroundColor;

    @NonNull
    public final TextView calnoRiaView;

    @NonNull
    public final EditText edtInput;

    @NonNull
    public final TextView txtLeft;

    @NonNull
    public final TextView txtRight;

    @NonNull
    public final SeekBar seekBarSpeed;

    @NonNull
    public final SeekBar seekbarTextSize;

    @NonNull
    public final ImageView imgColorPickerText;

    @NonNull
    public final RecyclerView recyclerTextColor;

    @NonNull
    public final ImageView imgColorPickerBackground;

    @NonNull
    public final RecyclerView recyclerColorBackground;

    @NonNull
    public final TextView horizontalCalnoRia;

    public CalnoRiaBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout backgroundColor, @NonNull TextView calnoRiaView, @NonNull EditText edtInput, @NonNull TextView txtLeft, @NonNull TextView txtRight, @NonNull SeekBar seekBarSpeed, @NonNull SeekBar seekbarTextSize, @NonNull ImageView imgColorPickerText, @NonNull RecyclerView recyclerTextColor, @NonNull ImageView imgColorPickerBackground, @NonNull RecyclerView recyclerColorBackground, @NonNull TextView horizontalCalnoRia) {
        this.root = rootView;
        this.backgroundColor = backgroundColor;
        this.calnoRiaView = calnoRiaView;
        this.edtInput = edtInput;
        this.txtLeft = txtLeft;
        this.txtRight = txtRight;
        this.seekBarSpeed = seekBarSpeed;
        this.seekbarTextSize = seekbarTextSize;
        this.imgColorPickerText = imgColorPickerText;
        this.recyclerTextColor = recyclerTextColor;
        this.imgColorPickerBackground = imgColorPickerBackground;
        this.recyclerColorBackground = recyclerColorBackground;
        this.horizontalCalnoRia = horizontalCalnoRia;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static CalnoRiaBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and then added by hand when attachToParent is true,
        // so parent's layout params still apply to the root. With attachToParent true, a null
        // parent throws NullPointerException.
        View view = inflater.inflate(R.layout.fragment_calno_ria, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view in turn; the exception names the first one missing. */
    @NonNull
    public static CalnoRiaBinding bind(@NonNull View view) {
        // The order of these ids decides the index each view lands at, and the constructor call
        // below reads views[0] to views[11] in the same order. Adding or moving a view means
        // changing both lists together.
        int[] ids = {R.id.backgroundColor, R.id.calnoRiaView, R.id.edtInput, R.id.txtLeft, R.id.txtRight,
                R.id.seekBarSpeed, R.id.seekbarTextSize, R.id.imgColorPickerText, R.id.recyclerTextColor,
                R.id.imgColorPickerBackground, R.id.recyclerColorBackground, R.id.horizontalCalnoRia};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(view, ids[i]);
            // The loop stops at the first missing id, so only that view is named even when several
            // are absent.
            if (views[i] == null) {
                // Turns the numeric id into its resource name so the message says which view is
                // missing.
                String name = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        }
        // The root is cast, not looked up, so bind must receive the layout's root LinearLayout. If
        // any id maps to a view of the wrong type, a ClassCastException is thrown here.
        return new CalnoRiaBinding((LinearLayout) view, (FrameLayout) views[0], (TextView) views[1], (EditText) views[2],
                (TextView) views[3], (TextView) views[4], (SeekBar) views[5], (SeekBar) views[6], (ImageView) views[7],
                (RecyclerView) views[8], (ImageView) views[9], (RecyclerView) views[10], (TextView) views[11]);
    }
}

package app.calnoria;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.lorvotro.flashalerts.R;

import state.SharedState;

/**
 * Watches the LED text input: shows the typed text (the placeholder when empty) in the scrolling
 * preview, keeps it in SharedState.inputText and restarts the scroll.
 */
public final class LedTextWatcher implements TextWatcher {
    /**
     * The fragment whose binding, speed and direction every edit reads.
     */
    public final CalnoRiaFragment owner;

    public LedTextWatcher(CalnoRiaFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // The raw text is kept even when empty, while the preview shows the placeholder.
        SharedState.inputText = text;
        TextView preview = owner.getBinding().calnoRiaView;
        preview.setText(text.isEmpty() ? owner.getString(R.string.input_your_text) : text);
        // Runs on every edit with the fragment's current speed and direction, so the scroll
        // restarts from the new text.
        owner.scheduleAnimation(owner.speed, owner.direction, preview);
    }
}

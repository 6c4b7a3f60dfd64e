/*
 * Applies seek bar changes to the CalnoRiaFragment preview and restarts the scroll animation with
 * the fragment's current direction.
 */
package app.calnoria;

import android.widget.SeekBar;
import android.widget.TextView;


import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 handles the speed bar. Any other kind handles the size bar, which stores the text size in
 * textSize.
 */
public final class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final CalnoRiaFragment owner;

    public SpeedSeekBarListener(CalnoRiaFragment calnoRiaFragment, int kind) {
        this.kind = kind;
        this.owner = calnoRiaFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int kind = this.kind;
        CalnoRiaFragment fragment = this.owner;
        switch (kind) {
            case 0: {
                // The raw progress becomes the speed as is, so progress 0 reaches
                // TextScrollRunnable, which treats any speed of 0 or less as 1.
                fragment.speed = progress;
                int direction = fragment.direction;
                TextView textView = fragment.getBinding().calnoRiaView;
                Intrinsics.checkNotNullExpressionValue(textView, "calnoRiaView");
                fragment.scheduleAnimation(progress, direction, textView);
                return;
            }
            default: {
                // Each step adds 10 to a base of 30, so progress 0 gives 30 and progress 5 gives
                // 80.
                fragment.textSize = (progress * 10) + 30;
                // The float overload of setTextSize treats the value as scaled pixels.
                fragment.getBinding().calnoRiaView.setTextSize((float) fragment.textSize);
                int speed = fragment.speed;
                int direction = fragment.direction;
                TextView textView = fragment.getBinding().calnoRiaView;
                Intrinsics.checkNotNullExpressionValue(textView, "calnoRiaView");
                // The animation restarts because its path and duration depend on the text width,
                // which changes with the size.
                fragment.scheduleAnimation(speed, direction, textView);
                return;
            }
        }
    }

    /**
     * Only progress changes matter, so both touch callbacks do nothing.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

/*
 * Starts an endless, constant-speed horizontal scroll of a TextView by animating its translationX
 * between the text's measured width and the given width. A direction of 1 moves from minus the
 * text width to width; any other direction runs the reverse path. The duration grows with the
 * distance travelled and shrinks with speed. Both mode branches run the same steps.
 */
package app.calnoria;

import android.animation.ValueAnimator;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;


import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TextScrollRunnable implements Runnable {
    public final int mode;
    public final TextView textView;
    public final int direction;
    public final int width;
    public final int speed;

    public TextScrollRunnable(TextView textView, int direction, int width, int speed, int mode) {
        this.mode = mode;
        this.textView = textView;
        this.direction = direction;
        this.width = width;
        this.speed = speed;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int speed = this.speed;
        int width = this.width;
        int direction = this.direction;
        TextView textView = this.textView;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(textView, "$textView");
                // The text is measured when the runnable runs, so the current text and text size
                // set the start or end offset.
                float measureText = textView.getPaint().measureText(textView.getText().toString());
                // Only exactly 1 gives the first path, so -1, 0 or any other value takes the width
                // to minus-text-width path.
                Pair pair = direction == 1 ? new Pair(Float.valueOf(-measureText), Float.valueOf((float) width)) : new Pair(Float.valueOf((float) width), Float.valueOf(-measureText));
                float from = ((Number) pair.getFirst()).floatValue();
                float to = ((Number) pair.getSecond()).floatValue();
                long multiplier = (long) 10;
                // A speed of 0 or less is treated as 1, which avoids dividing by zero and gives
                // the longest duration; for example, a distance of 1200 at speed 0 takes 12000 ms.
                int safeSpeed = speed <= 0 ? 1 : speed;
                // Duration is |to - from| * 10 / speed ms. For example, width 1000, text 200
                // wide, direction 1, speed 50: (1000 + 200) * 10 / 50 = 240 ms.
                float duration = (((float) Math.abs(to - from)) * ((float) multiplier)) / ((float) safeSpeed);
                // Casting to long drops the fraction; for example, 1200 * 10 / 7 = 1714.28 becomes
                // 1714 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "translationX", new float[]{from, to}).setDuration((long) duration);
                // It repeats without end, each pass jumping back to from.
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                // A linear interpolator keeps the speed the same across each pass, with no easing
                // at either end.
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(textView, "$textView");
                float measureText = textView.getPaint().measureText(textView.getText().toString());
                Pair pair = direction == 1 ? new Pair(Float.valueOf(-measureText), Float.valueOf((float) width)) : new Pair(Float.valueOf((float) width), Float.valueOf(-measureText));
                float from = ((Number) pair.getFirst()).floatValue();
                float to = ((Number) pair.getSecond()).floatValue();
                long multiplier = (long) 10;
                int safeSpeed = speed <= 0 ? 1 : speed;
                float duration = (((float) Math.abs(to - from)) * ((float) multiplier)) / ((float) safeSpeed);
                ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "translationX", new float[]{from, to}).setDuration((long) duration);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
                return;
            }
        }
    }
}

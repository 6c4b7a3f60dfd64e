/*
 * Launches the scrolling text screen with an intent carrying text, colours, speed, type and size,
 * then checks how the text looks and how it moves. The choreographer is paused so that animation
 * frames run only as the test moves the main-looper clock. A second case checks that the lock
 * button hides the exit button and that exit closes the screen.
 */
package com.lorvotro.flashalerts.ui.fragment.calnoria.horizontal_text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.binding.ScrollableLayoutBinding;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class HorizontalTextActivityTest {
    /**
     * Every extra except speed is fixed, so the asserts can compare against "SALE", yellow on blue
     * and a size of 50.
     */
    private static HorizontalTextActivity open(int speed) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HorizontalTextActivity.class)
                .putExtra("text_led", "SALE").putExtra("text_color", Color.YELLOW)
                .putExtra("background_color", Color.BLUE).putExtra("speed", speed)
                .putExtra("type", 1).putExtra("text_size", 50);
        return Robolectric.buildActivity(HorizontalTextActivity.class, intent).setup().get();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void showsTheTextScrollingEndlesslyAcrossTheScreen() {
        // Frames run only as the clock moves, so the scroll can be watched.
        ShadowChoreographer.setPaused(true);
        HorizontalTextActivity activity = open(10);
        ScrollableLayoutBinding binding = activity.getBinding();
        TextView text = binding.calnoRiaView;
        assertEquals("SALE", text.getText().toString());
        assertEquals(Color.YELLOW, text.getCurrentTextColor());
        // A size of 50 is in scaled pixels, so the view reports 50 times scaledDensity; a
        // tolerance of 0.5 covers rounding.
        assertEquals(50 * activity.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.5f);
        assertEquals(Color.BLUE, ((ColorDrawable) binding.container.getBackground()).getColor());

        // The system display width is the distance the text travels before it wraps round.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        float textWidth = text.getPaint().measureText("SALE");
        // One pass from off the left edge to the screen width: (width + textWidth) * 10 / speed ms.
        long pass = (long) ((width + textWidth) * 10 / 10);
        // After the first frame the text sits one text width left of the edge, just out of view.
        idleFor(20);
        assertEquals(-textWidth, text.getTranslationX(), 0.5f);
        idleFor(20);
        // Halfway through one pass the position is -textWidth + (width + textWidth) / 2 = (width -
        // textWidth) / 2; for example, with a width of 480 and text 100 wide, pass is 580 ms and
        // the text is at 190.
        idleFor(pass / 2);
        assertEquals((width - textWidth) / 2, text.getTranslationX(), 12f);
        idleFor(pass / 2);
        // At the end of the pass the text has reached the screen width; the 12 px tolerance allows
        // for frame steps that do not land exactly on the end.
        assertEquals(width, text.getTranslationX(), 12f);
    }

    @Test
    public void lockHidesTheExitUntilUnlockedAndExitCloses() {
        HorizontalTextActivity activity = open(5);
        View lock = activity.findViewById(com.lorvotro.flashalerts.R.id.imgLock);
        View exit = activity.findViewById(com.lorvotro.flashalerts.R.id.horizontalCalnoRia);
        // The first click locks and hides the exit; the second click unlocks and shows it again.
        lock.performClick();
        assertEquals(View.GONE, exit.getVisibility());
        lock.performClick();
        assertEquals(View.VISIBLE, exit.getVisibility());
        exit.performClick();
        assertTrue(activity.isFinishing());
    }
}

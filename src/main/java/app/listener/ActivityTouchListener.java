package app.listener;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the full-screen LED text's scroller: taken all, so a swipe does not scroll the text
 * that the animation moves.
 */
public final class ActivityTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Activity activity;

    public ActivityTouchListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes every touch, whatever the kind, so the view never handles it
        // itself.
        return true;
    }
}

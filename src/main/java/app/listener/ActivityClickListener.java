package app.listener;

import android.view.View;


import com.lorvotro.flashalerts.ui.fragment.calnoria.horizontal_text.HorizontalTextActivity;

/**
 * Taps on the full-screen LED text: action 0 (the lock image) locks the screen by hiding the exit
 * image, or unlocks it when it is hidden; action 1 (the exit image) closes the screen.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final HorizontalTextActivity activity;
    public final int action;

    public ActivityClickListener(HorizontalTextActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            View exit = activity.getBinding().horizontalCalnoRia;
            // Toggles between VISIBLE and GONE. An INVISIBLE view becomes VISIBLE.
            exit.setVisibility(exit.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            // Any action other than 0 finishes the activity.
            activity.finish();
        }
    }
}

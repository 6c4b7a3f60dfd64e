package app.view;

import android.view.WindowInsetsController;

/**
 * Window-insets calls for API 30 and later.
 */
public final class InsetsHelper {
    private InsetsHelper() {
    }

    /** Hidden system bars come back for a moment on a swipe, as sticky immersive mode does. */
    public static void apply(WindowInsetsController controller) {
        // Only matters while the bars are hidden; this call does not hide them itself.
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}

package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up the child views of inflated layouts for the bindings, and keeps the app's static flags.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Returns null when no child has the id. T is unchecked, so a wrong type fails at the caller's
     * assignment.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Same lookup under a shorter name.
     */
    public static <T extends View> T find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** Whether the phone is in use (a call, or the screen on as the screen receiver keeps it); the alerts skip flashing then when asked. */
    public static boolean isPhoneInUse;

    /** Whether the flashlight screen turns the flashlight back on when it is shown again. */
    public static boolean shouldApplyFlash;

    /** Whether the home screen's test flash is running. */
    public static boolean testRunning;

    /** Whether the flashlight screen shows the flashlight on. */
    public static boolean flashActive;
}

package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up the child views of inflated layouts for the bindings, and keeps the app's static flags.
 */
public final class ViewFinder {
    /** Whether the phone is in use (screen on), kept by the screen receiver; alerts stay off then when asked. */
    public static boolean isPhoneInUse;

    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** Whether a call is in progress; the call and notification alerts skip flashing then. */
    public static boolean isInCall;

    /** Whether the flashlight screen turns the flashlight back on when it is shown again. */
    public static boolean shouldApplyFlash;

    /** Whether the home screen's test flash is running. */
    public static boolean testRunning;

    /** Whether the flashlight screen shows the flashlight on. */
    public static boolean flashActive;
}

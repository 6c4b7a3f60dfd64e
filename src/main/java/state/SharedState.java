package state;

/**
 * State that the app's screens share while the process lives.
 */
public final class SharedState {
    /** Set when a screen opened from within the app is shown, so returning to the app shows no app-open ad. */
    public static boolean innerActivityOpened;

    private SharedState() {
    }
}

package util;

import android.os.Handler;
import android.os.Looper;

/**
 * Values the app shares across its parts.
 */
public final class AppConstants {
    /** Handler on the main looper that runs the flash steps. */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** Whether the flash is allowed to run. */
    public static boolean flashEnabled;

    /**
     * Only static members; it is never instantiated.
     */
    private AppConstants() {
    }
}

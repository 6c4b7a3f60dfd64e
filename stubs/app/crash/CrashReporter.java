// Stand-in for Firebase Crashlytics (not served here): records non-fatal errors to Logcat.
package app.crash;

import android.util.Log;

public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void record(Throwable error) {
        Log.e("CrashReporter", "Non-fatal", error);
    }
}

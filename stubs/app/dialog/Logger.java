// Stand-in for Google Mobile Ads' internal logger (the ads SDK is not served here): logs to Logcat.
package app.dialog;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Ads";

    private Logger() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}

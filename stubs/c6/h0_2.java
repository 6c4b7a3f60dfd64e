// Stand-in for the ads SDK's logger: writes to Logcat.
package c6;

import android.util.Log;

public final class h0_2 {
    private static final String TAG = "Ads";

    public static void a(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void j(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}

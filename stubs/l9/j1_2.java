// Stand-in for the Play-services checks and crash-logging helper: a null check and a logger that
// writes each caught error to Logcat.
package l9;

import android.util.Log;

public final class j1_2 {
    private static final j1_2 INSTANCE = new j1_2();

    public static Object h(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static j1_2 c() {
        return INSTANCE;
    }

    public void a(Throwable error) {
        Log.w("CrashLog", error);
    }
}

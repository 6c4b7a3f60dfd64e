// Stand-in for the ads SDK's singleton with its error reporter: writes each report to Logcat.
package y5;

import android.util.Log;

public final class k_2 {
    public static final k_2 A = new k_2();
    public final Reporter g = new Reporter();

    public static final class Reporter {
        public void e(String where, Throwable error) {
            Log.e("AdsReport", where, error);
        }
    }
}

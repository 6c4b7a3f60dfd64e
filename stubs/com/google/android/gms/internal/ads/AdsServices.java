// Stand-in for the ads SDK's singleton with its error reporter: writes each report to Logcat.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdsServices {
    public static final AdsServices instance = new AdsServices();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void report(String where, Throwable error) {
            Log.e("AdsReport", where, error);
        }
    }
}

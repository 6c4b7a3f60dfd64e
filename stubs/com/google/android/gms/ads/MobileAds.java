// Stand-in for Google Mobile Ads' MobileAds (the ads SDK is not served here): ads load with no
// network; a test may make every load fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private static boolean loadsFail;

    private MobileAds() {
    }

    /**
     * Empty here; the SDK's initialize starts the SDK.
     */
    public static void initialize(Context context) {
    }

    /** For tests: makes every later ad load fail (true) or succeed (false). */
    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    /** Answers a load on the main looper, as the SDK does: with the ad, or with a no-fill error. */
    public static <T> void deliver(T ad, AdLoadCallback<T> callback) {
        boolean fail = loadsFail;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }
}

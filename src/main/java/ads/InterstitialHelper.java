package ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import state.SharedState;
import util.AppPreferences;

/**
 * Shows the cached interstitial ad on every Nth call from a screen.
 */
public final class InterstitialHelper {
    private InterstitialHelper() {
    }

    /**
     * Counts this call under {@code counterKey} and, on every {@code frequency}th call, shows
     * {@code ad} and clears it from the cache.
     */
    public static void showInterstitial(Activity activity, InterstitialAd ad, int frequency, String counterKey) {
        AppPreferences prefs = new AppPreferences(activity);
        // The count is stored before the checks, so calls with no ad, or a frequency of zero,
        // still count. Example: frequency 3 shows the ad on calls 3, 6 and 9.
        int count = prefs.sharedPreferences.getInt(counterKey, 0) + 1;
        prefs.setInt(count, counterKey);
        if (ad == null || frequency <= 0 || count % frequency != 0) {
            return;
        }
        // The ad is cleared from the shared state before it is shown, so later calls don't get
        // this ad again.
        SharedState.interstitialAd = null;
        ad.show(activity);
    }
}

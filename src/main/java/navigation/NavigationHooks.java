package navigation;

import android.app.Activity;

import ads.InterstitialHelper;
import state.SharedState;

/**
 * What runs after the main screen switches to another tab.
 */
public final class NavigationHooks {
    private NavigationHooks() {
    }

    /** Counts the switch and shows the interstitial on every Nth one. */
    public static void afterScreenChange(Activity activity) {
        // Frequency is read from SharedState on each call, so a changed value applies from the
        // next switch.
        InterstitialHelper.showInterstitial(activity, SharedState.interstitialAd, SharedState.interstitialFrequency, "count_show_inters_main");
    }
}

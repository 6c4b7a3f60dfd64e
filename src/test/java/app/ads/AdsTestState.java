/*
 * Puts the static ad state in AppOpenAdManager, MobileAds, AdCache and SharedState back to fixed
 * start values, so each test begins the same whatever ran before it; tests call it before reading
 * any of that state.
 */
package app.ads;

import ads.AdCache;
import com.google.android.gms.ads.MobileAds;
import state.SharedState;

/** Puts back the process-wide ad state that one test leaves to the next. */
public final class AdsTestState {
    private AdsTestState() {
    }

    public static void reset() {
        AppOpenAdManager.loadedAd = null;
        AppOpenAdManager.isLoadingAd = false;
        AppOpenAdManager.isShowingAd = false;
        MobileAds.setLoadsFail(false);
        AdCache.nativeAds.clear();
        AdCache.banner = null;
        SharedState.openAdsThreshold = 1;
        SharedState.lastOpenAdShownAt = 0;
        SharedState.adClicked = false;
        SharedState.innerActivityOpened = false;
        SharedState.showOnboardingAd = true;
    }
}

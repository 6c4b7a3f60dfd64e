package app.ads

import android.app.Activity
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/** Longest wait, in ms, for the app-open ad on onboarding's first start. */
const val ONBOARD_AD_WAIT_MS = 10_000L

/**
 * Onboarding's wait for a loading app-open ad. The ad_loaded/ad_failed broadcast normally ends it;
 * when none comes (the load ended unheard, or hangs), the wait ends once the manager's load is no
 * longer in flight or the time is up: the wait dialog goes and a loaded ad shows.
 */
suspend fun OnboardAdRoutine(manager: AppOpenAdManager, activity: Activity) {
    // Polls every 100 ms. If the load is still in flight after 10 s, the block returns null and
    // the routine goes on anyway.
    withTimeoutOrNull(ONBOARD_AD_WAIT_MS) {
        while (AppOpenAdManager.isLoadingAd) delay(100)
    }
    // Acts only while the wait dialog is still showing, so it does nothing after a broadcast has
    // already dismissed it, and never on a finishing activity.
    if (manager.adDialog?.isShowing == true && !activity.isFinishing) {
        manager.dismissAdDialog()
        manager.showAdIfAvailable()
    }
}

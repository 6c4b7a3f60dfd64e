/*
 * Waits five seconds, then replaces the splash activity with the onboarding activity.
 */
package onboard.splash

import android.content.Intent
import com.lorvotro.flashalerts.ui.activity.onboard.OnboardActivity
import com.lorvotro.flashalerts.ui.activity.splash.SplashActivity
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun SplashToOnboard(activity : SplashActivity) {
    delay(5000)
    // Rechecked after the delay because the coroutine or activity may have ended while waiting.
    if (!currentCoroutineContext().isActive || activity.isFinishing) return
    activity.startActivity(Intent(activity, OnboardActivity::class.java))
    activity.finish()
}

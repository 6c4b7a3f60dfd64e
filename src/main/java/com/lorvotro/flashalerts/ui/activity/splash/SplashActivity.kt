/*
 * Starts the app by marking it started, preparing the flash, ad consent, app-open and native ads,
 * and remote config. Once the consent flow reports back, it hands off through SplashToOnboard. The
 * remote config fetch runs alongside and is never waited for, and the activity finishes itself
 * whenever it is paused.
 */
package com.lorvotro.flashalerts.ui.activity.splash

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.lorvotro.flashalerts.R
import app.binding.ActivitySplashBinding
import com.lorvotro.flashalerts.utils.BelriTecApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import util.AppPreferences
import state.SharedState
import kotlinx.coroutines.launch
import ads.AdPlacement
import app.ads.AppOpenAdManager
import ads.ConsentManager
import base.BaseActivity
import ads.NativeAdLoader
import app.belritec.FlashController
import onboard.splash.SplashToOnboard

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    private val configSettings = remoteConfigSettings {}

    private lateinit var googleMobileAdsConsentManager: ConsentManager

    override fun inflateBinding(): ViewBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        SharedState.appStarted = true
        val prefs = AppPreferences(this)

        googleMobileAdsConsentManager = ConsentManager.getInstance(this)

        FlashController(0).initialize(this)

        // An app-open ad is requested only if none is already held, so returning here does not
        // load a second one.
        if (AppOpenAdManager.loadedAd == null) {
            val application = getApplication() as BelriTecApplication
            application.appOpenAdManager?.loadAd(this)
        }

        NativeAdLoader.loadNativeAd(this, AdPlacement.Onboard, "Native Onboard")
        NativeAdLoader.loadNativeAd(this, AdPlacement.NativeAdPermission, "Native Permission")

        // Settings and defaults are applied before the fetch, and the empty completion listener
        // means nothing waits on the fetched values.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate().addOnCompleteListener { }

        // Continue once the consent flow has finished
        googleMobileAdsConsentManager.gatherConsent(this) {
            launchScope()
        }

        // This is tracked before currentScreen is overwritten, so the call receives the previous
        // screen's name.
        BaseActivity.trackScreen(this, "SplashScreen", SharedState.currentScreen)
        SharedState.currentScreen = "SplashScreen"
    }

    override fun onPause() {
        super.onPause()
        // Any pause finishes this activity and those beneath it in the task that share its
        // affinity, so the splash is never resumed.
        finishAffinity()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The handoff runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
     */
    fun launchScope() { lifecycleScope.launch {
        SplashToOnboard(this@SplashActivity)
    } }
}

package com.lorvotro.flashalerts.ui.activity.splash

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.lorvotro.flashalerts.R
import com.lorvotro.flashalerts.databinding.ActivitySplashBinding
import com.lorvotro.flashalerts.utils.BelriTecApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import d5.AppPreferences
import j9.SharedState
import kotlinx.coroutines.launch
import n4.AdPlacement
import n4.AppOpenManager
import n4.ConsentManager
import o4.BaseActivity
import r3.FlashController
import r3.NativeAdLoader

class SplashActivity : BaseActivity() {

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    private val configSettings = remoteConfigSettings {}

    private lateinit var googleMobileAdsConsentManager: ConsentManager

    override fun inflateBinding(): ViewBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun setup() {
        SharedState.appStarted = true
        val prefs = AppPreferences(this)

        googleMobileAdsConsentManager = ConsentManager.getInstance(this)

        FlashController.initialize(this)

        if (AppOpenManager.instance == null) {
            val application = getApplication() as BelriTecApplication
            application.appOpenManager?.attach(this)
        }

        NativeAdLoader.preloadNativeAd(this, AdPlacement.Onboard, "Native Onboard")
        NativeAdLoader.preloadNativeAd(this, AdPlacement.NativeAdPermission, "Native Permission")

        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate().addOnCompleteListener { }

        // Continue once the consent flow has finished
        googleMobileAdsConsentManager.gatherConsent(this) {
            launchScope()
        }

        BaseActivity.logScreenChange(this, "SplashScreen", SharedState.currentScreen)
        SharedState.currentScreen = "SplashScreen"
    }

    override fun onPause() {
        super.onPause()
        finishAffinity()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun launchScope() { lifecycleScope.launch {
    } }
}

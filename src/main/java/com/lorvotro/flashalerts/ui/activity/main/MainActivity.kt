package com.lorvotro.flashalerts.ui.activity.main

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.lorvotro.flashalerts.R
import com.google.firebase.analytics.FirebaseAnalytics

import h.g_2

import config.AppState
import config.NativeAdPlacement

import base.BaseActivity

import binding.ActivityMainBinding

import app.flash.home.HomeFragment

import navigation.NavigationSelectionListener

import state.SharedState

import ads.FlashController
import ads.NativeAdLoader

import handlers.MainClickListener
import handlers.ScreenStateReceiver

class MainActivity : BaseActivity<ActivityMainBinding>() {
    private lateinit var actionBarDrawerToggle: g_2
    private var receiverRegistered = false
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    private val screenReceiver = ScreenStateReceiver(0)

    fun logViewItem(callId: String) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, callId)
        }
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
    }

    override fun inflateBinding(): ViewBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun setUpActivity() {
        // Analytics must be set before logViewItem is called; until then that call is skipped.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        applyHomeStyle()
        replaceFragment(HomeFragment())
        requireBinding().layoutHome.setOnClickListener(MainClickListener(this, 0))
        requireBinding().layoutFlashLight.setOnClickListener(MainClickListener(this, 1))
        requireBinding().layoutCalnoRia.setOnClickListener(MainClickListener(this, 2))
        requireBinding().layoutBacklight.setOnClickListener(MainClickListener(this, 3))

        actionBarDrawerToggle = g_2(this, requireBinding().drawerLayout)
        requireBinding().drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        requireBinding().navView.setNavigationItemSelectedListener(NavigationSelectionListener(4, this))
        val otherAppsMenuItem = requireBinding().navView.menu.findItem(R.id.nav_other_app)
        val title = getString(R.string.other_applications)
        val titleWithIconSpace = "$title  " // 2 spaces for icon

        val spannable = SpannableString(titleWithIconSpace)
        val adIconDrawable = ContextCompat.getDrawable(this, R.drawable.ic_ad)
        // ImageSpan draws nothing useful without bounds, so they are set to the drawable's
        // intrinsic size.
        adIconDrawable?.setBounds(
            0, 0, (adIconDrawable.intrinsicWidth), (adIconDrawable.intrinsicHeight)
        )

        // The drawable is forced non-null here; a missing ic_ad resource would throw during setup.
        val icon = ImageSpan(adIconDrawable!!, ImageSpan.ALIGN_BASELINE)

        // The title ends in two spaces; the span covers only the second one (index length+1 to
        // length+2), so the first stays as a gap between text and icon. For a 10-char title the
        // icon sits at index 11.
        val startIconIndex = title.length + 1
        val endIconIndex = title.length + 2

        spannable.setSpan(icon, startIconIndex, endIconIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        otherAppsMenuItem.title = spannable
        requireBinding().imgMenu.setOnClickListener(MainClickListener(this, 4))
        // Screen on/off broadcasts are delivered only to receivers registered in code, not in the
        // manifest.
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)

        registerReceiver(screenReceiver, filter)
        // The flag lets onDestroy unregister only what was registered, since unregistering an
        // unknown receiver throws.
        receiverRegistered = true
        // The banner is read through a nullable shared reference; if it is absent the banner line
        // is hidden but keeps its space (INVISIBLE, not GONE).
        if (com.bumptech.glide.c_2.g != null) {
            val adFrame = requireBinding().adFrame
            com.bumptech.glide.c_2.g?.let { bannerView ->
                // The banner view is shared, so detach it from its previous parent first
                if (bannerView.parent != null) {
                    (com.bumptech.glide.c_2.g?.parent as ViewGroup).removeView(com.bumptech.glide.c_2.g)
                }
                // A view can have only one parent, so adding it before the detach above would
                // throw.
                adFrame.addView(com.bumptech.glide.c_2.g)
            }
            requireBinding().lineBannerAd.visibility = View.VISIBLE
        } else {
            requireBinding().lineBannerAd.visibility = View.INVISIBLE
        }

        // Ads are loaded only when nothing is cached yet, so recreating this activity does not
        // start duplicate loads.
        if (AppState.cachedAd == null) FlashController.loadAd(this)
        if (com.bumptech.glide.d_2.y == null) NativeAdLoader.loadNativeAd(
            this,
            NativeAdPlacement.Language,
            "Native Language"
        )
        if (com.bumptech.glide.d_2.z == null) NativeAdLoader.loadNativeAd(
            this,
            NativeAdPlacement.AdvancedSettings,
            "Native AdvancedSettings"
        )
        // The shared flag makes the home-screen event fire once per process, not on every activity
        // recreation.
        if (!SharedState.homeScreenLogged) {
            BaseActivity.logFirebaseEvent(this, "HomeScreen", SharedState.currentScreen)
            SharedState.homeScreenLogged = true
        }
    }

    override fun onResume() {
        super.onResume()
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU) on; older
        // versions grant it implicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!AppState.permissionPromptDisabled) {
                if (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // This runs on every resume while the permission is missing and prompts are
                    // not disabled, so the request may repeat.
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }

        SharedState.currentScreen = "HomeScreen"
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After default back handling, the whole task affinity is finished so no other screens of
        // the app remain underneath.
        finishAffinity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering is paired with the registration in setUpActivity to avoid leaking the
        // receiver.
        if (receiverRegistered) {
            unregisterReceiver(screenReceiver)
            receiverRegistered = false
        }
    }

    fun applyHomeStyle() {
        with(requireBinding()) {
            txtTitleBar.setText(getString(R.string.app_name))
            imgHome.setImageResource(R.drawable.ic_home_on)
            imgFlashLight.setImageResource(R.drawable.ic_flashlight_off)
            imgCalnoRia.setImageResource(R.drawable.ic_textled_off)
            imgBacklight.setImageResource(R.drawable.ic_backlight_off)
            // Colors are resolved against the application theme, not this activity's theme.
            fun getColor(id: Int) = applicationContext.resources.getColor(id, applicationContext.theme)
            txtHome.setTextColor(getColor(R.color.main_primary))
            txtFlashLight.setTextColor(getColor(R.color.neutral3))
            txtCalnoRia.setTextColor(getColor(R.color.neutral3))
            txtBacklight.setTextColor(getColor(R.color.neutral3))
        }
    }

    // Shows the main content and header, hiding the backlight frame
    fun showMainFrame() {
        requireBinding().frame.visibility = View.VISIBLE
        requireBinding().layoutHeader.visibility = View.VISIBLE
        requireBinding().frameBackLight.visibility = View.GONE
    }
}

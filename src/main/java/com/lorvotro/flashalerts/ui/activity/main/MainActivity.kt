/*
 * Hosts the app's main screen: it builds the bottom tab bar, navigation drawer and ad slots, then
 * shows the home fragment in the central frame. initViews does all one-time setup. It must run
 * before logViewItem can log anything, and it registers the screen receiver that onDestroy later
 * unregisters. Ad loading depends on shared caches: a banner, interstitial or native ad is only
 * created here when the cache is still empty. onResume asks for the notification permission and
 * records this screen as current in SharedState, which initViews reads when logging the first home
 * screen view.
 */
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

import androidx.appcompat.app.ActionBarDrawerToggle

import androidx.fragment.app.Fragment
import ads.AdCache

import base.BaseActivity

import ads.AdPlacement

import app.flash.home.HomeFragment

import navigation.NavigationSelectionListener

import state.SharedState

import app.binding.ActivityMainBinding
import ads.NativeAdLoader

import app.belritec.FlashController
import app.receivers.MultiReceiver
import app.ui.MenuClickListener

class MainActivity : BaseActivity<ActivityMainBinding>() {
    private lateinit var actionBarDrawerToggle: ActionBarDrawerToggle
    /**
     * Tracks whether screenReceiver is registered, because unregisterReceiver throws for a
     * receiver that is not registered. onDestroy only unregisters when this is true.
     */
    private var receiverRegistered = false
    /**
     * Stays null until initViews runs, so logViewItem called earlier logs nothing through the safe
     * call.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Registered as a property so registration happens during construction, before the activity
     * starts, as the Activity Result API requires. The empty callback ignores whether the user
     * grants the permission.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    private val screenReceiver = MultiReceiver(0)

    /**
     * Sends a view-item analytics event with callId as the item id.
     */
    fun logViewItem(callId: String) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, callId)
        }
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
    }

    override fun inflateBinding(): ViewBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun initViews() {
        // Assigned first so that any logViewItem call made during the rest of setup already has an
        // instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        applyHomeStyle()
        replaceFragment(HomeFragment())
        requireBinding().layoutHome.setOnClickListener(MenuClickListener(this, 0))
        requireBinding().layoutFlashLight.setOnClickListener(MenuClickListener(this, 1))
        requireBinding().layoutCalnoRia.setOnClickListener(MenuClickListener(this, 2))
        requireBinding().layoutBacklight.setOnClickListener(MenuClickListener(this, 3))

        // Adding the toggle as a drawer listener and then calling syncState makes the toolbar
        // indicator match the drawer's current open or closed state.
        actionBarDrawerToggle = ActionBarDrawerToggle(this, requireBinding().drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        requireBinding().drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        requireBinding().navView.setNavigationItemSelectedListener(NavigationSelectionListener(this))
        val otherAppsMenuItem = requireBinding().navView.menu.findItem(R.id.nav_other_app)
        val title = getString(R.string.other_applications)
        // For example, with a title of "Apps" the text is "Apps  " (length 6). The span covers
        // index 5 to 6, so the icon replaces the second space and the first space stays as a gap.
        val titleWithIconSpace = "$title  " // 2 spaces for icon

        val spannable = SpannableString(titleWithIconSpace)
        val adIconDrawable = ContextCompat.getDrawable(this, R.drawable.ic_ad)
        // ImageSpan draws the drawable within its bounds. Without setBounds the icon would have no
        // size and would not show.
        adIconDrawable?.setBounds(
            0, 0, (adIconDrawable.intrinsicWidth), (adIconDrawable.intrinsicHeight)
        )

        val icon = ImageSpan(adIconDrawable!!, ImageSpan.ALIGN_BASELINE)

        val startIconIndex = title.length + 1
        val endIconIndex = title.length + 2

        spannable.setSpan(icon, startIconIndex, endIconIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        otherAppsMenuItem.title = spannable
        requireBinding().imgMenu.setOnClickListener(MenuClickListener(this, 4))
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)

        // Screen on and off broadcasts are only delivered to receivers registered at runtime,
        // which is why this registration happens here and not in the manifest.
        registerReceiver(screenReceiver, filter)
        receiverRegistered = true
        if (AdCache.banner != null) {
            val adFrame = requireBinding().adFrame
            AdCache.banner?.let { bannerView ->
                // The banner view is shared, so detach it from its previous parent first
                if (bannerView.parent != null) {
                    (AdCache.banner?.parent as ViewGroup).removeView(AdCache.banner)
                }
                adFrame.addView(AdCache.banner)
            }
            requireBinding().lineBannerAd.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the banner line's space in the layout.
            requireBinding().lineBannerAd.visibility = View.INVISIBLE
        }

        // Each load starts only when its cached slot is empty, so recreating this activity does
        // not request the same ad again.
        if (SharedState.interstitialAd == null) FlashController.loadAd(this)
        if (AdCache.nativeAds[AdPlacement.Language] == null) NativeAdLoader.loadNativeAd(
            this,
            AdPlacement.Language,
            "Native Language"
        )
        if (AdCache.nativeAds[AdPlacement.AdvancedSettings] == null) NativeAdLoader.loadNativeAd(
            this,
            AdPlacement.AdvancedSettings,
            "Native AdvancedSettings"
        )
        // The flag makes this home screen view log once while SharedState keeps it set.
        // currentScreen still holds the previous screen here, because onResume has not yet
        // overwritten it.
        if (!SharedState.homeScreenLogged) {
            BaseActivity.trackScreen(this, "HomeScreen", SharedState.currentScreen)
            SharedState.homeScreenLogged = true
        }
    }

    override fun onResume() {
        super.onResume()
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). The request
        // repeats on every resume until it is granted or permissionPromptDisabled is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!SharedState.permissionPromptDisabled) {
                if (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }

        SharedState.currentScreen = "HomeScreen"
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Closes this activity together with the activities below it in the task that share its
        // affinity, instead of only popping this one.
        finishAffinity()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (receiverRegistered) {
            unregisterReceiver(screenReceiver)
            receiverRegistered = false
        }
    }

    fun applyHomeStyle() {
        with(requireBinding()) {
            titleText.setText(getString(R.string.app_name))
            homeIcon.setImageResource(R.drawable.ic_home_on)
            flashlightIcon.setImageResource(R.drawable.ic_flashlight_off)
            calnoRiaIcon.setImageResource(R.drawable.ic_textled_off)
            backlightIcon.setImageResource(R.drawable.ic_backlight_off)
            // Resources.getColor with a theme resolves themed colour resources against the
            // application's theme.
            fun getColor(id: Int) = applicationContext.resources.getColor(id, applicationContext.theme)
            homeLabel.setTextColor(getColor(R.color.main_primary))
            flashlightLabel.setTextColor(getColor(R.color.neutral3))
            calnoRiaLabel.setTextColor(getColor(R.color.neutral3))
            backlightLabel.setTextColor(getColor(R.color.neutral3))
        }
    }

    fun replaceFragment(fragment: Fragment) {
        // commit schedules the swap asynchronously, and the new fragment replaces whatever is in
        // R.id.frame.
        supportFragmentManager.beginTransaction().replace(R.id.frame, fragment).commit()
    }

    // Shows the main content and header, hiding the backlight frame
    fun showMainFrame() {
        requireBinding().frame.visibility = View.VISIBLE
        requireBinding().layoutHeader.visibility = View.VISIBLE
        requireBinding().frameBackLight.visibility = View.GONE
        // The backlight ends with its frame: removing its fragment puts the window's brightness back.
        supportFragmentManager.findFragmentById(R.id.frameBackLight)?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
    }

    companion object {
        const val defaultFlags = 0
    }
}

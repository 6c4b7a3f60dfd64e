/*
 * Drives the splash screen on Robolectric's main looper. It checks that startup fills the
 * remote-config value, the two native ad slots and the app-open ad, and that onboarding starts at
 * exactly five seconds. A second case checks that a splash already finishing by then starts
 * nothing.
 */
package com.lorvotro.flashalerts.ui.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorvotro.flashalerts.ui.activity.onboard.OnboardActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdCache;
import ads.AdPlacement;
import app.ads.AdsTestState;
import app.ads.AppOpenAdManager;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() {
        // The ad cache and the app-open ad are static and shared between tests, so they are reset
        // before each one; otherwise the not-null checks could pass on an earlier test's ads.
        AdsTestState.reset();
    }

    @Test
    public void preparesTheAppThenOpensOnboardingAfterFiveSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs every task already queued, so the remote-config and ad-loading work finishes before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1", FirebaseRemoteConfig.getInstance().getString("open_ads_threshold"));
        assertNotNull(AdCache.nativeAds.get(AdPlacement.Onboard));
        assertNotNull(AdCache.nativeAds.get(AdPlacement.NativeAdPermission));
        assertNotNull(AppOpenAdManager.loadedAd);

        // At 4900 ms nothing has started; the next 100 ms brings the clock to 5000 ms, when the
        // onboarding intent appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSplashFinishingBeforeTheFiveSecondsStartsNothing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Finishing before the delay must cancel the pending start; six seconds is past the
        // five-second point.
        splash.finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}

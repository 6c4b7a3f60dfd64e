/*
 * Checks onboarding. It has three pages with one indicator dot each and puts a banner AdView into
 * AdCache.banner. Next advances the pages, and get-start appears only on the last page. Both
 * get-start and skip leave for the permission screen. setUp resets the ad test state and turns off
 * SharedState.showOnboardingAd before each test, because both are static.
 */
package com.lorvotro.flashalerts.ui.activity.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lorvotro.flashalerts.ui.activity.permission.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdCache;
import app.ads.AdsTestState;
import app.binding.OnboardingBinding;

@RunWith(RobolectricTestRunner.class)
public class OnboardActivityTest {
    /**
     * Class name compared with the component of each started intent.
     */
    private static final String PERMISSION = PermissionActivity.class.getName();

    @Before
    public void setUp() {
        AdsTestState.reset();
        state.SharedState.showOnboardingAd = false;
    }

    @Test
    public void pagesThroughToGetStartedAndLeavesForThePermissionScreen() {
        OnboardActivity activity = Robolectric.buildActivity(OnboardActivity.class).setup().get();
        OnboardingBinding binding = OnboardActivity.bindingOf(activity);
        // Idles so that work posted during setup, such as the banner load, has run before the
        // cache is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, binding.viewPager.getAdapter().getCount());
        assertEquals(3, binding.circleIndicator.getChildCount());
        assertTrue(AdCache.banner instanceof AdView);
        // The banner's first child must be a TextView reading Ad; the casts fail if the cached
        // view is built differently.
        assertEquals("Ad", ((TextView) ((ViewGroup) AdCache.banner).getChildAt(0)).getText().toString());

        binding.btnNext.performClick();
        assertEquals(1, binding.viewPager.getCurrentItem());
        // On page 1 get-start stays gone. On page 2, the last of three, it replaces both next and
        // skip.
        assertEquals(View.GONE, binding.btnGetStart.getVisibility());
        binding.btnNext.performClick();
        assertEquals(2, binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, binding.btnGetStart.getVisibility());
        assertEquals(View.GONE, binding.btnNext.getVisibility());
        assertEquals(View.GONE, binding.btnSkip.getVisibility());

        binding.btnGetStart.performClick();
        assertEquals(PERMISSION, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Leaving also finishes onboarding, so back does not return to it.
        assertTrue(activity.isFinishing());

        // A second new instance checks that skip on the first page goes straight to the permission
        // screen.
        OnboardActivity skipped = Robolectric.buildActivity(OnboardActivity.class).setup().get();
        OnboardActivity.bindingOf(skipped).btnSkip.performClick();
        assertEquals(PERMISSION, shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
    }
}

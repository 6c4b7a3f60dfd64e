/*
 * Checks that opening the privacy policy screen sets the shared inner-activity flag, enables
 * JavaScript in its web view and loads the policy address from the string resources.
 */
package com.lorvotro.flashalerts.ui.activity.privacy_policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.lorvotro.flashalerts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import state.SharedState;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {
    @Test
    public void opensThePrivacyPolicyPageWithJavaScript() {
        // The flag is static and outlives earlier tests, so it is cleared first to prove that this
        // launch sets it.
        SharedState.innerActivityOpened = false;
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();

        WebView webView = activity.getBinding().webView;
        assertTrue(SharedState.innerActivityOpened);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(activity.getString(R.string.privacy_policy_url), shadowOf(webView).getLastLoadedUrl());
    }
}

/*
 * Robolectric tests of AdNavigationHelper's click routing and its blocked state. With an ad
 * object, a click starts an activity only after the ad's settings say it handles clicks. Without
 * one, each enabled URL template gets the clicked URL put in and is started as a view intent.
 * isBlocked is expected to be true until the click config is enabled, and true again once fallback
 * is switched on.
 */
package ads.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.internal.ads.PlainAdObject;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdNavigationHelperTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final ShadowApplication shadow = shadowOf(app);

    @Test
    public void clickGoesToTheAdObjectOrTheUrlTemplates() {
        PlainAdObject ad = new PlainAdObject(app);
        AdNavigationHelper withAd = new AdNavigationHelper(app, ad);
        withAd.handleClick("https://ad.example/x");
        // Before handlesClicks is set, the click is expected to start nothing.
        assertNull(shadow.getNextStartedActivity());
        ad.settings.handlesClicks = true;
        withAd.handleClick("https://ad.example/x");
        assertEquals("https://ad.example/x", shadow.getNextStartedActivity().getDataString());

        AdNavigationHelper noAd = new AdNavigationHelper(app, null);
        noAd.clickConfig.enabled = true;
        // The empty middle template is expected to start nothing; in the others the placeholder
        // becomes the URL percent-encoded, so ':' turns into %3A, '/' into %2F, '?' into %3F and
        // '=' into %3D.
        noAd.clickConfig.urlTemplates = Arrays.asList("https://a.example/?u={NAVIGATION_URL}", "", "https://b.example/{NAVIGATION_URL}");
        noAd.handleClick("https://t.example/p?q=1");
        // getNextStartedActivity hands back the most recently started intent, so template b's
        // intent comes out before template a's.
        Intent last = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, last.getAction());
        assertEquals("https://b.example/https%3A%2F%2Ft.example%2Fp%3Fq%3D1", last.getDataString());
        assertEquals("https://a.example/?u=https%3A%2F%2Ft.example%2Fp%3Fq%3D1", shadow.getNextStartedActivity().getDataString());
        // Only two intents were started, which confirms the empty template launched nothing.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void blockedWhenInactiveOrFallingBack() {
        AdNavigationHelper helper = new AdNavigationHelper(app, null);
        assertTrue(helper.isBlocked());
        helper.clickConfig.enabled = true;
        assertFalse(helper.isBlocked());
        helper.fallbackEnabled = true;
        assertTrue(helper.isBlocked());
    }
}

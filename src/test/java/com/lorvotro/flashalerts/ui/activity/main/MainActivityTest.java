/*
 * Checks the main screen. It opens on the home fragment, and the four bottom-bar entries change
 * the title, icon and label colour. The backlight entry shows a full-brightness panel above the
 * bar and drops that brightness when the user leaves. The drawer entries start the language screen
 * and a view intent for other apps. Screen-on and screen-off broadcasts toggle
 * ViewFinder.isPhoneInUse until the activity is destroyed, and the banner line shows only when
 * AdCache holds a banner. assertTab holds the rule for a selected tab, and tearDown clears the
 * static banner.
 */
package com.lorvotro.flashalerts.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvotro.flashalerts.R;
import com.lorvotro.flashalerts.ui.activity.language.LanguageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.AdCache;
import app.binding.ActivityMainBinding;
import app.flash.home.HomeFragment;
import views.ViewFinder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void tearDown() {
        AdCache.banner = null;
    }

    /**
     * Checks a selected tab: the header title, the icon's source resource (read through the
     * drawable's shadow, which keeps the id it was made from), and that only onLabel has the
     * primary colour while the other three labels are neutral3. Labels are compared by reference.
     */
    private static void assertTab(MainActivity activity, ImageView on, int onIcon, TextView onLabel, String title) {
        ActivityMainBinding binding = activity.getBinding();
        assertEquals(title, binding.titleText.getText().toString());
        assertEquals(onIcon, shadowOf(on.getDrawable()).getCreatedFromResId());
        int primary = activity.getColor(R.color.main_primary);
        for (TextView label : new TextView[] {binding.homeLabel, binding.flashlightLabel, binding.calnoRiaLabel, binding.backlightLabel}) {
            assertEquals(label == onLabel ? primary : activity.getColor(R.color.neutral3), label.getCurrentTextColor());
        }
    }

    @Test
    public void opensOnHomeAndTheBottomBarSwitchesScreens() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ActivityMainBinding binding = activity.getBinding();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof HomeFragment);
        assertTab(activity, binding.homeIcon, R.drawable.ic_home_on, binding.homeLabel, activity.getString(R.string.app_name));

        // A tab click posts its work, so the looper is idled before each check.
        binding.layoutFlashLight.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(activity, binding.flashlightIcon, R.drawable.ic_flashlight_on, binding.flashlightLabel, activity.getString(R.string.flashlight));
        // Choosing another tab turns the home icon to its off drawable.
        assertEquals(R.drawable.ic_home_off, shadowOf(binding.homeIcon.getDrawable()).getCreatedFromResId());

        binding.layoutCalnoRia.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(activity, binding.calnoRiaIcon, R.drawable.ic_textled_on, binding.calnoRiaLabel, activity.getString(R.string.led_text));

        binding.layoutBacklight.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The backlight tab hides the fragment frame, shows its own frame and sets the window
        // brightness to 1f, which is full.
        assertEquals(View.GONE, binding.frame.getVisibility());
        assertEquals(View.VISIBLE, binding.frameBackLight.getVisibility());
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals(R.drawable.ic_backlight_on, shadowOf(binding.backlightIcon.getDrawable()).getCreatedFromResId());
        // The light ends above the bottom bar, which stays in use.
        View bottomBar = activity.findViewById(R.id.bottomBar);
        assertEquals(View.VISIBLE, bottomBar.getVisibility());
        // Compares laid-out edges: the light's bottom must be at or above the bar's top.
        assertTrue(binding.frameBackLight.getBottom() <= bottomBar.getTop());

        binding.layoutHome.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.frame.getVisibility());
        assertEquals(View.VISIBLE, binding.layoutHeader.getVisibility());
        assertEquals(View.GONE, binding.frameBackLight.getVisibility());
        assertTab(activity, binding.homeIcon, R.drawable.ic_home_on, binding.homeLabel, activity.getString(R.string.app_name));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof HomeFragment);
        // The backlight has ended: the window's brightness is back to its default, also after a pause.
        controller.pause().resume();
        // BRIGHTNESS_OVERRIDE_NONE is the window's default. Checking it after a pause and resume
        // shows that resume does not bring back full brightness once home is selected.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, activity.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void menuOpensTheDrawerWhoseEntriesOpenLanguageAndOtherApps() {
        // Not yet laid out, so the drawer opens at once instead of animating.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        ActivityMainBinding binding = activity.getBinding();

        binding.imgMenu.performClick();
        assertTrue(binding.drawerLayout.isDrawerOpen(binding.navView));

        // performIdentifierAction runs the item's selection as a tap would. Each started intent is
        // taken once from the shadow's queue, in the order it was started.
        binding.navView.getMenu().performIdentifierAction(R.id.nav_language, 0);
        assertEquals(LanguageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        binding.navView.getMenu().performIdentifierAction(R.id.nav_other_app, 0);
        Intent otherApps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, otherApps.getAction());
        assertEquals(activity.getString(R.string.other_apps_url), otherApps.getDataString());
    }

    @Test
    public void asksForNotificationsAndKeepsThePhoneInUseFlagWhileAlive() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The notification permission is requested during setup; only the first requested name is
        // checked.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);

        // Broadcasts sent through the application reach the receiver the activity registered;
        // idling delivers them.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ViewFinder.isPhoneInUse);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ViewFinder.isPhoneInUse);

        controller.destroy();
        // After destroy, no receiver for SCREEN_ON remains registered, so the flag can no longer
        // change.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_ON)).isEmpty());
    }

    @Test
    public void showsTheOnboardingBannerWithItsLineOnlyWhenLoaded() {
        MainActivity without = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no cached banner, the line is INVISIBLE, so it still keeps its space in the layout.
        assertEquals(View.INVISIBLE, without.getBinding().lineBannerAd.getVisibility());

        // With a view cached as the banner before the activity is built, the line shows and that
        // same object becomes adFrame's first child.
        AdCache.banner = new View(RuntimeEnvironment.getApplication());
        MainActivity with = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding binding = with.getBinding();
        assertEquals(View.VISIBLE, binding.lineBannerAd.getVisibility());
        assertEquals(AdCache.banner, binding.adFrame.getChildAt(0));
    }
}

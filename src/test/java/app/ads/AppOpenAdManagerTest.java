/*
 * Robolectric tests of the application's app-open ad manager. Each test resets the static ad
 * state, takes the manager from the application, and gets a new process lifecycle afterwards.
 * Helpers load an ad over a fresh activity and send the app to the background and back. The tests
 * cover showing on every Nth return once the interval has passed, reloading after dismissal or
 * failure, and skipping finishing, splash, policy or inner screens. They also cover stale ads,
 * clicks, and onboarding waiting on a load in flight.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.OpenAdInstance;
import com.lorvotro.flashalerts.StartAppTest;
import com.lorvotro.flashalerts.ui.activity.onboard.OnboardActivity;
import com.lorvotro.flashalerts.ui.activity.privacy_policy.PolicyActivity;
import com.lorvotro.flashalerts.ui.activity.splash.SplashActivity;
import com.lorvotro.flashalerts.utils.BelriTecApplication;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import com.google.android.gms.internal.ads.ObjectHandle;
import state.SharedState;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {
    private BelriTecApplication app;
    private AppOpenAdManager manager;

    @After
    public void tearDown() {
        // Runs after every test, alongside the reset in setUp, so lifecycle state from one test
        // does not reach the next.
        StartAppTest.newProcessLifecycle(app);
    }

    @Before
    public void setUp() {
        // Statics outlive a single test in the same JVM, so they are reset before the manager is
        // read.
        AdsTestState.reset();
        app = (BelriTecApplication) RuntimeEnvironment.getApplication();
        manager = app.appOpenAdManager;
    }

    private static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every task that falls due,
        // such as the fake ad load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Activity loadedAdOver() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.loadAd(app);
        // The assert guards every test that starts from here, so a load that did not finish within
        // 10 ms fails loudly at this point.
        idle(10);
        assertNotNull(AppOpenAdManager.loadedAd);
        return activity;
    }

    /** Sends the app to the background and brings it back, as pressing Home and reopening it would. */
    private static void backgroundAndReturn(ActivityController<Activity> screen) {
        screen.pause().stop();
        // Idling between stop and restart lets the work posted by the stop run first, so the
        // return is seen as coming back from the background.
        idle(1000);
        screen.restart().resume();
    }

    @Test
    public void showsOnEveryNthReturnAfterTheIntervalAndReloadsOnDismissal() throws Exception {
        // With a threshold of 3, the ad is expected on the third foreground entry, which is the
        // second return below.
        SharedState.openAdsThreshold = 3;
        StartAppTest.setUpProviders(app);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        manager.loadAd(app);
        idle(10);
        assertNotNull(AppOpenAdManager.loadedAd);
        // The start counts as the first time in the foreground, the first return as the second.
        backgroundAndReturn(screen);
        assertFalse(AppOpenAdManager.isShowingAd);
        backgroundAndReturn(screen);
        assertTrue(AppOpenAdManager.isShowingAd);
        // The ad's dialog must sit on the visible activity; its context is a wrapper, so the base
        // context is compared.
        assertEquals(screen.get(), ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());

        OpenAdInstance shown = AppOpenAdManager.loadedAd;
        ShadowDialog.getLatestDialog().dismiss();
        idle(10);
        assertFalse(AppOpenAdManager.isShowingAd);
        // Dismissal records the show time and loads a new ad object, checked just below by
        // assertNotSame.
        assertTrue(SharedState.lastOpenAdShownAt > 0);
        assertNotNull(AppOpenAdManager.loadedAd);
        assertNotSame(shown, AppOpenAdManager.loadedAd);

        // Inside the interval since the last show, returns show nothing; moving lastOpenAdShownAt
        // back by one full interval makes the next return eligible.
        for (int i = 0; i < 3; i++) {
            backgroundAndReturn(screen);
        }
        assertFalse(AppOpenAdManager.isShowingAd);
        SharedState.lastOpenAdShownAt -= SharedState.openAdsIntervalMs;
        backgroundAndReturn(screen);
        assertTrue(AppOpenAdManager.isShowingAd);
    }

    @Test
    public void aFailedShowClearsTheAdAndLoadsAgain() {
        Activity activity = loadedAdOver();
        manager.onMoveToForeground();
        // The failure is driven by hand through a new callback bound to the same manager.
        new OpenAdFullScreenCallback(manager, activity).onAdFailedToShowFullScreenContent(new AdError(0, "failed"));

        assertFalse(AppOpenAdManager.isShowingAd);
        assertNull(AppOpenAdManager.loadedAd);
        assertTrue(AppOpenAdManager.isLoadingAd);
        // A failed show does not count as shown: the show time stays 0 and a new load starts at
        // once.
        assertEquals(0, SharedState.lastOpenAdShownAt);
    }

    @Test
    public void aFinishingScreenOrAFailedRemoteShowLeavesNoAdShowing() throws Exception {
        Activity finishing = loadedAdOver();
        // A finishing activity is not used to show the ad, and the manager is expected to take the
        // next created activity as current.
        finishing.finish();
        manager.onMoveToForeground();
        assertFalse(AppOpenAdManager.isShowingAd);
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(next, manager.currentActivity);

        // Reflection swaps the loaded ad's remote side for one that throws RemoteException on
        // show, so the test can check that no ad is left showing and the loading dialog is closed.
        Field remoteAd = OpenAdInstance.class.getDeclaredField("remoteAd");
        remoteAd.setAccessible(true);
        remoteAd.set(AppOpenAdManager.loadedAd, new OpenAdInstance.RemoteAd() {
            @Override
            public void showAd(ObjectHandle activityHandle, OpenAdInstance.CallbackHolder holder) throws RemoteException {
                throw new RemoteException("gone");
            }
        });
        manager.onMoveToForeground();
        assertFalse(AppOpenAdManager.isShowingAd);
        assertFalse(manager.loadingDialog.isShowing());
    }

    @Test
    public void onTheSplashOnlyPreloadsAndOnThePolicyScreenShowsNothing() {
        // The splash activity is only built, not set up, and placed as current; there
        // foregrounding starts a load, and even after the load finishes nothing shows.
        manager.currentActivity = Robolectric.buildActivity(SplashActivity.class).get();
        manager.onMoveToForeground();
        assertTrue(AppOpenAdManager.isLoadingAd);
        idle(10);
        manager.onMoveToForeground();
        assertFalse(AppOpenAdManager.isShowingAd);

        manager.currentActivity = Robolectric.buildActivity(PolicyActivity.class).get();
        manager.onMoveToForeground();
        assertFalse(AppOpenAdManager.isShowingAd);
    }

    @Test
    public void anAdOlderThanFourHoursIsNotShownButReplaced() {
        loadedAdOver();
        // Ages the ad by four hours plus 1 ms, just past the limit, so it is not shown and a new
        // load starts.
        manager.loadTime -= 4 * 3600 * 1000L + 1;
        manager.onMoveToForeground();

        assertFalse(AppOpenAdManager.isShowingAd);
        assertTrue(AppOpenAdManager.isLoadingAd);
    }

    @Test
    public void anInnerScreenOrAClickStopsAppOpenAds() {
        loadedAdOver();
        SharedState.innerActivityOpened = true;
        manager.onMoveToForeground();
        assertFalse(AppOpenAdManager.isShowingAd);

        SharedState.innerActivityOpened = false;
        manager.onMoveToForeground();
        Dialog ad = ShadowDialog.getLatestDialog();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(SharedState.adClicked);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("OPEN_AD_CLICK")));
        ad.dismiss();
        idle(10);
        // Even with the interval passed, the recorded click keeps further app-open ads from
        // showing.
        SharedState.lastOpenAdShownAt -= SharedState.openAdsIntervalMs;
        manager.onMoveToForeground();
        assertFalse(AppOpenAdManager.isShowingAd);
    }

    /** Starts onboarding while the app-open ad is loading, then ends the load through the manager's callback. */
    private void waitOnOnboardingThenLoad(boolean fail) {
        // Marking a load in flight makes onboarding wait; after 50 ms its ad dialog is up and
        // showOnboardingAd has been cleared.
        AppOpenAdManager.isLoadingAd = true;
        Robolectric.buildActivity(OnboardActivity.class).setup();
        idle(50);
        assertTrue(manager.adDialog.isShowing());
        assertFalse(SharedState.showOnboardingAd);

        MobileAds.setLoadsFail(fail);
        // The load reports through the manager's own callback, which ends the onboarding wait;
        // idle() then runs all queued main-looper work.
        OpenAdInstance.load(app, "unit", new AdRequest(), new OpenAdLoadCallback(manager));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.adDialog.isShowing());
    }

    @Test
    public void onboardingFirstStartWaitsForTheLoadingAdThenShowsIt() {
        waitOnOnboardingThenLoad(false);
        assertTrue(AppOpenAdManager.isShowingAd);
    }

    @Test
    public void onboardingStopsWaitingWhenTheAdFails() {
        waitOnOnboardingThenLoad(true);
        assertFalse(AppOpenAdManager.isShowingAd);
    }

    @Test
    public void withNoBroadcastTheWaitEndsAfterItsLongestTime() {
        AppOpenAdManager.isLoadingAd = true;
        Robolectric.buildActivity(OnboardActivity.class).setup();
        // Stops 200 ms short of ONBOARD_AD_WAIT_MS, so the dialog is still up; 300 ms more passes
        // the limit by 100 ms and it closes.
        idle(OnboardAdRoutineKt.ONBOARD_AD_WAIT_MS - 200);
        assertTrue(manager.adDialog.isShowing());

        idle(300);
        assertFalse(manager.adDialog.isShowing());
    }
}

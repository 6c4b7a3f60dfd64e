package com.lorvotro.flashalerts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lorvotro.flashalerts.utils.BelriTecApplication;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command (README): runs the app from its launcher activity as Android would, lets the
 * main looper run the app's own timers, starts each activity that the app asks for and prints what
 * each screen shows. It taps nothing. Before the first activity it sets up the manifest's content
 * providers, as Android does.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    /**
     * Collects the text of every screen in the order the screens ran. It is printed at the end and
     * is the message of each assertion.
     */
    private final StringBuilder shown = new StringBuilder();

    @Test
    public void runsTheAppFromTheLauncherActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        setUpProviders((BelriTecApplication) app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Keeps the current screen so it can be paused and stopped before the next one is built,
        // as Android does.
        ActivityController<? extends Activity> screen = null;
        // Each screen runs until it asks for the next one, at most 30 s of app time.
        for (int screens = 0; intent != null && screens < 10; screens++) {
            if (screen != null) {
                screen.pause().stop();
            }
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            // Cleared so that the inner loop waits for a start request made by this screen.
            intent = null;
            for (int s = 0; s < 30 && intent == null; s++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                intent = shadowOf(app).getNextStartedActivity();
                // Each screen is printed once, after its first second of app time.
                if (s == 0) {
                    print(screen.get());
                }
            }
        }
        // Leaves a fresh process lifecycle for later tests in the same JVM.
        newProcessLifecycle((BelriTecApplication) app);
        System.out.print(shown);
        String out = shown.toString();
        assertTrue(out, out.indexOf("SplashActivity") < out.indexOf("OnboardActivity"));
        // The whole screen log is the failure message.
        assertTrue(out, out.contains("On incoming call, SMS or notifications"));
    }

    /**
     * The part of Android's start that Robolectric leaves out: before the first activity, each
     * content provider that the manifest declares is set up, in a new process.
     */
    public static void setUpProviders(BelriTecApplication app) throws Exception {
        // The lifecycle is reset before any provider or activity is created.
        newProcessLifecycle(app);
        // PackageInfo.providers is filled only when GET_PROVIDERS is asked for.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /**
     * Robolectric runs every test in one process, so the process-wide ProcessLifecycleOwner keeps
     * the counts and the observers (the app-open managers) of earlier tests' applications. This
     * gives it a new process's state, observed by this application's manager alone.
     */
    public static void newProcessLifecycle(BelriTecApplication app) {
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        // Zero counts with pause and stop marked as sent is the state of a process with no started
        // activity. The first activity start then dispatches ON_START.
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        // A new registry drops the observers added for earlier tests' applications.
        ReflectionHelpers.setField(owner, "mRegistry", new LifecycleRegistry(owner));
        // Added after the registry is replaced, so this manager is the only observer.
        owner.getLifecycle().addObserver(app.appOpenAdManager);
    }

    private void print(Activity activity) {
        shown.append("== ").append(activity.getClass().getSimpleName()).append('\n');
        print(activity.getWindow().getDecorView(), "  ");
        // getShownDialogs also returns dialogs dismissed since, so only those still showing are
        // printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                shown.append("  -- dialog\n");
                print(dialog.getWindow().getDecorView(), "    ");
            }
        }
    }

    private void print(View view, String indent) {
        // Skips hidden views and views with no part on screen.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // TextViews and ImageViews are leaves. An empty TextView or an ImageView without a
        // drawable prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(indent).append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            shown.append(indent).append("[image]\n");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the parent's indent, so nested layouts print as one flat list.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}

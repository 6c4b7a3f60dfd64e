package com.lorvotro.flashalerts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): runs the app from its launcher activity as Android would, lets the
 * main looper run the app's own timers, starts each activity that the app asks for and prints what
 * each screen shows. It taps nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    private final StringBuilder shown = new StringBuilder();

    @Test
    public void runsTheAppFromTheLauncherActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> screen = null;
        // Each screen runs until it asks for the next one, at most 30 s of app time.
        for (int screens = 0; intent != null && screens < 10; screens++) {
            if (screen != null) {
                screen.pause().stop();
            }
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            intent = null;
            for (int s = 0; s < 30 && intent == null; s++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                intent = shadowOf(app).getNextStartedActivity();
                if (s == 0) {
                    print(screen.get());
                }
            }
        }
        System.out.print(shown);
        String out = shown.toString();
        assertTrue(out, out.indexOf("SplashActivity") < out.indexOf("OnboardActivity"));
        assertTrue(out, out.contains("On incoming call, SMS or notifications"));
    }

    private void print(Activity activity) {
        shown.append("== ").append(activity.getClass().getSimpleName()).append('\n');
        print(activity.getWindow().getDecorView(), "  ");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                shown.append("  -- dialog\n");
                print(dialog.getWindow().getDecorView(), "    ");
            }
        }
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(indent).append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            shown.append(indent).append("[image]\n");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}

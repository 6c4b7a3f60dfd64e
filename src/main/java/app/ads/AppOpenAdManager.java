/*
 * Loads and shows a full-screen app-open ad when the app comes to the foreground. A counter in
 * preferences and timing flags in SharedState limit how often it shows. The constructor hooks the
 * manager into activity callbacks and the process lifecycle: onActivityStarted tracks the current
 * activity, and onMoveToForeground either preloads on the splash screen or tries to show.
 * OpenAdLoadCallback stores a loaded ad in the static loadedAd and broadcasts the result. An
 * OpenAdFullScreenCallback attached at show time clears the ad and starts the next load. The
 * static isLoadingAd and isShowingAd flags stop overlapping loads and shows.
 */
package app.ads;

import android.view.ViewGroup;
import android.view.Gravity;
import android.graphics.Color;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import state.SharedState;
import util.AppPreferences;
import app.compat.ReceiverCompat;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.gms.internal.ads.Logger;
import com.google.android.gms.ads.AdRequest;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import app.receivers.MultiReceiver;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.google.android.gms.internal.ads.ObjectHandle;

import com.lorvotro.flashalerts.R;
import com.lorvotro.flashalerts.ui.activity.onboard.OnboardActivity;
import com.lorvotro.flashalerts.ui.activity.privacy_policy.PolicyActivity;
import com.lorvotro.flashalerts.ui.activity.splash.SplashActivity;
import com.lorvotro.flashalerts.utils.BelriTecApplication;
import com.google.android.gms.internal.ads.OpenAdInstance;

import java.util.Date;

public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so every manager and both callbacks see the same ad; it is set on load and cleared
     * after the ad is dismissed or fails to show.
     */
    public static OpenAdInstance loadedAd = null;
    /**
     * While true, onActivityStarted keeps currentActivity pointing at the activity the ad was
     * shown over.
     */
    public static boolean isShowingAd = false;
    /**
     * True from the moment loadAd sends a request until OpenAdLoadCallback reports either outcome;
     * onActivityStarted also reads it to decide whether the onboarding screen must wait.
     */
    public static boolean isLoadingAd = false;
    /**
     * Wall-clock millis of the last successful load, written by OpenAdLoadCallback.
     */
    public long loadTime = 0;
    public Activity currentActivity;
    /**
     * Loading overlay put over the onboarding screen while a load is still running.
     */
    public Dialog adDialog;
    /**
     * Transparent overlay shown just before the ad; the full-screen callback removes it through
     * dismissLoadingDialog.
     */
    public Dialog loadingDialog;
    public MultiReceiver receiver;
    /**
     * Stops the receiver being registered twice; it is cleared when the onboarding activity stops.
     */
    public boolean receiverRegistered = false;

    public final BelriTecApplication application;
    public final AppPreferences prefs;

    /**
     * Registration happens here, so building the manager once is enough to start getting activity
     * and foreground events.
     */
    public AppOpenAdManager(BelriTecApplication belriTecApplication) {
        this.application = belriTecApplication;
        belriTecApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.prefs = new AppPreferences(this.application, 0);
    }

    // A loaded ad is only used within four hours of loading.
    public final boolean isAdAvailable() {
        // 14400000 ms is 4 × 60 × 60 × 1000, so an ad loaded 3 h 59 min ago still counts and one
        // loaded 4 h ago does not; a null ad fails before the time check.
        return loadedAd != null && new Date().getTime() - this.loadTime < 14400000;
    }

    public final void loadAd(Context context) {
        // A call made while a request is pending, or while a fresh ad is held, does nothing; an ad
        // older than four hours lets a new load start.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        // Set before the request so that calls from lifecycle events in the meantime return early.
        isLoadingAd = true;
        AdRequest.Builder builder = new AdRequest.Builder();
        // The result arrives later in OpenAdLoadCallback, not here.
        OpenAdInstance.load(context, "ca-app-pub-0000000000000000/0000000000", new AdRequest(builder), new OpenAdLoadCallback(this));
    }

    /**
     * Dismisses only a dialog that is showing and whose decor view is still attached to a window,
     * so a dialog left behind by a departed activity is skipped; an IllegalArgumentException from
     * dismiss is recorded to Crashlytics instead of crashing.
     */
    public final void dismissAdDialog() {
        try {
            Dialog dialog = this.adDialog;
            if (dialog != null && dialog.isShowing()) {
                Dialog dialog2 = this.adDialog;
                if ((dialog2 == null || dialog2.getWindow() == null || dialog2.getWindow().getDecorView() == null || !dialog2.getWindow().getDecorView().isAttachedToWindow()) ? false : true) {
                    Dialog dialog3 = this.adDialog;
                    if (dialog3 != null) {
                        dialog3.dismiss();
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same checks as dismissAdDialog, applied to loadingDialog; it is static and takes the manager
     * so the full-screen callback can call it.
     */
    public static final void dismissLoadingDialog(AppOpenAdManager appOpenAdManager) {
        try {
            Dialog dialog = appOpenAdManager.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                Dialog dialog2 = appOpenAdManager.loadingDialog;
                if ((dialog2 == null || dialog2.getWindow() == null || dialog2.getWindow().getDecorView() == null || !dialog2.getWindow().getDecorView().isAttachedToWindow()) ? false : true) {
                    Dialog dialog3 = appOpenAdManager.loadingDialog;
                    if (dialog3 != null) {
                        dialog3.dismiss();
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Every call moves count_show_open_ads one step. Once the raised value reaches the threshold
     * and the timing and flag checks pass, the counter goes back to 0 even if no ad was ready to
     * show.
     */
    public final void showAdIfAvailable() {
        AppPreferences appPreferences = this.prefs;
        // count is null only when prefs is null, and then the method does nothing.
        Integer count = appPreferences != null ? Integer.valueOf(appPreferences.sharedPreferences.getInt("count_show_open_ads", 0)) : null;
        long currentTimeMillis = System.currentTimeMillis();
        if (count == null) {
            return;
        }
        // With a threshold of 3, the stored counts go 0 → 1 → 2, and the third call (2 + 1 >= 3)
        // passes this check. It also needs openAdsIntervalMs to have passed since the last shown
        // ad, no inner activity open and no ad click recorded.
        if (count.intValue() + 1 >= SharedState.openAdsThreshold
                && currentTimeMillis - SharedState.lastOpenAdShownAt >= SharedState.openAdsIntervalMs
                && !SharedState.innerActivityOpened && !SharedState.adClicked) {
            Activity currentActivity = this.currentActivity;
            // If no activity has started yet, or another ad is already showing, nothing is shown,
            // but the counter still resets below.
            if (currentActivity != null && !isShowingAd) {
                if (!isAdAvailable()) {
                    // Nothing is shown on this call; the ad loaded now waits for a later call.
                    loadAd(this.application);
                } else {
                    OpenAdInstance ad = loadedAd;
                    if (ad != null) {
                        // The callback is attached before the show so that dismissal and failure
                        // reach this manager and the activity under the ad.
                        ad.callbackHolder.fullScreenCallback = new OpenAdFullScreenCallback(this, currentActivity);
                    }
                    // Set before the dialog and the show call so that activities started meanwhile
                    // do not replace currentActivity.
                    isShowingAd = true;
                    if (!currentActivity.isFinishing()) {
                        if (!currentActivity.isFinishing()) {
                            // Full-screen transparent overlay covering the activity beneath the
                            // ad.
                            Dialog dialog = new Dialog(currentActivity);
                            this.loadingDialog = dialog;
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_full_screen);
                            Window window = dialog.getWindow();
                            if (window != null) {
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                WindowManager.LayoutParams attributes = window.getAttributes();
                                attributes.gravity = Gravity.CENTER;
                                window.setAttributes(attributes);
                            }
                            dialog.show();
                        }
                        OpenAdInstance adToShow = loadedAd;
                        if (adToShow != null) {
                            try {
                                // The activity is wrapped in an ObjectHandle, and callbackHolder
                                // carries the fullScreenCallback set above.
                                adToShow.remoteAd.showAd(new ObjectHandle(currentActivity), adToShow.callbackHolder);
                            } catch (RemoteException e) {
                                Logger.error("#007 Could not call remote method.", e);
                                // No ad shows, so the loading dialog, shown just above and not yet
                                // attached, is dismissed directly and the flag released.
                                this.loadingDialog.dismiss();
                                isShowingAd = false;
                            }
                        }
                    }
                    // A finishing activity gets no ad, so the flag is released and the next
                    // started activity becomes current.
                    if (currentActivity.isFinishing()) {
                        isShowingAd = false;
                    }
                }
            }
            // The counter resets once this branch is entered, so counting starts again toward the
            // next show.
            if (appPreferences != null) {
                appPreferences.setInt(0, "count_show_open_ads");
            }
        } else if (appPreferences != null) {
            // Below the threshold, or blocked by timing or flags, the call is only recorded.
            appPreferences.setInt(count.intValue() + 1, "count_show_open_ads");
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an ad is showing, the activity it was shown over stays current.
        if (!isShowingAd) {
            this.currentActivity = activity;
        }
        // This runs once, because showOnboardingAd is cleared at the end of the block.
        if (SharedState.showOnboardingAd && (activity instanceof OnboardActivity)) {
            // While a load is still running, the onboarding screen gets a loading dialog and waits
            // for the broadcast that reports the load result.
            if (isLoadingAd) {
                if (!activity.isFinishing()) {
                    Dialog dialog = new Dialog(activity);
                    this.adDialog = dialog;
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_loading_inters_ads);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.gravity = Gravity.CENTER;
                        window.setAttributes(attributes);
                    }
                    dialog.show();
                }
                // The receiver listens for the ad_loaded and ad_failed broadcasts sent by
                // OpenAdLoadCallback; the flag lets onActivityStopped unregister it.
                if (!this.receiverRegistered) {
                    this.receiver = new MultiReceiver(4, this);
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("ad_loaded");
                    intentFilter.addAction("ad_failed");
                    if (Build.VERSION.SDK_INT >= 33) {
                        ReceiverCompat.register(activity, this.receiver, intentFilter);
                    } else {
                        activity.registerReceiver(this.receiver, intentFilter);
                    }
                    this.receiverRegistered = true;
                }
                // Launches OnboardAdRoutine on the main dispatcher, passing this manager and the
                // onboarding activity.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> OnboardAdRoutineKt.OnboardAdRoutine(this, activity, continuation));
            } else {
                // No load is running, so any leftover loading dialog is removed and the ad is
                // shown now if the rules allow.
                dismissAdDialog();
                showAdIfAvailable();
            }
            SharedState.showOnboardingAd = false;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // The receiver is unregistered only on the onboarding screen, where it was registered. The
        // flag is cleared only if unregistering succeeds; an IllegalArgumentException is recorded
        // instead.
        if ((activity instanceof OnboardActivity) && this.receiverRegistered) {
            try {
                activity.unregisterReceiver(this.receiver);
                this.receiverRegistered = false;
            } catch (IllegalArgumentException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Fires when the whole process comes to the foreground. On the splash screen it only preloads
     * and on the policy screen it does nothing. For any other current activity, including null, it
     * tries to show.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        Activity activity = this.currentActivity;
        if (activity instanceof SplashActivity) {
            // Preloads only when no ad is held; an expired ad is left for showAdIfAvailable to
            // replace.
            if (loadedAd == null) {
                loadAd(this.application);
            }
        } else if (!(activity instanceof PolicyActivity)) {
            showAdIfAvailable();
        }
    }
}

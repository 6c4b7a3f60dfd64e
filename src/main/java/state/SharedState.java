package state;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * State that the app's screens share while the process lives.
 */
public final class SharedState {
    /** Set when a screen opened from within the app is shown, so returning to the app shows no app-open ad. */
    public static boolean innerActivityOpened;

    /** The loaded interstitial ad, until it is shown. */
    public static InterstitialAd interstitialAd;

    /** The interstitial shows on every Nth counted call. */
    public static int interstitialFrequency = 3;

    /** The screen last shown, for the screen logger. */
    public static String currentScreen;

    /** Set once the splash has started in this process. */
    public static boolean appStarted;

    /** The app-open ad shows on every Nth return to the foreground. */
    public static int openAdsThreshold = 1;

    /** The least time, in ms, from a dismissed app-open ad to the next. */
    public static long openAdsIntervalMs = 30000;

    /** When the last app-open ad was dismissed (System.currentTimeMillis). */
    public static long lastOpenAdShownAt;

    /** Set once an ad is clicked; no app-open ad shows after that. */
    public static boolean adClicked;

    /** Whether onboarding's first start still waits for and shows the app-open ad. */
    public static boolean showOnboardingAd = true;

    /** Set when the app opens a system settings screen, so returning from it is known. */
    public static boolean returningFromSettings;

    /** The flashlight's mode: 0 steady, 1 SOS, 2 disco. */
    public static int flashMode;

    /** One-shot request that the home screen cleared on its next resume. */
    public static boolean pendingRefresh;

    /** Whether the advanced settings screen was logged once in this process. */
    public static boolean screenTracked;

    private SharedState() {
    }

    /** The LED text typed last, shown again when the LED text screen opens. */
    public static String inputText = "";
}

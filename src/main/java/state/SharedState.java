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

    /** Whether the home screen was logged once in this process. */
    public static boolean homeScreenLogged;

    /** When set, the main screen does not ask for the notification permission. */
    public static boolean permissionPromptDisabled;

    private SharedState() {
    }
}

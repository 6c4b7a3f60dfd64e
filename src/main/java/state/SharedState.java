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

    private SharedState() {
    }

    /** Name of the screen last reported to analytics. */
    public static String currentScreen;

    /** Set when the app opens a system settings screen, so returning from it is known. */
    public static boolean returningFromSettings;
}

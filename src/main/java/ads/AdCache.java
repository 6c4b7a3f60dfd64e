package ads;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.EnumMap;
import java.util.Map;

/**
 * The ads the app has loaded and keeps until a screen shows them.
 */
public final class AdCache {
    /** The native ad loaded for each placement. */
    public static final Map<AdPlacement, NativeAd> nativeAds = new EnumMap<>(AdPlacement.class);

    /** The banner loaded during onboarding, shown on the main screen. */
    public static android.view.View banner;

    /**
     * Holds only static state; the private constructor keeps the class from being instantiated.
     */
    private AdCache() {
    }
}

package ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import app.binding.AdDialogBinding;

/**
 * Loads the native ads into the ad cache and shows a cached one in a screen's ad frame.
 */
public final class NativeAdLoader {
    public static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private NativeAdLoader() {
    }

    /** Loads a native ad for {@code placement} and keeps it in the cache; {@code name} names it in the log. */
    public static void loadNativeAd(Context context, AdPlacement placement, String name) {
        // A failed load is only logged, and any ad already cached for the placement stays in
        // place.
        NativeAd.load(context, AD_UNIT_ID, new AdRequest.Builder().build(), new AdLoadCallback<NativeAd>() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                // Replaces any ad the placement already held.
                AdCache.nativeAds.put(placement, ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("NativeAdLoader", name + " failed to load: " + error.getMessage());
            }
        });
    }

    /** Shows the ad cached for {@code placement} in {@code adFrame} through the native-ad layout's binding. */
    public static void load(RelativeLayout adFrame, AdDialogBinding binding, AdPlacement placement) {
        // With no cached ad, the frame is left as it was, whether hidden or showing earlier
        // content.
        NativeAd ad = AdCache.nativeAds.get(placement);
        if (ad == null) {
            return;
        }
        ((TextView) binding.headline).setText(ad.getHeadline());
        ((TextView) binding.body).setText(ad.getBody());
        ((TextView) binding.callToAction).setText(ad.getCallToAction());
        // Clears the frame first, so repeated calls don't stack copies of the ad layout. The ad
        // stays cached, so a later call for the same placement shows it again.
        adFrame.removeAllViews();
        adFrame.addView(binding.getRoot());
        adFrame.setVisibility(View.VISIBLE);
    }
}

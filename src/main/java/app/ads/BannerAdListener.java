/*
 * Logs impressions and clicks of the bottom banner ad to Firebase Analytics. On a click it also
 * sets SharedState.adClicked, which then blocks app-open ads in
 * AppOpenAdManager.showAdIfAvailable.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import state.SharedState;
import com.google.android.gms.ads.AdListener;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class BannerAdListener extends AdListener {

    public final Context context;

    public BannerAdListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = new Bundle();
        // A fixed item id, so every banner event carries the same label.
        bundle.putString("item_id", "Banner BottomBar");
        FirebaseAnalytics.getInstance(this.context).logEvent("BANNER_AD_IMPRESSION", bundle);
    }

    @Override
    public final void onAdClicked() {
        SharedState.adClicked = true;
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "Banner BottomBar");
        FirebaseAnalytics.getInstance(this.context).logEvent("BANNER_AD_CLICK", bundle);
    }
}

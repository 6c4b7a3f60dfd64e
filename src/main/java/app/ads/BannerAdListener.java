package app.ads;

import android.content.Context;
import android.os.Bundle;

import app.adsdk.AdEventListener;
import app.adsdk.AdSettings;
import app.state.SharedState;

import com.bumptech.glide.AdSettingsHolder;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class BannerAdListener extends AdEventListener {

    public final Context context;

    public BannerAdListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onAdImpression() {
        AdSettings adSettings = AdSettingsHolder.settings;
        Bundle bundle = new Bundle();
        // Impressions and clicks use the same fixed item id, so only the event name tells them
        // apart.
        bundle.putString("item_id", "Banner BottomBar");
        FirebaseAnalytics.getInstance(this.context).a(bundle, "BANNER_AD_IMPRESSION");
    }

    @Override
    public final void onAdClicked() {
        int bannerIndex = SharedState.bannerIndex;
        // Banner clicks also set adClicked, which stops AppOpenAdManager from showing app-open
        // ads.
        SharedState.adClicked = true;
        AdSettings adSettings = AdSettingsHolder.settings;
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "Banner BottomBar");
        FirebaseAnalytics.getInstance(this.context).a(bundle, "BANNER_AD_CLICK");
    }
}

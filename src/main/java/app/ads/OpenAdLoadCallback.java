package app.ads;

import android.content.Intent;

import app.adload.AdLoadListener;
import app.adsdk.AdLoadError;

import com.google.android.gms.internal.ads.OpenAdInstance;

import java.util.Date;

public final class OpenAdLoadCallback extends AdLoadListener {
    public final AppOpenAdManager manager;

    public OpenAdLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        // Clearing isLoadingAd on failure lets the next loadAd try again.
        AppOpenAdManager.isLoadingAd = false;
        this.manager.application.sendBroadcast(new Intent("ad_failed"));
    }

    @Override
    public final void onAdLoaded(Object obj) {
        OpenAdInstance ad = (OpenAdInstance) obj;
        AppOpenAdManager.loadedAd = ad;
        AppOpenAdManager.isLoadingAd = false;
        // Starts the four-hour freshness window that isAdAvailable checks.
        this.manager.loadTime = new Date().getTime();
         AppOpenAdManager appOpenAdManager = this.manager;
         // Ends the onboarding wait started in AppOpenAdManager.onActivityStarted.
         Intent intent = new Intent("ad_loaded");
         appOpenAdManager.application.sendBroadcast(intent);
    }
}

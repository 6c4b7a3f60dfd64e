/*
 * Receives the result of AppOpenAdManager.loadAd. On success it stores the ad and its load time;
 * on failure it only clears the loading flag. Either way it sends an ad_loaded or ad_failed
 * broadcast, which the receiver the manager registers on the onboarding screen listens for.
 */
package app.ads;

import android.content.Intent;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.internal.ads.OpenAdInstance;

import java.util.Date;

public final class OpenAdLoadCallback extends AdLoadCallback<Object> {
    public final AppOpenAdManager manager;

    public OpenAdLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AppOpenAdManager.isLoadingAd = false;
        this.manager.application.sendBroadcast(new Intent("ad_failed"));
    }

    @Override
    public final void onAdLoaded(Object obj) {
        OpenAdInstance ad = (OpenAdInstance) obj;
        AppOpenAdManager.loadedAd = ad;
        AppOpenAdManager.isLoadingAd = false;
        // isAdAvailable measures its four-hour window from this moment.
        this.manager.loadTime = new Date().getTime();
         AppOpenAdManager appOpenAdManager = this.manager;
         Intent intent = new Intent("ad_loaded");
         appOpenAdManager.application.sendBroadcast(intent);
    }
}

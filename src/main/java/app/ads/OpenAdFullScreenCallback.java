/*
 * Handles full-screen ad events for two separate users, chosen by kind. For the app-open ad it
 * logs clicks, removes the overlay dialog, resets AppOpenAdManager's static state and starts the
 * next load. For a mediation adapter it forwards opened and closed events to the remote mediation
 * listener. owner and target are typed Object and cast back according to kind, so each constructor
 * fixes both the kind and the types the handlers expect.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import state.SharedState;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.Logger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.internal.ads.MediationEventListener;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.MediationListenerImpl;
import com.google.android.gms.internal.ads.RemoteMediationListener;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class OpenAdFullScreenCallback extends FullScreenContentCallback {
    // 0: app open ad shown by AppOpenAdManager, 1: mediation adapter forwarding events.
    public final int kind;

    /**
     * AppOpenAdManager when kind is 0, the adapter when kind is 1.
     */
    public final Object owner;

    /**
     * The activity under the ad when kind is 0, the mediation listener when kind is 1.
     */
    public final Object target;

    public OpenAdFullScreenCallback(AppOpenAdManager appOpenAdManager, Activity activity) {
        this.kind = 0;
        this.owner = appOpenAdManager;
        this.target = activity;
    }

    public OpenAdFullScreenCallback(AbstractAdViewAdapter adapter, MediationEventListener listener) {
        this.kind = 1;
        this.owner = adapter;
        this.target = listener;
    }

    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 0:
                // Blocks further app-open ads through the check in showAdIfAvailable.
                SharedState.adClicked = true;
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.owner;
                Activity currentActivity = (Activity) this.target;
                Bundle bundle = new Bundle();
                // The item id is the name of the activity under the ad.
                bundle.putString("item_id", currentActivity.getLocalClassName());
                FirebaseAnalytics.getInstance(currentActivity).logEvent("OPEN_AD_CLICK", bundle);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.owner;
                AppOpenAdManager.dismissLoadingDialog(appOpenAdManager);
                // Starts the minimum interval before the next app-open ad; only a dismissal sets
                // it, a failure to show does not.
                SharedState.lastOpenAdShownAt = System.currentTimeMillis();
                // loadedAd must be null before loadAd, because loadAd returns early while an ad is
                // still available.
                AppOpenAdManager.loadedAd = null;
                AppOpenAdManager.isShowingAd = false;
                appOpenAdManager.loadAd((Activity) obj);
                return;
            default:
                MediationListenerImpl mediationListener = (MediationListenerImpl) ((MediationEventListener) obj);
                // Throws unless the call is on the main thread.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                Logger.info("Adapter called onAdClosed.");
                try {
                    ((RemoteMediationListener) mediationListener.remoteListener).onAdClosed();
                    return;
                } catch (RemoteException e) {
                    Logger.error("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (this.kind) {
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.owner;
                AppOpenAdManager.dismissLoadingDialog(appOpenAdManager);
                // Same reset as on dismissal, but lastOpenAdShownAt is left alone, so the interval
                // does not restart after a failed show.
                AppOpenAdManager.loadedAd = null;
                AppOpenAdManager.isShowingAd = false;
                appOpenAdManager.loadAd((Activity) this.target);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                // The app-open ad needs no action here; the overlay stays up until dismissal or
                // failure.
                return;
            default:
                MediationListenerImpl mediationListener = (MediationListenerImpl) ((MediationEventListener) this.target);
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                Logger.info("Adapter called onAdOpened.");
                try {
                    ((RemoteMediationListener) mediationListener.remoteListener).onAdOpened();
                    return;
                } catch (RemoteException e) {
                    Logger.error("#007 Could not call remote method.", e);
                    return;
                }
        }
    }
}

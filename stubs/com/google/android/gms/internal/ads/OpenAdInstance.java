// Stand-in for Google Mobile Ads' app-open ad (the ads SDK is not served here), with the members
// that the app's app-open manager uses: it loads with no network and shows as a plain full-screen
// dialog; a tap on it is a click, closing it dismisses it.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.RemoteException;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

public class OpenAdInstance {
    public final CallbackHolder callbackHolder = new CallbackHolder();
    public final RemoteAd remoteAd = new RemoteAd();
    private final String adUnitId;

    private OpenAdInstance(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback<Object> callback) {
        MobileAds.deliver(new OpenAdInstance(adUnitId), callback);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Holds the callback that hears of the ad's full-screen events. */
    public static class CallbackHolder {
        public FullScreenContentCallback fullScreenCallback;
    }

    public static class RemoteAd {
        /** Shows the ad over the activity in {@code activityHandle}. */
        public void showAd(ObjectHandle activityHandle, CallbackHolder holder) throws RemoteException {
            Activity activity = (Activity) activityHandle.unwrap();
            FullScreenContentCallback callback = holder.fullScreenCallback;
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            TextView text = new TextView(activity);
            text.setText("Ad");
            text.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onAdClicked();
                }
            });
            dialog.setContentView(text);
            dialog.setOnDismissListener(d -> {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            });
            dialog.show();
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        }
    }
}

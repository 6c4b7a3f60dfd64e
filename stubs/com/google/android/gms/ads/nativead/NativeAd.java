// Stand-in for Google Mobile Ads' NativeAd (the ads SDK is not served here): a plain ad loaded with
// no network.
package com.google.android.gms.ads.nativead;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class NativeAd {
    private final String adUnitId;

    private NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback<NativeAd> callback) {
        MobileAds.deliver(new NativeAd(adUnitId), callback);
    }

    public String getHeadline() {
        return "Ad";
    }

    /**
     * Returns the unit id, not the ad's body text as the SDK does.
     */
    public String getBody() {
        return adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }
}

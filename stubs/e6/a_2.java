// Stand-in for the ads SDK's interstitial ad: loads a plain ad with no network.
package e6;

import android.content.Context;

import ads.AdRequest;
import s5.f_2;

public final class a_2 {
    public final String adUnitId;

    private a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, f_2 callback, AdRequest request) {
        callback.b(new a_2(adUnitId));
    }
}

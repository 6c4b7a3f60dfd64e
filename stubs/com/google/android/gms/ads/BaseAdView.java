// Stand-in for Google Mobile Ads' BaseAdView (the ads SDK is not served here): a loaded banner is a
// plain "Ad" text; a tap on it is a click.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * A second call just replaces the size here; the SDK throws IllegalStateException.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No size or unit id is required here, unlike the SDK, which throws without them.
     */
    public void loadAd(AdRequest request) {
        MobileAds.deliver(this, new AdLoadCallback<BaseAdView>() {
            @Override
            public void onAdLoaded(BaseAdView view) {
                TextView text = new TextView(getContext());
                text.setText("Ad");
                text.setOnClickListener(v -> {
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                });
                removeAllViews();
                addView(text);
                if (adListener != null) {
                    adListener.onAdLoaded();
                    adListener.onAdImpression();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }
}

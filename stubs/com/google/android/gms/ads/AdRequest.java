// Stand-in for Google Mobile Ads' AdRequest (the ads SDK is not served here).
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest() {
    }

    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}

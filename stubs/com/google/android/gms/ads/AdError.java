// Stand-in for Google Mobile Ads' AdError (the ads SDK is not served here).
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * The code is dropped here; the SDK's AdError keeps it and returns it from getCode.
     */
    public AdError(int code, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

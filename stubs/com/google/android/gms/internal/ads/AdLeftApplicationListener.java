// Stand-in for the ads SDK's listener told when an ad leaves the app.
package com.google.android.gms.internal.ads;

public interface AdLeftApplicationListener {
    void onAdLeftApplication();
}

// Stand-in for Google Mobile Ads' mediation event listener (the ads SDK is not served here).
package com.google.android.gms.internal.ads;

public interface MediationEventListener {
}

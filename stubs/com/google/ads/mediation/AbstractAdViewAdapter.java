// Stand-in for Google Mobile Ads' mediation adapter base (the ads SDK is not served here).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}

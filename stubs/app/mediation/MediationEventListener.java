// Stand-in for Google Mobile Ads' mediation event listener (the ads SDK is not served here).
package app.mediation;

public interface MediationEventListener {
}

// Stand-in for Google Mobile Ads' ad request: a plain request with no targeting.
package ads;

public final class AdRequest {
}

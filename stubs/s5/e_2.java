// Stand-in for the ads SDK's holder of the loaded interstitial ad.
package s5;

public final class e_2 {
    public Object a;
}

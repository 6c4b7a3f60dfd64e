// Stand-in for the ads SDK's interstitial load callback: keeps the loaded ad in its holder.
package s5;

public final class f_2 {
    public final e_2 a;

    public f_2(e_2 holder) {
        this.a = holder;
    }

    public void b(Object ad) {
        a.a = ad;
    }
}

// Stand-in for a Play-services internal object that keeps an id.
package p5;

public final class b_2 {
    public final int a;

    public b_2(int id) {
        this.a = id;
    }
}

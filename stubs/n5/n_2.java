// Stand-in for a Play-services internal shared instance.
package n5;

public final class n_2 {
    public static final n_2 w = new n_2();
}

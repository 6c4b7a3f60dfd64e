// Stand-in for a Play-services internal provider interface.
package y3;

public interface o_2 {
    Object get();
}

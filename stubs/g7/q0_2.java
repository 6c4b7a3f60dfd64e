// Stand-in for a Play-services internal provider interface: hands out one shared object.
package g7;

public interface q0_2 {
    Object a_5();
}

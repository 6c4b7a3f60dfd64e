package x6;

/** Stand-in for the Play-services default clock, which reads the system's time. */
public final class c_2 implements b_2 {
}

package x6;

/** Stand-in for the Play-services clock type. */
public interface b_2 {
}

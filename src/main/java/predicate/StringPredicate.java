package predicate;

/**
 * A test on a string.
 */
public interface StringPredicate {
    boolean accept(String value);
}

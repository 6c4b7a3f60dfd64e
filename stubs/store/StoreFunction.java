// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// with the member that DispatchHandler implements: a function over a cursor or database.
package store;

public interface StoreFunction {
    Object apply(Object input);
}

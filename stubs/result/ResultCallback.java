// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// with the member that DispatchHandler implements.
package result;

public interface ResultCallback {
    void onSuccess(Object result);
}

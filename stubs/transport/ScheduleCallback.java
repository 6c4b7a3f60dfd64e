// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// with the member that DispatchHandler implements.
package transport;

public interface ScheduleCallback {
    void onFailure(Exception error);
}

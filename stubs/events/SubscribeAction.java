// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// with the member that DispatchHandler implements.
package events;

public interface SubscribeAction {
    void subscribe(Subscriber subscriber);
}

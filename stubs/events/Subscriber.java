// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// named by SubscribeAction; no member of it is called.
package events;

public interface Subscriber {
}

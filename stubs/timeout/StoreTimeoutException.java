// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// raised when the event store cannot open its database or take its lock in time.
package timeout;

public final class StoreTimeoutException extends RuntimeException {
    public StoreTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}

// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// the name of an encoding that events are stored in.
package transport;

public record TransportEncoding(String name) {
}

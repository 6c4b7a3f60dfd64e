// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// a transport context: the backend events go to, their priority and extras.
package runtime;

import info.TransportInfoBuilder;

import priority.PriorityCodes;

public record TransportInfo(String backendName, PriorityCodes priority, byte[] extras) {

    public static TransportInfoBuilder builder() {
        return new TransportInfoBuilder();
    }
}

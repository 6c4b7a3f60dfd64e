// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// builds a TransportInfo; backend name and priority are required.
package info;

import builders.FieldBuilder;

import priority.PriorityCodes;

import runtime.TransportInfo;

public final class TransportInfoBuilder {

    private String backendName;

    private PriorityCodes priority;

    public byte[] extras;

    public TransportInfoBuilder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public TransportInfoBuilder setPriority(PriorityCodes priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        return this;
    }

    public TransportInfo build() {
        FieldBuilder.requireAll("backendName", backendName, "priority", priority);
        return new TransportInfo(backendName, priority, extras);
    }
}

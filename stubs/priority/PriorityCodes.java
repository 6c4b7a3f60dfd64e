// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// the priorities an event is sent with, each stored as its number.
package priority;

public enum PriorityCodes {
    DEFAULT, LOW, HIGH;

    public static PriorityCodes fromValue(int value) {
        if (value < 0 || value >= values().length) {
            throw new IllegalArgumentException("Unknown priority for value " + value);
        }
        return values()[value];
    }
}

// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// building a rollout assignment or a binary image from four fields; absent required ones are named.
package builders;

import model.RolloutVariant;

public final class FieldBuilder {

    public final int kind;

    public Object first;

    public Object second;

    public Object third;

    public Object fourth;

    public FieldBuilder(int kind) {
        this.kind = kind;
    }

    public RolloutAssignment buildRolloutAssignment() {
        requireAll("parameterKey", first, "rolloutVariant", second, "parameterValue", third, "templateVersion", fourth);
        return new RolloutAssignment((String) first, (RolloutVariant) second, (String) third, (Long) fourth);
    }

    public BinaryImage buildBinaryImage() {
        requireAll("name", first, "baseAddress", second, "size", third);
        return new BinaryImage((String) first, (Long) second, (Long) third, (String) fourth);
    }

    /** Takes names and values in pairs; throws naming every name whose value is null. */
    public static void requireAll(Object... namesAndValues) {
        String missing = "";
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] == null) {
                missing = missing + " " + namesAndValues[i];
            }
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }

    public record RolloutAssignment(String parameterKey, RolloutVariant rolloutVariant, String parameterValue, long templateVersion) {
    }

    public record BinaryImage(String name, long baseAddress, long size, String uuid) {
    }
}

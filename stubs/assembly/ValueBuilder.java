// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// building a thread of a crash report from its name, importance and frames.
package assembly;

import builders.FieldBuilder;

import java.util.List;

public final class ValueBuilder {

    public final int kind;

    public String textValue;

    public Integer intValue;

    public List listValue;

    public ValueBuilder(int kind) {
        this.kind = kind;
    }

    public ThreadInfo buildThread() {
        FieldBuilder.requireAll("name", textValue, "importance", intValue, "frames", listValue);
        return new ThreadInfo(textValue, intValue, listValue);
    }

    public record ThreadInfo(String name, int importance, List frames) {
    }
}

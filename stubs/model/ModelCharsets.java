// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// the charset report text is decoded with.
package model;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ModelCharsets {

    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private ModelCharsets() {
    }
}

// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// with the member that DispatchHandler implements: reads one value from JSON.
package json;

import android.util.JsonReader;

import java.io.IOException;

public interface ReaderParser {
    Object parse(JsonReader reader) throws IOException;
}
